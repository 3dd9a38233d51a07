package app.home.assets

import com.sg.melvono.model.BalanceHistory
import com.sg.melvono.model.YAxisValuesDetail

/** The data-class copy of AssetState with named, defaulted arguments. */
fun AssetState.copy(
    balanceHistory: List<BalanceHistory> = this.balanceHistory,
    items1W: List<BalanceHistory> = this.items1W,
    items1M: List<BalanceHistory> = this.items1M,
    items6M: List<BalanceHistory> = this.items6M,
    items1Y: List<BalanceHistory> = this.items1Y,
    yAxisValuesDetail1W: YAxisValuesDetail? = this.yAxisValuesDetail1W,
    yAxisValuesDetail1M: YAxisValuesDetail? = this.yAxisValuesDetail1M,
    yAxisValuesDetail6M: YAxisValuesDetail? = this.yAxisValuesDetail6M,
    yAxisValuesDetail1Y: YAxisValuesDetail? = this.yAxisValuesDetail1Y,
    isLoading: Boolean? = this.isLoading,
    isOffline: Boolean = this.isOffline,
    isLogin: Boolean = this.isLogin,
    positionTab: Int = this.positionTab
): AssetState = copy(
    balanceHistory, items1W, items1M, items6M, items1Y, yAxisValuesDetail1W, yAxisValuesDetail1M,
    yAxisValuesDetail6M, yAxisValuesDetail1Y, isLoading, isOffline, isLogin, positionTab
)
