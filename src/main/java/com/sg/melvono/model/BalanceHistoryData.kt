package com.sg.melvono.model

import app.network.AppError

/**
 * Mutable holder pairing a balance history response with its loading flag and any error.
 */
data class BalanceHistoryData(
    var responseBalanceHistory: ResponseBalanceHistory? = null,
    var isLoading: Boolean? = false,
    var error: AppError? = null
)
