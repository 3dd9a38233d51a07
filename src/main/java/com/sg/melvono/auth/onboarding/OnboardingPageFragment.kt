/*
 * Draws one onboarding page from arguments that newInstance stores: a title, an optional image, an
 * optional login button and an optional prompt to enable notifications. The prompt appears only
 * when the page asks for it and canShowNotifications returns false. onResume applies the same rule
 * again, so the prompt hides once notifications work again after a return from settings. The login
 * button records onboarding completion and then clears the back stack.
 */
package com.sg.melvono.auth.onboarding

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModelProvider
import app.auth.onboarding.OnboardingCompletionTracker
import app.common.DebouncedClickListener
import app.common.SessionStore
import app.common.loadImage
import app.common.openNotificationSettings
import app.ui.binding.OnboardingPageBinding as OnboardingPageFragmentBinding
import com.socialgood_foundation.sg_app_android.R

class OnboardingPageFragment : Hilt_OnboardingPageFragment<OnboardingPageViewModel, OnboardingPageFragmentBinding>() {


    /**
     * newInstance sets these in the arguments, so a recreated page reads them back.
     */
    val iconRes: Int? get() = arguments?.getSerializable(ICON_RES) as Int?
    val title: String? get() = arguments?.getString(TITLE)
    /**
     * A missing arguments bundle or a missing key both give false, so a page created without
     * newInstance shows neither button.
     */
    val showLogin: Boolean get() = arguments?.getBoolean(SHOW_LOGIN) ?: false
    val showNotification: Boolean get() = arguments?.getBoolean(SHOW_NOTIFICATION) ?: false

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> OnboardingPageFragmentBinding
        get() = OnboardingPageFragmentBinding::inflate

    fun hasToolbar(): Boolean = false

    override val viewModelClass: Class<OnboardingPageViewModel>
        get() = OnboardingPageViewModel::class.java

    override fun setupViews(savedInstanceState: Bundle?) {
        binding.titleText.setText(title)
        // If no icon was given, the image view keeps what the layout sets.
        iconRes?.let { binding.onboardingImage.loadImage(it) }
        binding.buttonLogin.visibility = if (showLogin) View.VISIBLE else View.GONE

        binding.buttonShowNotification.visibility =
            if (showNotification && !canShowNotifications()) View.VISIBLE else View.GONE
        // The login label is chosen once, at setup time: logged-in users see the OK label and
        // others see the start-shopping label. onResume does not refresh it.
        if (SessionStore.instance.isLoggedIn()) {
            binding.buttonLogin.setText(getString(R.string.common_ok))
        } else binding.buttonLogin.setText(getString(R.string.onboarding_start_shopping))

        binding.buttonLogin.setOnClickListener(LoginClickListener(800, this))
        binding.buttonShowNotification.setOnClickListener(
            NotificationClickListener(
                800,
                this
            )
        )
    }


    // True when notifications are enabled and, on Android O and later, no channel is blocked.
    fun canShowNotifications(): Boolean {
        return try {
            // Before Android O there are no channels, so only the app-wide switch from
            // NotificationManagerCompat is checked.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationManager =
                    requireContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // Importance 0 equals NotificationManager.IMPORTANCE_NONE, which marks a blocked
                // channel. For example, notifications enabled with channels of importance 3 and 0
                // gives false.
                if (!notificationManager.areNotificationsEnabled()) false
                else !notificationManager.notificationChannels.any { it.importance == 0 }
            } else NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
        } catch (e: NullPointerException) {
            // A NullPointerException counts as notifications unavailable, so a page that asks for
            // the prompt shows it.
            false
        }
    }


    override fun onResume() {
        super.onResume()
        // Runs each time the page resumes, so a change made in system settings shows up here.
        binding.buttonShowNotification.visibility =
            if (showNotification && !canShowNotifications()) View.VISIBLE else View.GONE
    }

    class LoginClickListener(time: Long, private val fragment: OnboardingPageFragment) :
        DebouncedClickListener(time) {

        override fun onDebouncedClick(view: View) {
            // ViewModelProvider(fragment) gets the tracker from this page fragment's own
            // ViewModelStore.
            ViewModelProvider(fragment).get(OnboardingCompletionTracker::class.java).trackCompletion()
            fragment.navigationListener.clearBackStack()
        }
    }

    class NotificationClickListener(time: Long, private val fragment: OnboardingPageFragment) :
        DebouncedClickListener(time) {

        override fun onDebouncedClick(view: View) {
            fragment.openNotificationSettings()
        }

    }

    companion object {
        private const val ICON_RES = "ICON_RES"
        private const val TITLE = "TITLE"
        private const val SHOW_LOGIN = "SHOW_LOGIN"
        private const val SHOW_NOTIFICATION = "SHOW_NOTIFICATION"

        fun newInstance(
            iconResId: Int?,
            title: String?,
            showLogin: Boolean,
            showNotification: Boolean
        ): OnboardingPageFragment {
            val fragment = OnboardingPageFragment()
            fragment.arguments = Bundle().apply {
                // putSerializable stores the nullable Int boxed, so a null icon is kept and
                // iconRes reads it back as null. putInt could not hold null.
                putSerializable(ICON_RES, iconResId)
                putString(TITLE, title)
                putBoolean(SHOW_LOGIN, showLogin)
                putBoolean(SHOW_NOTIFICATION, showNotification)
            }
            return fragment
        }
    }
}
