/*
 * Shows the Coinbase connection guide. The URL stored in the fragment arguments goes to
 * CoinBaseGuideController, which renders the steps. The fragment also sets the toolbar title and
 * text size. The download step opens the store page for a fixed package name. It tries the market:
 * scheme first and falls back to the Play Store web address when no app handles that scheme. The
 * URL must be assigned before the view is set up, because it is read only once, in setupViews.
 */
package com.sg.melvono.home.assets.choosewallet

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sg.melvono.base.BaseFragment
import app.common.getAppString
import com.sg.melvono.common.setToolbarTitle
import app.ui.binding.CoinbaseGuideBinding as FragmentCoinbaseConnectingGuideBinding
import app.home.coinbaseguide.CoinbaseDownloadType
import com.socialgood_foundation.sg_app_android.R

class CoinbaseConnectingGuideFragment : BaseFragment<CoinBaseGuideViewModel, FragmentCoinbaseConnectingGuideBinding>() {

    /**
     * Read only in setupViews, so it must be assigned before the view is set up. Later changes do
     * not reach the list. Kept in the arguments, so a screen the system rebuilds still has it.
     */
    var url: String
        get() = arguments?.getString("URL") ?: ""
        set(value) { arguments = Bundle().apply { putString("URL", value) } }

    private val controller by lazy {
        CoinBaseGuideController(requireContext()) {
            when (it) {
                // CoinbaseDownloadType is matched with one branch; a new enum value needs a branch
                // here before this when statement compiles.
                CoinbaseDownloadType.DOWNLOAD_COINBASE -> openAppStore("org.toshi")
            }
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCoinbaseConnectingGuideBinding get() =
        FragmentCoinbaseConnectingGuideBinding::inflate

    override val viewModelClass get() = CoinBaseGuideViewModel::class.java

    override fun setupViews(savedInstanceState: Bundle?) {
        controller.requestModelBuild()
        // Assigning url starts a second build, so the copy row gets the argument value.
        controller.url = url
        binding.recyclerView.setController(controller)

        binding.toolbar.run {
            setToolbarTitle(toolbar, getAppString(R.string.coinbase_guide_title).toString())
            tvToolbarTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17F)
        }
    }

    private fun openAppStore(packageName: String) {
        // The market: URI opens a store app if one is installed. Without one,
        // ActivityNotFoundException leads to the browser fallback.
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$packageName")
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                )
            )
        }
    }
}
