/*
 * Shows recently viewed merchants and keeps the list current while the view exists. setupViews
 * loads the stored merchants into a RecentViewerController, then registers a preference listener
 * that reloads them whenever the RECENT_MERCHANT key changes. onDestroyView unregisters it, so
 * registration and removal follow the view's lifecycle. Tapping a merchant opens the navigation
 * listener's merchant detail screen.
 */
package com.sg.melvono.home.merchantlist.recentviewer

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.socialgood_foundation.sg_app_android.R
import com.sg.melvono.base.BaseFragment
import app.common.PreferencesStore
import app.common.RecentMerchantStore
import app.common.setToolbarTitleRes
import app.ui.binding.RecentViewerBinding as FragmentRecentViewerBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RecentViewerFragment :
    Hilt_RecentViewerFragment<RecentViewerViewModel, FragmentRecentViewerBinding>() {

    private val controller by lazy {
        RecentViewerController(onClickMerchantDetail = { merchant ->
            navigationListener.merchantView.showMerchantDetail(merchant)
        })
    }

    /**
     * Kept in a field because SharedPreferences holds registered listeners weakly, so a lambda
     * passed inline could be collected and stop firing. Changes to other keys are ignored.
     */
    private val preferenceListener =
        SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            when (key) {
                "RECENT_MERCHANT" -> controller.merchants =
                    RecentMerchantStore.INSTANCE.getRecentMerchants()
            }
        }

    override fun setupViews(savedInstanceState: Bundle?) {
        binding.toolbar.toolbar.setToolbarTitleRes(R.string.common_recently_viewed)
        // Loads the current list once; later changes arrive through preferenceListener.
        controller.merchants = RecentMerchantStore.INSTANCE.getRecentMerchants()
        binding.recyclerView.setController(controller)

        PreferencesStore.preferences.registerOnSharedPreferenceChangeListener(preferenceListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        PreferencesStore.preferences.unregisterOnSharedPreferenceChangeListener(preferenceListener)
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentRecentViewerBinding
        get() = FragmentRecentViewerBinding::inflate

    override val viewModelClass: Class<RecentViewerViewModel>
        get() = RecentViewerViewModel::class.java

}
