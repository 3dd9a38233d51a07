/*
 * Holds the state of a transfer-amount screen and runs its network calls. A start-transfer
 * response, the chosen accounts, the token type and the amount feed a deposit-address request,
 * then an SG or USDT confirmation, then the transfer itself. Eleven LiveData sources are merged
 * into one TransferAmountRule in uiState, and each source replaces one field of a copied rule.
 * Network methods launch on Dispatchers.IO, collect a Resource flow from TransfersRepository, and
 * report through postValue, the single-use error events, the loading helpers and the navigation
 * LiveData. On the SG path, transferSGConfirmation must succeed before transferSg, because the
 * transfer sends the confirmed fiat amount and rate.
 */
package com.sg.melvono.home.transfer

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.LoadState
import app.base.SingleLiveEvent
import app.common.SessionStore
import app.common.getAppString
import app.network.Resource
import app.repository.TransfersRepository
import app.repository.UserRepository
import app.transfer.TransferAmountRule
import app.transfer.copy
import app.transfer.methodlist.TypeTransferToken
import com.google.gson.JsonObject
import com.sg.melvono.model.BalanceHistory
import com.sg.melvono.model.BalanceHistoryData
import com.sg.melvono.model.ExchangeAccount
import com.sg.melvono.model.ResponseDepositAddress
import com.sg.melvono.model.ResponseStartTransfer
import com.sg.melvono.model.ResponseTransferSGConfirmation
import com.sg.melvono.model.ResponseTransferUSDTConfirmation
import com.sg.melvono.model.UserInfo
import com.socialgood_foundation.sg_app_android.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.math.BigDecimal

class TransferAmountInputViewModel(private val transferRepository: TransfersRepository, private val userRepository: UserRepository) : BaseViewModel() {
    /**
     * userInfo and balanceHistoryData are getters with no backing field, so each read asks
     * UserRepository again and observers see whatever LiveData the repository returns at that
     * moment.
     */
    val userInfo: MutableLiveData<UserInfo>
        get() = userRepository.getUserInfo()

    val balanceHistoryData: MutableLiveData<BalanceHistoryData>
        get() = userRepository.balanceHistoryData

    /**
     * Filled only by a successful getDepositAddress response, and merged into uiState as
     * responseDepositAddress.
     */
    val depositAddress = MutableLiveData<ResponseDepositAddress>()

    val tokenType = MutableLiveData<TypeTransferToken>()

    /**
     * Sent as "amount" by both confirmation calls and by transferUsdt, but not by transferSg,
     * which sends the confirmed fiat amount instead.
     */
    val amount = MutableLiveData<BigDecimal>()

    /**
     * onAddressSelected fills fromAccount by copying the current toAccount into it.
     */
    val fromAccount = MutableLiveData<ExchangeAccount?>()
    val toAccount = MutableLiveData<ExchangeAccount?>()

    /**
     * Every request built in this class reads transferToken from this value, so it has to hold a
     * start-transfer response before any of those methods is called.
     */
    val transferStart = MutableLiveData<ResponseStartTransfer?>()

    val balanceHistory = MutableLiveData<BalanceHistory?>()

    /**
     * getDepositAddress sets this to true while loading and to false on success or error, and
     * uiState exposes it as isLoadingDepositAddress.
     */
    val isSubmitting = MutableLiveData<Boolean>()

    /**
     * Set by onAddressSelected and sent as "to" by transferSg and transferUsdt; uiState exposes it
     * as depositAddressUsed.
     */
    val toAddress = MutableLiveData<String>()

    // Một số event chỉ cần dùng một lần
    val loadingEvent = SingleLiveEvent<Boolean>()
    /**
     * Each request posts messageCode here for code 3005, and every method except getDepositAddress
     * posts messageCode to limitErrorEvent for code 3008.
     */
    val balanceErrorEvent = SingleLiveEvent<String>()
    val limitErrorEvent = SingleLiveEvent<String>()

    /**
     * transferHint reads SessionStore.tokenLiveData on every access, so it shares state with any
     * other screen that uses SessionStore.
     */
    val transferHint: MutableLiveData<String>
        get() = SessionStore.tokenLiveData

    val sgConfirmation = MutableLiveData<ResponseTransferSGConfirmation>()
    val usdtConfirmation = MutableLiveData<ResponseTransferUSDTConfirmation>()

    /**
     * uiState is the merged screen model that the update helpers below rebuild from the eleven
     * sources registered in init.
     */
    val uiState = MediatorLiveData<TransferAmountRule>()

    /**
     * uiState is seeded before any addSource call, because every update helper returns early when
     * uiState.value is null, so nothing would be merged without the seed.
     */
    init {
        uiState.value = TransferAmountRule()
        uiState.addSource(balanceHistory) { bh ->
            updateBalanceHistory(uiState, bh)
        }
        uiState.addSource(amount) { a ->
            updateAmount(uiState, a)
        }
        uiState.addSource(tokenType) { a ->
            updateTokenType(uiState, a)
        }
        uiState.addSource(fromAccount) { a ->
            updateFromAccount(uiState, a)
        }
        uiState.addSource(toAccount) { a ->
            updateToAccount(uiState, a)
        }
        uiState.addSource(isSubmitting) { a ->
            updateSubmitting(uiState, a)
        }
        uiState.addSource(toAddress) { a ->
            updateToAddress(uiState, a)
        }
        uiState.addSource(depositAddress) { a ->
            updateDepositAddress(uiState, a)
        }
        uiState.addSource(transferStart) { a ->
            updateTransferStart(uiState, a)
        }
        uiState.addSource(sgConfirmation) { a ->
            updateSgConfirmation(uiState, a)
        }
        uiState.addSource(usdtConfirmation) { a ->
            updateUsdtConfirmation(uiState, a)
        }
    }

    /**
     * Each update helper follows one pattern: copy the current rule with a single field replaced,
     * and assign it only when it differs. For example, if amount emits 10, sellingAmount becomes
     * 10; a second emission of 10 gives an equal copy and notifies no observer. The sources are
     * posted from IO coroutines, so the merge itself runs where LiveData delivers those values.
     */
    private fun updateFromAccount(
        uiState: MediatorLiveData<TransferAmountRule>,
        balanceHistory: ExchangeAccount?
    ) {
        val currentValue = uiState.value ?: return
        val updatedValue = currentValue.copy(currentExchangeAccount = balanceHistory)
        if(updatedValue != uiState.value) uiState.value = updatedValue
    }

    private fun updateToAccount(
        uiState: MediatorLiveData<TransferAmountRule>,
        balanceHistory: ExchangeAccount?
    ) {
        val currentValue = uiState.value ?: return
        val updatedValue = currentValue.copy(selectedExchangeAccount = balanceHistory)
        if(updatedValue != uiState.value) uiState.value = updatedValue
    }

    /**
     * isSubmitting is stored under isLoadingDepositAddress, because getDepositAddress is the only
     * method here that sets it.
     */
    private fun updateSubmitting(
        uiState: MediatorLiveData<TransferAmountRule>,
        balanceHistory: Boolean
    ) {
        val currentValue = uiState.value ?: return
        val updatedValue = currentValue.copy(isLoadingDepositAddress = balanceHistory)
        if(updatedValue != uiState.value) uiState.value = updatedValue
    }

    private fun updateBalanceHistory(
        uiState: MediatorLiveData<TransferAmountRule>,
        balanceHistory: BalanceHistory?
    ) {
        val currentValue = uiState.value ?: return
        val updatedValue = currentValue.copy(balanceHistory = balanceHistory)
        if(updatedValue != uiState.value) uiState.value = updatedValue
    }

    /**
     * The chosen destination address is stored under depositAddressUsed.
     */
    private fun updateToAddress(
        uiState: MediatorLiveData<TransferAmountRule>,
        balanceHistory: String?
    ) {
        val currentValue = uiState.value ?: return
        val updatedValue = currentValue.copy(depositAddressUsed = balanceHistory)
        if(updatedValue != uiState.value) uiState.value = updatedValue
    }

    private fun updateDepositAddress(
        uiState: MediatorLiveData<TransferAmountRule>,
        balanceHistory: ResponseDepositAddress?
    ) {
        val currentValue = uiState.value ?: return
        val updatedValue = currentValue.copy(responseDepositAddress = balanceHistory)
        if(updatedValue != uiState.value) uiState.value = updatedValue
    }

    private fun updateTransferStart(
        uiState: MediatorLiveData<TransferAmountRule>,
        balanceHistory: ResponseStartTransfer?
    ) {
        val currentValue = uiState.value ?: return
        val updatedValue = currentValue.copy(responseStartTransfer = balanceHistory)
        if(updatedValue != uiState.value) uiState.value = updatedValue
    }

    private fun updateSgConfirmation(
        uiState: MediatorLiveData<TransferAmountRule>,
        balanceHistory: ResponseTransferSGConfirmation?
    ) {
        val currentValue = uiState.value ?: return
        val updatedValue = currentValue.copy(responseTransferSGConfirmationLiveData = balanceHistory)
        if(updatedValue != uiState.value) uiState.value = updatedValue
    }

    private fun updateUsdtConfirmation(
        uiState: MediatorLiveData<TransferAmountRule>,
        balanceHistory: ResponseTransferUSDTConfirmation?
    ) {
        val currentValue = uiState.value ?: return
        val updatedValue = currentValue.copy(responseTransferUSDTConfirmationLiveData = balanceHistory)
        if(updatedValue != uiState.value) uiState.value = updatedValue
    }

    private fun updateAmount(
        uiState: MediatorLiveData<TransferAmountRule>,
        balanceHistory: BigDecimal?
    ) {
        val currentValue = uiState.value ?: return
        val updatedValue = currentValue.copy(sellingAmount = balanceHistory)
        if(updatedValue != uiState.value) uiState.value = updatedValue
    }

    private fun updateTokenType(
        uiState: MediatorLiveData<TransferAmountRule>,
        balanceHistory: TypeTransferToken
    ) {
        val currentValue = uiState.value ?: return
        val updatedValue = currentValue.copy(transferType = balanceHistory)
        if(updatedValue != uiState.value) uiState.value = updatedValue
    }

    /**
     * Shifts the current toAccount into fromAccount, records the picked address as toAddress, and
     * posts a new TransferAmountInputFragment to fragment. All three values go through postValue,
     * so they reach observers later rather than within this call.
     */
    fun onAddressSelected(address: String) {
        fromAccount.postValue(toAccount.value)
        toAddress.postValue(address)
        fragment.postValue(TransferAmountInputFragment())
    }

    /** The refresh loop, started once per view model however often the screen asks. */
    private var refreshLoop: Job? = null

    fun refreshBalanceAfterFifteenMinutes() {
        // The loop runs every 15 * 60 * 1000 = 900000 ms until viewModelScope is cancelled. A
        // later call, while the loop runs, starts no second one.
        if (refreshLoop != null) return
        refreshLoop = viewModelScope.launch(Dispatchers.Default) {
            while (true) {
                delay(15 * 60 * 1000)
                refreshUserInfo()
            }
        }
    }

    /**
     * Asks the server to confirm an SG transfer for the typed amount. On success it stores the
     * result in sgConfirmation and posts LoadState.Idle to navigation. The LiveData values are
     * read inside the IO coroutine, so they are the values present when it runs.
     */
    fun transferSGConfirmation() {
        viewModelScope.launch(Dispatchers.IO) {
            val apiRequest = JsonObject()
            apiRequest.addProperty(
                "transferToken",
                transferStart.value?.transferToken
            )
            apiRequest.addProperty("amount", amount.value)
            transferRepository.transferSGConfirmation(apiRequest)
                .collect { resource ->
                    when (resource) {
                        is Resource.ResourceLoading -> {
                            showLoading()
                        }

                        is Resource.ResourceSuccess -> {
                            hideLoading()
                            sgConfirmation.postValue(resource.data.result)
                            // The Idle navigation signal is what separates this call from
                            // transferSGConfirmationAgainToUpdateData, which sends the same
                            // request but leaves navigation untouched.
                            navigation.postValue(LoadState.Idle.INSTANCE)
                        }

                        is Resource.ResourceError -> {
                            hideLoading()
                            // The branch is chosen by error.message, while the events carry
                            // error.messageCode. Code 3002 is dropped without any message, and
                            // codes the when does not list go to handleError.
                            when (resource.error.message) {
                                "3002" -> {
                                    // ignored for the confirmation request
                                }

                                "3005" -> {
                                    balanceErrorEvent.postValue(resource.error.messageCode)
                                }

                                "3008" -> {
                                    limitErrorEvent.postValue(resource.error.messageCode)
                                }

                                else -> handleError(resource.error)
                            }
                        }
                    }
                }
        }
    }

    /**
     * Sends the same confirmation request as transferSGConfirmation and handles errors the same
     * way, but on success it only replaces sgConfirmation. transferSg calls it on code 3002 so the
     * screen stays where it is while the stored fiat amount and rate are refreshed.
     */
    fun transferSGConfirmationAgainToUpdateData() {
        viewModelScope.launch(Dispatchers.IO) {
            val apiRequest = JsonObject()
            apiRequest.addProperty(
                "transferToken",
                transferStart.value?.transferToken
            )
            apiRequest.addProperty("amount", amount.value)
            transferRepository.transferSGConfirmation(apiRequest)
                .collect { resource ->
                    when (resource) {
                        is Resource.ResourceLoading -> {
                            showLoading()
                        }

                        is Resource.ResourceSuccess -> {
                            hideLoading()
                            sgConfirmation.postValue(resource.data.result)
                        }

                        is Resource.ResourceError -> {
                            hideLoading()
                            when (resource.error.message) {
                                "3002" -> {
                                    // ignored for the confirmation request
                                }

                                "3005" -> {
                                    balanceErrorEvent.postValue(resource.error.messageCode)
                                }

                                "3008" -> {
                                    limitErrorEvent.postValue(resource.error.messageCode)
                                }

                                else -> handleError(resource.error)
                            }
                        }
                    }
                }
        }
    }

    /**
     * Carries out the SG transfer using the token, the destination address and the fiatAmount and
     * sgRate from the last confirmation. If sgConfirmation is still unset, both values come out
     * null, so a confirmation has to succeed first.
     */
    fun transferSg() {
        viewModelScope.launch(Dispatchers.IO) {
            val apiRequest = JsonObject()
            apiRequest.addProperty(
                "transferToken",
                transferStart.value?.transferToken
            )
            apiRequest.addProperty("to", toAddress.value)
            // The confirmed fiatAmount is sent, not amount.value, so the transfer matches the
            // figure the server quoted with that rate.
            apiRequest.addProperty("amount", sgConfirmation.value?.fiatAmount)
            apiRequest.addProperty("sgRate", sgConfirmation.value?.sgRate)
            transferRepository.transferSg(apiRequest)
                .collect { resource ->
                    when (resource) {
                        is Resource.ResourceLoading -> {
                            showLoading()
                        }

                        is Resource.ResourceSuccess -> {
                            hideLoading()
                            //Sau khi transfer SG thành công cần refresh lại số dư
                            userRepository.loadBalanceHistory(viewModelScope)
                            // Loading navigation marks a finished transfer here, in contrast to
                            // the Idle signal posted after a confirmation.
                            navigation.postValue(LoadState.Loading.INSTANCE)
                        }

                        is Resource.ResourceError -> {
                            hideLoading()
                            when (resource.error.message) {
                                "3002" -> {
                                    // outdated SG rate: tell the user and fetch a fresh confirmation
                                    errorMessage.postValue(
                                        getAppString(R.string.error_message_transfer_amount_sg_rate_outdated))
                                    // This fetches a fresh confirmation without navigating, so a
                                    // later transferSg call sends the new fiatAmount and sgRate.
                                    transferSGConfirmationAgainToUpdateData()
                                }

                                "3005" -> {
                                    balanceErrorEvent.postValue(resource.error.messageCode)
                                }

                                "3008" -> {
                                    limitErrorEvent.postValue(resource.error.messageCode)
                                }

                                else -> handleError(resource.error)
                            }
                        }
                    }
                }
        }
    }

    /**
     * Works like transferSGConfirmation but calls the USDT endpoint and stores the result in
     * usdtConfirmation. On success it also posts Idle navigation, and it drops code 3002 in the
     * same way.
     */
    fun transferUSDTConfirmation() {
        viewModelScope.launch(Dispatchers.IO) {
            val apiRequest = JsonObject()
            apiRequest.addProperty(
                "transferToken",
                transferStart.value?.transferToken
            )
            apiRequest.addProperty("amount", amount.value)
            transferRepository.transferUSDTConfirmation(apiRequest)
                .collect { resource ->
                    when (resource) {
                        is Resource.ResourceLoading -> {
                            showLoading()
                        }

                        is Resource.ResourceSuccess -> {
                            hideLoading()
                            usdtConfirmation.postValue(resource.data.result)
                            navigation.postValue(LoadState.Idle.INSTANCE)
                        }

                        is Resource.ResourceError -> {
                            hideLoading()
                            when (resource.error.message) {
                                "3002" -> {
                                    // ignored for the confirmation request
                                }

                                "3005" -> {
                                    balanceErrorEvent.postValue(resource.error.messageCode)
                                }

                                "3008" -> {
                                    limitErrorEvent.postValue(resource.error.messageCode)
                                }

                                else -> handleError(resource.error)
                            }
                        }
                    }
                }
        }
    }

    /**
     * The request is built on the calling thread before the coroutine starts, so the token, the
     * address and the amount are taken when this method is called. Unlike transferSg, it sends
     * amount.value and reads nothing from usdtConfirmation.
     */
    fun transferUsdt() {
        val apiRequest = JsonObject()
        apiRequest.addProperty(
            "transferToken",
            transferStart.value?.transferToken
        )
        apiRequest.addProperty("to", toAddress.value)
        apiRequest.addProperty("amount", amount.value)
        viewModelScope.launch(Dispatchers.IO) {
            transferRepository.transferUsdt(apiRequest)
                .collect { resource ->
                    when (resource) {
                        is Resource.ResourceLoading -> {
                            showLoading()
                        }

                        is Resource.ResourceSuccess -> {
                            hideLoading()
                            //Sau khi transfer USDT thành công cần refresh lại số dư
                            userRepository.loadBalanceHistory(viewModelScope)
                            navigation.postValue(LoadState.Loading.INSTANCE)
                        }

                        is Resource.ResourceError -> {
                            hideLoading()
                            // There is no 3002 branch here, so that code reaches handleError
                            // through the else case.
                            when (resource.error.message) {
                                "3005" -> {
                                    balanceErrorEvent.postValue(resource.error.messageCode)
                                }

                                "3008" -> {
                                    limitErrorEvent.postValue(resource.error.messageCode)
                                }

                                else -> handleError(resource.error)
                            }
                        }
                    }
                }
        }
    }

    /**
     * Used both directly and by the fifteen-minute loop. It only calls loadBalanceHistory with
     * viewModelScope, so the reload is tied to this view model's lifetime.
     */
    fun refreshUserInfo() {
        userRepository.loadBalanceHistory(viewModelScope)
    }

    /**
     * Requests a deposit address for the selected exchange. The exchange name is lowercased, and
     * callbackUrl is passed through unchanged. tokenType is added only when one is set: MARKET
     * maps to "SG", and any other type maps to "USDT".
     */
    fun getDepositAddress(callbackUrl: String?, onSuccess: (ResponseDepositAddress) -> Unit) {
        val apiRequest = JsonObject()
        apiRequest.addProperty(
            "transferToken",
            transferStart.value?.transferToken
        )
        apiRequest.addProperty("exchangeName", toAccount.value?.exchangeName?.lowercase())
        tokenType.value?.let {
            apiRequest.addProperty("tokenType", if (it == TypeTransferToken.MARKET) "SG" else "USDT")
        }
        apiRequest.addProperty("callbackUrl",callbackUrl)
        viewModelScope.launch(Dispatchers.IO) {
            transferRepository.startDepositAddress(apiRequest)
                .collect { resource ->
                    when (resource) {
                        is Resource.ResourceLoading -> {
                            isSubmitting.postValue(true)
                        }

                        is Resource.ResourceSuccess -> {
                            isSubmitting.postValue(false)
                            // onSuccess runs inside the IO coroutine, before depositAddress is
                            // posted, and only when the result is non-null. A null result still
                            // posts null to depositAddress.
                            resource.data.result?.let { onSuccess.invoke(it) }
                            depositAddress.postValue(resource.data.result)
                        }

                        is Resource.ResourceError -> {
                            isSubmitting.postValue(false)
                            // "3005" goes to the balance event. Any other error code goes to
                            // handleError.
                            when (resource.error.message) {
                                "3005" -> {
                                    balanceErrorEvent.postValue(resource.error.messageCode)
                                }

                                else -> handleError(resource.error)
                            }
                        }
                    }
                }
        }
    }
}
