package app.common

import androidx.fragment.app.Fragment

/** A message dialog without a title; each button runs its action when tapped. */
fun Fragment.showDialog(
    message: String?,
    positiveButton: String? = null,
    positiveButtonAction: (() -> Unit)? = null,
    negativeButton: String? = null,
    negativeButtonAction: (() -> Unit)? = null
) = showAlertDialog(null, message, positiveButton, positiveButtonAction, negativeButton, negativeButtonAction)
