/*
 * Shows a merchant's shopping conditions in a list whose controller is fed from the view model's
 * LiveData. setupViews titles the toolbar with the merchant name and makes its close item clear
 * the back stack. It then hands the merchant to the controller, observes the detail and loading
 * streams, and makes the first untranslated request. The translate and show-original callbacks
 * repeat the same request with or without the device language, so merchant must be assigned before
 * setupViews runs.
 */
package com.sg.melvono.home.merchantlist.shoppingcondition

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.common.PreferencesStore
import app.common.setToolbarTitle
import app.ui.binding.ShoppingConditionBinding as ShoppingConditionFragmentBinding
import com.sg.melvono.model.Merchant
import com.socialgood_foundation.sg_app_android.R
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

@AndroidEntryPoint
class ShoppingConditionFragment : Hilt_ShoppingConditionFragment<ShoppingConditionViewModel, ShoppingConditionFragmentBinding>() {
    var merchant: Merchant? = null
    /**
     * Built on first use in setupViews; requireContext means it must not be touched before the
     * fragment is attached.
     */
    private val controller by lazy {
        ShoppingConditionController(requireContext(),
            onClickTranslate = { requestDetail(true) },
            onClickShowOriginal = { requestDetail(false) }, onClickValue = { navigationListener.merchantView.showProductDepartments(it) })
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ShoppingConditionFragmentBinding
        get() = ShoppingConditionFragmentBinding::inflate
    override val viewModelClass: Class<ShoppingConditionViewModel>
        get() = ShoppingConditionViewModel::class.java

    override fun setupViews(savedInstanceState: Bundle?) {
        binding.layoutToolbar.toolbar.setToolbarTitle(merchant?.name.orEmpty())
        binding.layoutToolbar.toolbar.navigationIcon = null
        binding.layoutToolbar.toolbar.inflateMenu(R.menu.menu_close1)
        binding.layoutToolbar.toolbar.setOnMenuItemClickListener {
            navigationListener.clearBackStack()
            true
        }
        // The controller takes the merchant only here, so later changes to the merchant field do
        // not reach it.
        controller.merchant = merchant
        binding.shoppingConditionList.setController(controller)
        viewModel.merchantDetail.observe(viewLifecycleOwner, Observer {
            controller.responseMerchantDetail = it
        })
        viewModel.loading.observe(viewLifecycleOwner, Observer { controller.isLoading = it })
        requestDetail(false)
    }

    /**
     * True sends the default locale's language, e.g. "fr" on a French device; false or null sends
     * null. The region code is reread on every call and may be null.
     */
    private fun requestDetail(needTranslate: Boolean?) {
        val preferenceCode: String? = PreferencesStore.get("CURRENT_REGION_CODE", String::class.java)
        viewModel.loadMerchantDetail(merchant, preferenceCode, if (needTranslate == true) Locale.getDefault().language else null)
    }

    companion object
}
