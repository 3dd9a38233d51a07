package com.sg.melvono.base

import androidx.fragment.app.Fragment
import app.base.SnackbarUtilsKt

// The extension forms in which the screens call the snackbars of SnackbarUtilsKt.java.

fun Fragment.showError(message: CharSequence?) {
    if (!message.isNullOrEmpty()) SnackbarUtilsKt.showError(this, message, 0)
}

fun Fragment.showSuccess(message: CharSequence?) {
    if (!message.isNullOrEmpty()) SnackbarUtilsKt.showSuccess(this, message)
}

/** Shows a message at the bottom of the screen. */
fun Fragment.showMessage(message: String) {
    SnackbarUtilsKt.showError(this, message, 0)
}
