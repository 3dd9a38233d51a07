/*
 * Shows a modal that asks the user to turn notifications on; both debounced buttons clear the
 * navigator's back stack, and only the turn-on button then goes on to openNotificationSettings.
 * The binding inflater and view model class are supplied to the Hilt-generated base class through
 * the two overridden properties.
 */
package com.sg.melvono.home.newslist.notificationrequest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common.DebouncedClickListener
import app.common.openNotificationSettings
import app.ui.binding.NotificationRequestModalBinding as FragmentNotificationRequestModalBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NotificationRequestModalFragment : Hilt_NotificationRequestModalFragment<NotificationRequestModalViewModel, FragmentNotificationRequestModalBinding>() {
    override fun setupViews(savedInstanceState: Bundle?) {
        binding.tvTurnOnNotification.setOnClickListener(object : DebouncedClickListener(800) {
            override fun onDebouncedClick(view: View) {
                // The back stack is cleared before the settings call, so the modal is left through
                // the navigator whether or not the settings screen opens.
                navigator.clearBackStack()
                openNotificationSettings()
            }
        })

        binding.tvMaybeLaterNoti.setOnClickListener(object : DebouncedClickListener(800) {
            override fun onDebouncedClick(view: View) {
                navigator.clearBackStack()
            }
        })
    }

    /**
     * Handed to the base class as a function reference so it can build this fragment's binding
     * from the layout.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentNotificationRequestModalBinding
        get() = FragmentNotificationRequestModalBinding::inflate

    override val viewModelClass: Class<NotificationRequestModalViewModel>
        get() = NotificationRequestModalViewModel::class.java
}
