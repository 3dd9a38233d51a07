/*
 * Shows a share-and-earn guide screen whose toolbar has a close item in place of the navigation
 * icon, whose message text follows the activity-scoped HomeViewModel, and whose two buttons open
 * share-guide web pages built from the campaign id that view model emits. setupViews wires the
 * views, observers and listeners once per view, while onVisibilityChanged asks the shared view
 * model to load the shopping campaign each time the screen turns visible and logs a tracking
 * event.
 */
package com.sg.melvono.home.shoppingwebview.sharescreen

import android.graphics.Paint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.common.AdjustTracker
import app.common.DebouncedClickListener
import app.common.dpToPx
import app.common.loadImageToggleVisibility
import app.common.setToolbarTitle
import app.ui.binding.ShareAndEarnBinding as ShareAndEarnFragmentBinding
import com.sg.melvono.home.main.HomeViewModel
import com.socialgood_foundation.sg_app_android.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ShareAndEarnFragment : Hilt_ShareAndEarnFragment<ScreenshotShareGuideWebViewModel, ShareAndEarnFragmentBinding>() {

    override val viewModelClass = ScreenshotShareGuideWebViewModel::class.java

    /**
     * Scoped to the activity, so this is the same instance other fragments of that activity get,
     * and its data outlives this fragment's view.
     */
    private val homeViewModel: HomeViewModel by activityViewModels()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ShareAndEarnFragmentBinding =
        ShareAndEarnFragmentBinding::inflate

    override fun setupViews(savedInstanceState: Bundle?) {
        binding.demoImage.loadImageToggleVisibility(R.drawable.screenshot_examples)

        binding.layoutToolbar.toolbar.setToolbarTitle(getString(R.string.common_share_and_earn))
        binding.layoutToolbar.toolbar.setNavigationIcon(null)

        // The title is left-aligned and pushed 70 dp from the start edge; dpToPx gives a float
        // that is truncated to whole pixels here.
        binding.layoutToolbar.tvToolbarTitle.gravity = Gravity.LEFT
        (binding.layoutToolbar.tvToolbarTitle.layoutParams as ViewGroup.MarginLayoutParams).apply {
            marginStart = requireContext().dpToPx(70).toInt()
        }

        binding.layoutToolbar.toolbar.inflateMenu(R.menu.menu_close1)
        binding.layoutToolbar.toolbar.setOnMenuItemClickListener {
            // The close menu item calls clearBackStack on the navigation listener; returning true
            // marks the click as consumed.
            navigationListener.clearBackStack()
            true
        }

        binding.tvMoreDetails.paintFlags = Paint.UNDERLINE_TEXT_FLAG

        homeViewModel.messageLongTemplate.observe(viewLifecycleOwner) {
            binding.messageText.text = it
        }

        // Both click listeners capture this variable and read it when they fire, so each URL uses
        // the latest emitted id; before the first emission it is the empty string, which yields
        // campaign_id= with no value.
        var encryptedId: String? = ""

        homeViewModel.encryptedId.observe(viewLifecycleOwner) {
            encryptedId = it
        }

        binding.tvMoreDetails.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(v: View) {
                val languageCode = getString(R.string.language_code)
                // Only the details page asks for the wrap-screen script injection and opens at the
                // step-1 anchor; the continue button opens the other guide page without it.
                navigationListener.webView.showWebViewShareScreenFragment(
                    "https://api.rewards-portal.example/screenshot/guide/detail?campaign_id=$encryptedId&language=$languageCode#step-1",
                    injectJavaScriptWrapScreen = true
                )
                AdjustTracker.instance.trackEvent("bzotrh")
            }
        })

        binding.continueButton.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(v: View) {
                val languageCode = getString(R.string.language_code)
                navigationListener.webView.showWebViewShareScreenFragment(
                    "https://api.rewards-portal.example/screenshot/guide/twitter?campaign_id=$encryptedId&language=$languageCode"
                )
                AdjustTracker.instance.trackEvent("l3mci1")
            }
        })

    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        super.onVisibilityChanged(isVisible)
        if (isVisible) {
            // Runs on every change to visible, not only the first, passing the current language
            // code.
            homeViewModel.loadShoppingCampaign(getString(R.string.language_code))
            AdjustTracker.instance.trackEvent("90mpmu")
        }
    }

}
