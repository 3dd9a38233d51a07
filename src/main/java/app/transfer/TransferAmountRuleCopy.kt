package app.transfer

import app.transfer.methodlist.TransferRuleType
import com.sg.melvono.model.BalanceHistory
import com.sg.melvono.model.ExchangeAccount
import com.sg.melvono.model.ResponseDepositAddress
import com.sg.melvono.model.ResponseStartTransfer
import com.sg.melvono.model.ResponseTransferSGConfirmation
import com.sg.melvono.model.ResponseTransferUSDTConfirmation
import java.math.BigDecimal

/** The data-class copy of TransferAmountRule with named, defaulted arguments. */
fun TransferAmountRule.copy(
    transferType: TransferRuleType = this.transferType,
    isLoadingDepositAddress: Boolean = this.isLoadingDepositAddress,
    sellingAmount: BigDecimal? = this.sellingAmount,
    currentExchangeAccount: ExchangeAccount? = this.currentExchangeAccount,
    selectedExchangeAccount: ExchangeAccount? = this.selectedExchangeAccount,
    responseStartTransfer: ResponseStartTransfer? = this.responseStartTransfer,
    balanceHistory: BalanceHistory? = this.balanceHistory,
    responseDepositAddress: ResponseDepositAddress? = this.responseDepositAddress,
    depositAddressUsed: String? = this.depositAddressUsed,
    responseTransferSGConfirmationLiveData: ResponseTransferSGConfirmation? = this.responseTransferSGConfirmationLiveData,
    responseTransferUSDTConfirmationLiveData: ResponseTransferUSDTConfirmation? = this.responseTransferUSDTConfirmationLiveData
): TransferAmountRule = TransferAmountRule(
    transferType, isLoadingDepositAddress, sellingAmount, currentExchangeAccount, selectedExchangeAccount, responseStartTransfer,
    balanceHistory, responseDepositAddress, depositAddressUsed, responseTransferSGConfirmationLiveData, responseTransferUSDTConfirmationLiveData
)
