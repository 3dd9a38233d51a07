package com.sg.melvono.util

import androidx.fragment.app.Fragment

/** An error dialog with one button; onPositive runs when it is tapped. */
fun Fragment.showErrorDialog(title: String, message: String, positiveText: String, onPositive: () -> Unit) {
    DialogHelper.show(requireContext(), title, message, positiveText, { _, _ -> onPositive() }, null, null)
}
