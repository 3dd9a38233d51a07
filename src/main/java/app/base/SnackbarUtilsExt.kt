package app.base

import androidx.fragment.app.Fragment

// The extension form in which Kotlin callers use the statics of SnackbarUtilsKt.java.

fun Fragment.showError(text: CharSequence, duration: Int = 0) = SnackbarUtilsKt.showError(this, text, duration)
