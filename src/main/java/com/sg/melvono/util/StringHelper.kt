package com.sg.melvono.util

import androidx.fragment.app.Fragment

/** Cleans values that come from the server before they are handed to an SDK. */
object StringHelper {
    /** The value without surrounding white space or quotes; null when nothing is left. */
    fun clean(fragment: Fragment, value: String?): String? =
        value?.trim()?.trim('"', '\'')?.trim()?.takeIf { it.isNotEmpty() }
}
