/*
 * Holds the staking screen's state and turns repository and session streams into a single rule
 * object. Balance history and user info come from the repository, and errors come from the session
 * token stream. uiState merges the balance and error sources into updated copies of one
 * TransferMethodListRule. Wallet disconnect collects a repository flow that drives the loading
 * indicator and the success stream. Balance refreshes run on request and in a repeating loop.
 */
package com.sg.melvono.home.staking

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.common.SessionStore
import app.transfer.methodlist.TransferMethodListRule
import app.network.Resource
import app.repository.UserRepository
import com.sg.melvono.model.BalanceHistoryData
import com.sg.melvono.model.BaseResponse
import com.sg.melvono.model.ResponseWallet
import com.sg.melvono.model.UserInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class StakingViewModel(private val userRepository: UserRepository) : BaseViewModel() {

    /**
     * The getter returns the repository's live data on every access instead of keeping its own
     * copy.
     */
    val balanceLiveData: MutableLiveData<BalanceHistoryData>
        get() {
            return userRepository.balanceHistoryData
        }

    val errorLiveData : MutableLiveData<String>
        get() {
            // The session token stream is exposed as the error stream.
            return SessionStore.tokenLiveData
        }

    val successLiveData = MutableLiveData<Boolean>()

    val userInfoLiveData: MutableLiveData<UserInfo>
        get() = userRepository.getUserInfo()

    val uiState = MediatorLiveData<TransferMethodListRule>()

     init {
        // Seeded first because both merge functions copy the current value; with no value, copy
        // gives null and no update would ever be set.
        uiState.value = TransferMethodListRule()
        uiState.addSource(balanceLiveData) {
            applyBalanceData(uiState, it)
        }
         uiState.addSource(errorLiveData) {
             applyErrorState(uiState, it)
         }
    }



    private fun applyErrorState(
        uiState: MediatorLiveData<TransferMethodListRule>,
        message: String?
    ) {
        // isLogin is true for any non-empty message. The value is set only when it changes, so
        // observers get no duplicate emissions.
        val state = uiState.value?.copy(isLogin = !message.isNullOrEmpty())
        if (state != null && state != uiState.value) {
            uiState.value = state
        }
    }

    private fun applyBalanceData(
        uiState: MediatorLiveData<TransferMethodListRule>,
        it: BalanceHistoryData?
    ) {
        if (it == null) {
            return
        }
        // Marks the screen offline when the balance data carries an error.
        val validRule = it.error != null

        val state = uiState.value?.copy(balanceHistoryData = it, isOffline = validRule)
        if (state != null && state != uiState.value) {
            uiState.value = state
        }

    }

    /**
     * The loading flag only controls hiding on success; an error always hides the indicator and
     * passes the error on.
     */
    private class ResponseCollector(private val loading: Boolean,  private val base: BaseViewModel,
                                    private val model: StakingViewModel) : FlowCollector<Resource<BaseResponse<ResponseWallet>>> {
        override suspend fun emit(value: Resource<BaseResponse<ResponseWallet>>) {
            when (value) {
                is Resource.ResourceSuccess -> {
                    if (loading) {
                        base.hideLoading()
                    }
                    // postValue is needed because collection runs on the IO dispatcher, and
                    // setValue may only be called on the main thread.
                    model.successLiveData.postValue(value.data.success)
                }
                is Resource.ResourceError -> {
                    base.hideLoading()
                    base.handleError(value.error)
                }
                is Resource.ResourceLoading -> {
                    base.showLoading()
                }
            }
        }
    }

    fun disConnectMetamask() {
        val flow = userRepository.disconnectMetamask()
        viewModelScope.launch(Dispatchers.IO) {
            flow.collect(ResponseCollector(true, this@StakingViewModel, this@StakingViewModel))
        }
    }

    fun refreshBalance() {
        // The load runs inside the repository on this view model's scope.
        userRepository.loadBalanceHistory(viewModelScope)
    }

    /** The refresh loop, started once per view model however often the screen asks. */
    private var refreshLoop: Job? = null

    fun refreshBalanceAfterFifteenMinutes() {
        if (refreshLoop != null) return
        refreshLoop = viewModelScope.launch(Dispatchers.Default) {
           while (true){
               // 15 × 1000 × 60 = 900,000 ms, which is fifteen minutes. The first refresh comes
               // only after the first wait, and the loop ends when viewModelScope is cancelled.
               delay(15 * 1000 * 60L)
               refreshBalance()
           }
        }
    }
}
