package app.transfer.methodlist

import com.sg.melvono.model.BalanceHistoryData

/**
 * The state of the transfer-method and staking screens: signed in, the balance, and whether the
 * balance could not be loaded.
 */
data class TransferMethodListRule(
    val isLogin: Boolean = false,
    val balanceHistoryData: BalanceHistoryData? = null,
    val isOffline: Boolean = false
)
