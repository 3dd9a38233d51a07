/*
 * Shows the merchants handed in through recommendedMerchants as a list, on a screen titled with
 * the recommended-stores string. A tap opens the merchant detail view. A long press goes through
 * handleMerchantClick, which opens the merchant in a framed web view and records it as recent. If
 * the user is not logged in, it instead parks that same action on the shared HomeViewModel and
 * shows sign-up. The activity-scoped HomeViewModel is also told which fragment is current.
 */
package com.sg.melvono.home.merchantlist.moremerchants

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.ui.AppView
import app.auth.AuthType
import com.sg.melvono.base.BaseFragment
import app.common.RecentMerchantStore
import app.common.SessionStore
import app.common.setToolbarTitleRes
import app.ui.binding.RecommendedMerchantBinding as FragmentRecommendedMerchantBinding
import com.socialgood_foundation.sg_app_android.R
import com.sg.melvono.home.main.HomeViewModel
import com.sg.melvono.model.Merchant
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal

@AndroidEntryPoint
class MoreRecommendedMerchantsFragment: Hilt_MoreRecommendedMerchantsFragment<MoreRecommendedMerchantsViewModel, FragmentRecommendedMerchantBinding>() {
    /**
     * Read only in setupViews, so it must be assigned before the views are set up; if it is left
     * null, the list stays empty.
     */
    var recommendedMerchants: List<Merchant>? = null
    object BindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentRecommendedMerchantBinding {
        override  fun invoke(
            p1: LayoutInflater,
            p2: ViewGroup?,
            p3: Boolean

        ): FragmentRecommendedMerchantBinding = FragmentRecommendedMerchantBinding.inflate(p1,p2,p3)
    }
    private val homeViewModel: HomeViewModel by activityViewModels()
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentRecommendedMerchantBinding
        get() = BindingInflater
    override val viewModelClass: Class<MoreRecommendedMerchantsViewModel>
        get() = MoreRecommendedMerchantsViewModel::class.java

    private val mainActivity: AppView get() = navigationListener


    /**
     * The first callback serves a tap and the second a long press, following how the controller
     * wires its rows.
     */
    val controller by lazy {
        MoreRecommendedMerchantsController(
            { merchant -> mainActivity.merchantView.showMerchantDetail(merchant) },
            { merchant -> handleMerchantClick(merchant)})
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        val toolBar = binding.toolbar.toolbar
        toolBar.setToolbarTitleRes(R.string.common_recommended_stores)
        recommendedMerchants?.let { controller.merchants = it }
        binding.recyclerView.setController(controller)
        homeViewModel.currentFragment.value = this

    }

    private fun handleMerchantClick(merchant: Merchant) {
        if (SessionStore.instance.isLoggedIn()) {
            showMerchantSheet(merchant, "", null)
        } else {
            // Open the merchant once the user has signed up
            homeViewModel.actionEvent.value = {
                showMerchantSheet(merchant, "", null)
            }
            mainActivity.homeView.showAuth(AuthType.SIGN_UP)
        }
    }

    private fun showMerchantSheet(merchant: Merchant?, url: String = "", mpId: BigDecimal?) {
        // The button label combines the merchant name and its basic rate string, so a merchant
        // named Shop with rate text R gives "Shop (R)".
        mainActivity.webView.openWebView(
            btnPressed = "${merchant?.name} (${merchant?.getBasicRateString(false, false)})",
            url = url,
            hasFrame = true,
            hasHeader = false,
            fixedNavigation = true,
            merchant = merchant,
            merchantProduct = true,
            urlFromMP = mpId
        )
        // The merchant is recorded as recent after the web view is opened, on every path that
        // reaches this method.
        RecentMerchantStore.INSTANCE.addRecentMerchant(merchant)
    }
}
