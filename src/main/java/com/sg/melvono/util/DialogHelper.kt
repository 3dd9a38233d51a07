/*
 * Builds and shows an AlertDialog in one call and returns it already on screen.
 */
package com.sg.melvono.util

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/** Plain alert dialogs with up to two buttons. */
object DialogHelper {
    /**
     * Back and outside taps cannot cancel it. The negative button exists only for non-null
     * negativeText, and with a null callback a button tap only dismisses.
     */
    fun show(
        context: Context,
        title: String?,
        message: String?,
        positiveText: String?,
        onPositive: ((DialogInterface, Int) -> Unit)?,
        negativeText: String?,
        onNegative: ((DialogInterface, Int) -> Unit)?
    ): AlertDialog = AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .setCancelable(false)
        .setPositiveButton(positiveText) { dialog, which -> onPositive?.invoke(dialog, which) }
        .apply { if (negativeText != null) setNegativeButton(negativeText) { dialog, which -> onNegative?.invoke(dialog, which) } }
        .show()
}
