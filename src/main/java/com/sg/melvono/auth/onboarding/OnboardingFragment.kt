/*
 * Hosts the onboarding pager: a ViewPager fed by OnboardingPageAdapter, a tab indicator bound to
 * it, and a toolbar whose only control is a close menu. Closing records completion through the
 * OnboardingCompletionTracker view model and then clears the back stack.
 */
package com.sg.melvono.auth.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.auth.onboarding.OnboardingCompletionTracker
import app.auth.onboarding.OnboardingPageAdapter
import com.google.android.material.tabs.TabLayoutMediator
import app.ui.binding.OnboardingBinding as OnboardingFragmentBinding
import com.socialgood_foundation.sg_app_android.R

class OnboardingFragment : 
    Hilt_OnboardingFragment<OnboardingCompletionTracker, OnboardingFragmentBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> OnboardingFragmentBinding
        get() = OnboardingFragmentBinding::inflate

    override val viewModelClass: Class<OnboardingCompletionTracker>
        get() = OnboardingCompletionTracker::class.java

    override fun setupViews(savedInstanceState: Bundle?) {
        // With no navigation icon and no background, the inflated close menu is the only visible
        // toolbar control.
        binding.toolbar.toolbar.navigationIcon = null
        binding.toolbar.toolbar.background = null
        binding.toolbar.toolbar.inflateMenu(R.menu.menu_close1)
        binding.toolbar.toolbar.setOnMenuItemClickListener { 
            viewModel.trackCompletion()
            navigationListener.clearBackStack()
            // Returning true tells the toolbar that the menu click was handled.
            true
        }
        
        val adapter = OnboardingPageAdapter(this)
        binding.viewPager.adapter = adapter
        // Keeps up to five pages on each side of the current page alive, so swiping does not
        // recreate them.
        binding.viewPager.offscreenPageLimit = 5
        // The empty configure lambda gives the tabs no text or icon, so the tab layout only marks
        // page position.
        TabLayoutMediator(binding.tabIndicator, binding.viewPager) { _, _ ->
        }.attach()
    }

    companion object {
        fun newInstance() = OnboardingFragment()
    }
}
