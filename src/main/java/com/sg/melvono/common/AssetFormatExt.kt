package com.sg.melvono.common

import androidx.appcompat.widget.Toolbar
import app.common.formatCurrency
import app.common.setToolbarTitle
import java.math.BigDecimal
import java.util.Date

// The forms in which the asset and wallet screens call the app.common helpers.

/** A fiat amount with its currency, as formatCurrency writes it. */
fun BigDecimal?.formatFiatValue(currencyCode: String?): String = formatCurrency(currencyCode)

/** The date in the device's medium date format. */
fun Date?.formatLocalizedDate(): String = app.common.formatLocalizedDate(this)

/** Sets the toolbar's title text. */
fun setToolbarTitle(toolbar: Toolbar, title: String) = toolbar.setToolbarTitle(title)
