package app.common

import android.text.SpannableString
import android.text.style.ClickableSpan
import java.math.BigDecimal
import java.util.Locale

// The extension forms in which Kotlin callers use the statics of CommonUtilsKt.java.

fun BigDecimal.formatBigDecimal(): String = CommonUtilsKt.formatBigDecimal(this)

fun BigDecimal.formatCompact(): String = CommonUtilsKt.formatCompact(this)

// Without a locale, the default display locale is used (bit 2 of the Java default-arguments mask).
fun BigDecimal?.formatCurrency(currencyCode: String?, locale: Locale? = null): String =
    if (locale == null) CommonUtilsKt.formatCurrency(this, currencyCode, null, 2, null)
    else CommonUtilsKt.formatCurrency(this, currencyCode, locale)

fun String?.getEmailError(): String = CommonUtilsKt.getEmailError(this)

fun String?.getPasswordError(): String = CommonUtilsKt.getPasswordError(this)

fun String.getSearchKeywordError(): String = CommonUtilsKt.getSearchKeywordError(this)

fun String?.emptyIfBlank(): String = CommonUtilsKt.emptyIfBlank(this)

fun String.makeClickable(spannableClickable: ClickableSpan): SpannableString =
    CommonUtilsKt.makeClickable(this, spannableClickable)

fun formatCurrency(value: BigDecimal?, currencyCode: String?): String = value.formatCurrency(currencyCode)

@JvmName("makeClickableOf")
fun makeClickable(text: String, spannableClickable: ClickableSpan): SpannableString =
    CommonUtilsKt.makeClickable(text, spannableClickable)

@JvmName("emptyIfBlankOf")
fun emptyIfBlank(value: String?): String = CommonUtilsKt.emptyIfBlank(value)

@JvmName("getSearchKeywordErrorOf")
fun getSearchKeywordError(keyword: String): String = CommonUtilsKt.getSearchKeywordError(keyword)
