/*
 * Shows a shopping caution screen for one merchant. setupViews fills in the name, the rate and the
 * "up to" label from merchant. When the merchant has departments, it feeds them to
 * ShoppingTrafficCautionController; otherwise it hides the list, the body text and both dividers.
 * merchant and onDismiss are read only from setupViews and the click handler, so they must be
 * assigned before the view is set up. The confirm button clears the back stack and then calls
 * onDismiss.
 */
package com.sg.melvono.home.merchantlist.trafficcaution

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.sg.melvono.base.BaseFragment
import app.ui.binding.FragmentShoppingTrafficCautionBinding as FragmentShoppingtrafficCautionBinding
import com.sg.melvono.model.Merchant
import app.common.DebouncedClickListener
import com.socialgood_foundation.sg_app_android.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ShoppingTrafficCautionFragment : Hilt_ShoppingTrafficCautionFragment<ShoppingTrafficCautionViewModel, FragmentShoppingtrafficCautionBinding>() {
    val controller by lazy { ShoppingTrafficCautionController() }
    var merchant: Merchant? = null
    var onDismiss: (()->Unit)? = null

    override val isBackEnabled = false

    override fun setupViews(savedInstanceState: Bundle?) {
        merchant?.let { mer ->
           binding.tvActive.setTypeface(Typeface.create(ResourcesCompat.getFont(requireContext(), R.font.roboto), Typeface.BOLD));
            binding.tvMerchantName.text = mer.name
            // The "up to" label is hidden only when isMiningRateUniform is exactly true, so a null
            // value counts as non-uniform.
            binding.tvUpto.visibility = if (mer.isMiningRateUniform != true) View.VISIBLE else View.GONE
            binding.tvRate.text = mer.getShoppingCautionRateString()
            mer.productDepartments?.takeIf { it.isNotEmpty() }?.let {
                binding.rvMiningRateText.visibility = View.VISIBLE
                binding.tvCautionBody.text = getString(R.string.shopping_caution_departments_description)
                binding.rvMiningRateText.setController(controller)
                // The controller is attached before merchant is assigned, so the rebuild this
                // assignment triggers fills a list that is already connected.
                controller.merchant = merchant

            }?:run{
                binding.rvMiningRateText.visibility = View.GONE
                binding.tvCautionBody.visibility = View.GONE
                binding.dividerEnd.visibility = View.GONE
                binding.dividerMid.visibility = View.GONE
            }

        }
        // Clicks are debounced with an interval of 800, so a quick double tap does not dismiss
        // twice.
        binding.btnGotit.setOnClickListener(object : DebouncedClickListener(800) {
            override fun onDebouncedClick(view: View) {
                // The overlay is made fully transparent before the screen is left.
                binding.viewOverlay.setBackgroundColor(Color.parseColor("#00000000"))
                navigationListener.clearBackStack()
                onDismiss?.invoke()
            }
        })

    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentShoppingtrafficCautionBinding =
        FragmentShoppingtrafficCautionBinding::inflate

    override val viewModelClass: Class<ShoppingTrafficCautionViewModel> = ShoppingTrafficCautionViewModel::class.java
}
