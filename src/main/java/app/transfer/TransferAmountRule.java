/*
 * Bundles eleven values into one comparable object: a TransferRuleType, a loading flag, a selling
 * amount, two exchange accounts, several response objects and the deposit address used.
 * isGuaranteedInsufficient and isMarketInsufficient compare the start response's minimum with its
 * guaranteed or market maximum. A mask constructor swaps in default values, copy$default keeps
 * chosen fields from an existing rule, and equals, hashCode and toString each cover all eleven
 * fields. Eight fields are public and can be reassigned, so changing one also changes the results
 * of equals and hashCode.
 */
package app.transfer;

import com.sg.melvono.model.BalanceHistory;
import com.sg.melvono.model.ExchangeAccount;
import com.sg.melvono.model.ResponseDepositAddress;
import com.sg.melvono.model.ResponseStartTransfer;
import com.sg.melvono.model.ResponseTransferSGConfirmation;
import com.sg.melvono.model.ResponseTransferUSDTConfirmation;

import app.transfer.methodlist.TransferRuleType;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.math.BigDecimal;

public final class TransferAmountRule {
    /**
     * Read by both insufficiency checks and by hashCode, which dereferences it, so it must not be
     * null when hashCode runs; the default constructor sets it to TransferRuleType.NULL.
     */
    public TransferRuleType transferType;
    /**
     * Defaults to true, not false, when its mask bit is set.
     */
    public boolean isLoadingDepositAddress;
    /**
     * Compared in equals through BigDecimal.equals, so 1.0 and 1.00 count as different amounts
     * here.
     */
    public BigDecimal sellingAmount;
    public ExchangeAccount currentExchangeAccount;
    /**
     * Held apart from currentExchangeAccount, and each of the two is compared separately in
     * equals.
     */
    public ExchangeAccount selectedExchangeAccount;
    /**
     * Source of the minimum and both maximums; when it is null, both checks treat every amount as
     * zero and return false.
     */
    public ResponseStartTransfer responseStartTransfer;
    public BalanceHistory balanceHistory;
    public ResponseDepositAddress responseDepositAddress;
    /**
     * This field and the two below are final, so only a constructor or copy gives them new values.
     */
    public final String depositAddressUsed;
    public final ResponseTransferSGConfirmation responseTransferSGConfirmationLiveData;
    public final ResponseTransferUSDTConfirmation responseTransferUSDTConfirmationLiveData;


    public final TransferRuleType getTransferType() {
        return this.transferType;
    }

    public final boolean isLoadingDepositAddress() {
        return this.isLoadingDepositAddress;
    }

    public final BigDecimal getSellingAmount() {
        return this.sellingAmount;
    }

    public final ExchangeAccount getCurrentExchangeAccount() {
        return this.currentExchangeAccount;
    }

    public final ExchangeAccount getSelectedExchangeAccount() {
        return this.selectedExchangeAccount;
    }

    public final BalanceHistory getBalanceHistory() {
        return this.balanceHistory;
    }

    public final ResponseDepositAddress getResponseDepositAddress() {
        return this.responseDepositAddress;
    }

    public final String getDepositAddressUsed() {
        return this.depositAddressUsed;
    }

    public final ResponseTransferSGConfirmation getResponseTransferSGConfirmationLiveData() {
        return this.responseTransferSGConfirmationLiveData;
    }

    public final ResponseTransferUSDTConfirmation getResponseTransferUSDTConfirmationLiveData() {
        return this.responseTransferUSDTConfirmationLiveData;
    }

    public final boolean isGuaranteedInsufficient() {
        // A null response or a null minimum counts as zero.
        BigDecimal min = this.responseStartTransfer == null ? null : this.responseStartTransfer.getMinAmount();
        if (min == null) {
            min = BigDecimal.ZERO;
        }

        // The guaranteed maximum gets the same zero fallback.
        BigDecimal max = this.responseStartTransfer == null ? null : this.responseStartTransfer.getMaxGuaranteedAmount();
        if (max == null) {
            max = BigDecimal.ZERO;
        }

        // True only when the minimum exceeds the maximum and the type is GUARANTEED_VALUE.
        // Example: min 10 and max 5 give true, min 5 and max 5 give false, and a response with min
        // 3 but no maximum gives true. compareTo ignores scale, so 2.0 and 2.00 count as equal.
        return min.compareTo(max) > 0 && this.transferType == TransferRuleType.GUARANTEED_VALUE;
    }

    public final boolean isMarketInsufficient() {
        // The minimum is read the same way as in the guaranteed check, with the same zero
        // fallback.
        BigDecimal min = this.responseStartTransfer == null ? null : this.responseStartTransfer.getMinAmount();
        if (min == null) {
            min = BigDecimal.ZERO;
        }

        // The market maximum also falls back to zero, so a missing maximum together with a
        // positive minimum counts as insufficient.
        BigDecimal max = this.responseStartTransfer == null ? null : this.responseStartTransfer.getMaxMarketAmount();
        if (max == null) {
            max = BigDecimal.ZERO;
        }

        // Same rule as isGuaranteedInsufficient, but it uses the market maximum and the MARKET type.
        return min.compareTo(max) > 0 && this.transferType == TransferRuleType.MARKET;
    }

    /**
     * Stores every argument without null checks, so transferType may be null here, unlike in copy.
     */
    public TransferAmountRule(TransferRuleType transferType, boolean isLoadingDepositAddress, BigDecimal sellingAmount, ExchangeAccount currentExchangeAccount, ExchangeAccount selectedExchangeAccount, ResponseStartTransfer responseStartTransfer, BalanceHistory balanceHistory, ResponseDepositAddress responseDepositAddress, String depositAddressUsed, ResponseTransferSGConfirmation responseTransferSGConfirmationLiveData, ResponseTransferUSDTConfirmation responseTransferUSDTConfirmationLiveData) {
        super();
        this.isLoadingDepositAddress = isLoadingDepositAddress;
        this.sellingAmount = sellingAmount;
        this.currentExchangeAccount = currentExchangeAccount;
        this.selectedExchangeAccount = selectedExchangeAccount;
        this.responseStartTransfer = responseStartTransfer;
        this.balanceHistory = balanceHistory;
        this.responseDepositAddress = responseDepositAddress;
        this.depositAddressUsed = depositAddressUsed;
        this.responseTransferSGConfirmationLiveData = responseTransferSGConfirmationLiveData;
        this.responseTransferUSDTConfirmationLiveData = responseTransferUSDTConfirmationLiveData;
        this.transferType = transferType;
    }

    // Every parameter whose bit is set in mask takes its default value instead.
    public TransferAmountRule(TransferRuleType transferType, boolean isLoadingDepositAddress, BigDecimal sellingAmount, ExchangeAccount currentExchangeAccount, ExchangeAccount selectedExchangeAccount, ResponseStartTransfer responseStartTransfer, BalanceHistory balanceHistory, ResponseDepositAddress responseDepositAddress, String depositAddressUsed, ResponseTransferSGConfirmation responseTransferSGConfirmationLiveData, ResponseTransferUSDTConfirmation responseTransferUSDTConfirmationLiveData, int mask, DefaultConstructorMarker marker) {
        // Bit 1 picks TransferRuleType.NULL, bit 2 picks true, and bits 4 through 1024 pick null;
        // the last argument tests == 0 with its branches swapped, which gives the same result.
        // Example: mask 6 sets the loading flag to true and sellingAmount to null and keeps every
        // other argument.
        this((mask & 1) != 0 ? TransferRuleType.NULL : transferType,
                (mask & 2) != 0 ? true : isLoadingDepositAddress,
                (mask & 4) != 0 ? null : sellingAmount,
                (mask & 8) != 0 ? null : currentExchangeAccount,
                (mask & 16) != 0 ? null : selectedExchangeAccount,
                (mask & 32) != 0 ? null : responseStartTransfer,
                (mask & 64) != 0 ? null : balanceHistory,
                (mask & 128) != 0 ? null : responseDepositAddress,
                (mask & 256) != 0 ? null : depositAddressUsed,
                (mask & 512) != 0 ? null : responseTransferSGConfirmationLiveData,
                (mask & 1024) == 0 ? responseTransferUSDTConfirmationLiveData : null);
    }

    public TransferAmountRule() {
        // Mask 2047 has all eleven bits set, so each argument passed here is ignored: the result
        // has type NULL, the loading flag true and every other field null.
        this((TransferRuleType)null, false, (BigDecimal)null, (ExchangeAccount)null, (ExchangeAccount)null, (ResponseStartTransfer)null, (BalanceHistory)null, (ResponseDepositAddress)null, (String)null, (ResponseTransferSGConfirmation)null, (ResponseTransferUSDTConfirmation)null, 2047, (DefaultConstructorMarker)null);
    }


    public final TransferAmountRule copy(TransferRuleType transferType, boolean isLoadingDepositAddress, BigDecimal sellingAmount, ExchangeAccount currentExchangeAccount, ExchangeAccount selectedExchangeAccount, ResponseStartTransfer responseStartTransfer, BalanceHistory balanceHistory, ResponseDepositAddress responseDepositAddress, String depositAddressUsed, ResponseTransferSGConfirmation responseTransferSGConfirmationLiveData, ResponseTransferUSDTConfirmation responseTransferUSDTConfirmationLiveData) {
        // Throws on a null transferType before building the new rule; the other ten arguments may
        // be null.
        Intrinsics.checkNotNullParameter(transferType, "transferType");
        return new TransferAmountRule(transferType, isLoadingDepositAddress, sellingAmount, currentExchangeAccount, selectedExchangeAccount, responseStartTransfer, balanceHistory, responseDepositAddress, depositAddressUsed, responseTransferSGConfirmationLiveData, responseTransferUSDTConfirmationLiveData);
    }

    public static TransferAmountRule copy$default(TransferAmountRule rule, TransferRuleType transferType, boolean isLoadingDepositAddress, BigDecimal sellingAmount, ExchangeAccount currentExchangeAccount, ExchangeAccount selectedExchangeAccount, ResponseStartTransfer responseStartTransfer, BalanceHistory balanceHistory, ResponseDepositAddress responseDepositAddress, String depositAddressUsed, ResponseTransferSGConfirmation responseTransferSGConfirmationLiveData, ResponseTransferUSDTConfirmation responseTransferUSDTConfirmationLiveData, int mask, Object obj) {
        // Here a set bit means keep this rule's own value, not use a default as in the mask
        // constructor. Example: mask 2043, which is every bit but 4, keeps each field of rule and
        // takes only the passed sellingAmount.
        if ((mask & 1) != 0) {
            transferType = rule.transferType;
        }

        if ((mask & 2) != 0) {
            isLoadingDepositAddress = rule.isLoadingDepositAddress;
        }

        if ((mask & 4) != 0) {
            sellingAmount = rule.sellingAmount;
        }

        if ((mask & 8) != 0) {
            currentExchangeAccount = rule.currentExchangeAccount;
        }

        if ((mask & 16) != 0) {
            selectedExchangeAccount = rule.selectedExchangeAccount;
        }

        if ((mask & 32) != 0) {
            responseStartTransfer = rule.responseStartTransfer;
        }

        if ((mask & 64) != 0) {
            balanceHistory = rule.balanceHistory;
        }

        if ((mask & 128) != 0) {
            responseDepositAddress = rule.responseDepositAddress;
        }

        if ((mask & 256) != 0) {
            depositAddressUsed = rule.depositAddressUsed;
        }

        if ((mask & 512) != 0) {
            responseTransferSGConfirmationLiveData = rule.responseTransferSGConfirmationLiveData;
        }

        if ((mask & 1024) != 0) {
            responseTransferUSDTConfirmationLiveData = rule.responseTransferUSDTConfirmationLiveData;
        }

        // The merged values go through copy, so a null transferType still fails its check.
        return rule.copy(transferType, isLoadingDepositAddress, sellingAmount, currentExchangeAccount, selectedExchangeAccount, responseStartTransfer, balanceHistory, responseDepositAddress, depositAddressUsed, responseTransferSGConfirmationLiveData, responseTransferUSDTConfirmationLiveData);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TransferAmountRule)) {
            return false;
        }
        TransferAmountRule other = (TransferAmountRule) o;
        // Enum constants compare by identity, so != is enough here.
        if (this.transferType != other.transferType) {
            return false;
        }
        if (this.isLoadingDepositAddress != other.isLoadingDepositAddress) {
            return false;
        }
        // areEqual treats two nulls as equal and otherwise calls equals.
        if (!Intrinsics.areEqual(this.sellingAmount, other.sellingAmount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currentExchangeAccount, other.currentExchangeAccount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedExchangeAccount, other.selectedExchangeAccount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.responseStartTransfer, other.responseStartTransfer)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.balanceHistory, other.balanceHistory)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.responseDepositAddress, other.responseDepositAddress)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.depositAddressUsed, other.depositAddressUsed)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.responseTransferSGConfirmationLiveData, other.responseTransferSGConfirmationLiveData)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.responseTransferUSDTConfirmationLiveData, other.responseTransferUSDTConfirmationLiveData)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Fields go in the same order as in equals, each step multiplied by 31; null fields add 0,
        // and the flag adds 1 when true. The result wraps on int overflow.
        int result = this.transferType.hashCode() * 31;
        result = (result + (this.isLoadingDepositAddress ? 1 : 0)) * 31;
        result = (result + (this.sellingAmount == null ? 0 : this.sellingAmount.hashCode())) * 31;
        result = (result + (this.currentExchangeAccount == null ? 0 : this.currentExchangeAccount.hashCode())) * 31;
        result = (result + (this.selectedExchangeAccount == null ? 0 : this.selectedExchangeAccount.hashCode())) * 31;
        result = (result + (this.responseStartTransfer == null ? 0 : this.responseStartTransfer.hashCode())) * 31;
        result = (result + (this.balanceHistory == null ? 0 : this.balanceHistory.hashCode())) * 31;
        result = (result + (this.responseDepositAddress == null ? 0 : this.responseDepositAddress.hashCode())) * 31;
        result = (result + (this.depositAddressUsed == null ? 0 : this.depositAddressUsed.hashCode())) * 31;
        result = (result + (this.responseTransferSGConfirmationLiveData == null ? 0 : this.responseTransferSGConfirmationLiveData.hashCode())) * 31;
        // The last field is added without a final multiplication by 31.
        return result + (this.responseTransferUSDTConfirmationLiveData == null ? 0 : this.responseTransferUSDTConfirmationLiveData.hashCode());
    }

    public String toString() {
        // Lists all eleven fields in the order they are declared.
        return "TransferAmountRule(transferType=" + this.transferType + ", isLoadingDepositAddress=" + this.isLoadingDepositAddress + ", sellingAmount=" + this.sellingAmount + ", currentExchangeAccount=" + this.currentExchangeAccount + ", selectedExchangeAccount=" + this.selectedExchangeAccount + ", responseStartTransfer=" + this.responseStartTransfer + ", balanceHistory=" + this.balanceHistory + ", responseDepositAddress=" + this.responseDepositAddress + ", depositAddressUsed=" + this.depositAddressUsed + ", responseTransferSGConfirmationLiveData=" + this.responseTransferSGConfirmationLiveData + ", responseTransferUSDTConfirmationLiveData=" + this.responseTransferUSDTConfirmationLiveData + ")";
    }
}
