/*
 * Holds the state for the transfer-method list screen. uiState starts as a default
 * TransferMethodListRule and is rewritten whenever the repository's balance history or the session
 * token LiveData emits. refreshBalance asks the user repository to reload balance history within
 * viewModelScope. startTransfer collects the repository's transfer flow on the main dispatcher,
 * shows or hides the loading indicator, and posts a one-shot result pair; other errors go to the
 * base class.
 */
package com.sg.melvono.home.transfermethodlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.common.SessionStore
import app.network.Resource
import app.repository.TransfersRepository
import app.repository.UserRepository
import app.transfer.methodlist.TransferMethodListRule
import com.sg.melvono.model.BalanceHistoryData
import com.sg.melvono.model.ResponseStartTransfer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class TransferMethodListViewModel(
    private val userRepository: UserRepository,
    private val transferRepository: TransfersRepository
) : BaseViewModel() {

    val errorFlow: LiveData<String?> get() = SessionStore.tokenLiveData
    val balanceFlow: LiveData<BalanceHistoryData?> get() = userRepository.balanceHistoryData

    /**
     * Both sources update the state through copy on the current value, so each keeps the fields
     * the other one set. The default set here means state.value is non-null when the first source
     * fires.
     */
    val uiState: MediatorLiveData<TransferMethodListRule> = MediatorLiveData<TransferMethodListRule>().apply {
        value = TransferMethodListRule()

        addSource(balanceFlow) { balanceHistoryData ->
            applyBalanceHistory(this, balanceHistoryData)
        }

        addSource(errorFlow) { error ->
            applyErrorMessage(this, error)
        }
    }

    val startTransferResult = SingleLiveEvent<Pair<ResponseStartTransfer?, String?>>()

    fun refreshBalance() {
        userRepository.loadBalanceHistory(viewModelScope)
    }

    private fun applyBalanceHistory(state: MediatorLiveData<TransferMethodListRule>, value: BalanceHistoryData?) {
        // A null emission is ignored, so the previous balance and offline flag stay in place.
        if (value == null) return
        // Any non-null error inside the balance data marks the screen offline; a clean value turns
        // offline back off.
        val isOffline = value.error != null
        state.value = state.value?.copy(
            balanceHistoryData = value,
            isOffline = isOffline
        ).takeIf {
            // If the copy equals the current state, takeIf yields null and the elvis returns
            // before the assignment, so observers get no emission for an unchanged state.
            it != state.value
        } ?: return
    }

    private fun applyErrorMessage(
        state: MediatorLiveData<TransferMethodListRule>,
        value: String?
    ) {
        // isLogin is true for any non-empty token string; null or empty gives false. The same
        // equality guard skips redundant emissions.
        state.value = state.value?.copy(isLogin = !value.isNullOrEmpty()).takeIf {
            it != state.value
        } ?: return
    }

    fun startTransfer(passwordToken: String) {
        val startTransferFlow = transferRepository.startTransfer(passwordToken)
        viewModelScope.launch(Dispatchers.Main) {
            startTransferFlow.collect {
                when(it){
                    is Resource.ResourceSuccess->{
                        hideLoading()
                        startTransferResult.postValue(it.data.result to null)
                    }
                    is Resource.ResourceError->{
                        hideLoading()
                        // An error whose message is exactly "3008" bypasses handleError. The
                        // screen instead receives an empty ResponseStartTransfer paired with the
                        // error's messageCode, so it can handle that case itself.
                        if (it.error.message == "3008") {
                            startTransferResult.postValue(ResponseStartTransfer() to it.error.messageCode)
                        } else {
                            handleError(it.error)
                        }
                    }
                    is Resource.ResourceLoading->{
                        // Loading shows the indicator; success and error both hide it before
                        // posting or handling.
                        showLoading()
                    }
                }
            }
        }
    }
}
