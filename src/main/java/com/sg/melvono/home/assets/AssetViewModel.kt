/*
 * Holds the assets screen state as one AssetState merged from balance history, the selected chart
 * range and the session token. It also offers calls that fetch the connected wallet, load balance
 * history and run disConnectMetamask through UserRepository. loadBalanceHistory only starts the
 * repository load, and its results arrive through balanceHistoryLiveData and are folded into
 * uiState. Wallet and disconnect results are posted to their own LiveData, and errors go to the
 * base class handleError.
 */
package com.sg.melvono.home.assets

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import com.sg.melvono.model.BalanceHistoryData
import com.sg.melvono.model.ResponseConnectedWallet
import com.sg.melvono.model.UserInfo
import app.network.Resource
import app.repository.UserRepository
import app.home.assets.AssetState
import app.home.assets.copy
import app.common.SessionStore
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@HiltViewModel
class AssetViewModel @Inject constructor(
    private val userRepository: UserRepository,
) : BaseViewModel() {
    /**
     * Reads the session-wide store, so updates made elsewhere in the app show up here too.
     */
    val userInfoLiveData: MutableLiveData<UserInfo>
        get() = SessionStore.userInfoLiveData

    private val successLiveData = MutableLiveData<Boolean>()
    private val connectedWalletLiveData = MutableLiveData<ResponseConnectedWallet>()
    /**
     * Chart range index, starting at 1; the screen writes to it and each value is copied into
     * AssetState.positionTab.
     */
    val selectedRangeLiveData: MutableLiveData<Int> = MutableLiveData(1)

    /**
     * Sources only deliver while uiState has an active observer, as with any MediatorLiveData.
     */
    private val uiState = MediatorLiveData<AssetState>()

    val balanceHistoryLiveData: MutableLiveData<BalanceHistoryData>
        get() = userRepository.balanceHistoryData
    
    init {
        // Seeded before any source is added, so the ?: return guards in the handlers never fire.
        uiState.value = AssetState()

        // Subscribe to balanceHistoryLiveData
        uiState.addSource(balanceHistoryLiveData) { balanceData ->
            balanceData?.let { data ->
                val isOffline = data.error != null
                val previousState = uiState.value ?: return@addSource
                // A non-null error marks the state offline; missing lists become empty ones rather
                // than null, while the y-axis details stay nullable.
                val updatedState = previousState.copy(
                    balanceHistory = data.responseBalanceHistory?.items ?: emptyList(),
                    items1W = data.responseBalanceHistory?.items1W ?: emptyList(),
                    items1M = data.responseBalanceHistory?.items1M ?: emptyList(),
                    items6M = data.responseBalanceHistory?.items6M ?: emptyList(),
                    items1Y = data.responseBalanceHistory?.items1Y ?: emptyList(),
                    yAxisValuesDetail1W = data.responseBalanceHistory?.yAxisValuesDetail1W,
                    yAxisValuesDetail1M = data.responseBalanceHistory?.yAxisValuesDetail1M,
                    yAxisValuesDetail6M = data.responseBalanceHistory?.yAxisValuesDetail6M,
                    yAxisValuesDetail1Y = data.responseBalanceHistory?.yAxisValuesDetail1Y,
                    isLoading = data.isLoading,
                    isOffline = isOffline
                )
                // Setting only when the copy differs avoids waking observers for updates that
                // change nothing.
                if (updatedState != uiState.value) {
                    uiState.value = updatedState
                }
            }
        }

        // Subscribe to selectedRangeLiveData
        uiState.addSource(selectedRangeLiveData) { range ->
            val previousState = uiState.value ?: return@addSource
            val updatedState = previousState.copy(positionTab = range)
            if (updatedState != uiState.value) {
                uiState.value = updatedState
            }
        }
        // Subscribe to errorMessageLiveData
        uiState.addSource(errorMessageLiveData) { errorMessage ->
            val previousState = uiState.value ?: return@addSource
            // isLogin follows whether the token is non-empty: a token "abc" gives true, null or ""
            // gives false.
            val updatedState = previousState.copy(isLogin = !errorMessage.isNullOrEmpty())
            if (updatedState != uiState.value) {
                uiState.value = updatedState
            }
        }
    }

    fun getUiState(): MediatorLiveData<AssetState> = uiState

    fun getSuccessLiveData(): MutableLiveData<Boolean> = successLiveData

    fun getConnectedWalletLiveData(): MutableLiveData<ResponseConnectedWallet> =
        connectedWalletLiveData

    fun connectedWallet() {
        viewModelScope.launch(Dispatchers.Main) {
            // ResourceLoading is ignored here, so no loading indicator is shown for this fetch.
            userRepository.fetchConnectedWallet().collect { result ->
                when (result) {
                    is Resource.ResourceSuccess -> {
                        // postValue works from any thread, unlike setValue, so this does not
                        // depend on the dispatcher this collects on.
                        connectedWalletLiveData.postValue(result.data.result)
                    }

                    is Resource.ResourceError -> {
                        handleError(result.error)
                    }

                    is Resource.ResourceLoading -> {

                    }
                }
            }
        }
    }

    fun loadBalanceHistory() {
        userRepository.loadBalanceHistory(viewModelScope)
    }

    fun disConnectMetamask() {
        viewModelScope.launch(Dispatchers.Main) {
            userRepository.disconnectMetamask().collect { result ->
                when (result) {
                    is Resource.ResourceSuccess -> {
                        // hideLoading runs before the result is posted, pairing with the
                        // showLoading call made on ResourceLoading.
                        hideLoading()
                        successLiveData.postValue(result.data.success)
                    }

                    is Resource.ResourceError -> {
                        hideLoading()
                        handleError(result.error)
                    }

                    is Resource.ResourceLoading -> {
                        showLoading()
                    }
                }
            }
        }
    }

    /**
     * A custom getter with no backing field, so the init block above can already use it even
     * though it is declared after it.
     */
    val errorMessageLiveData: MutableLiveData<String>
        get() = SessionStore.tokenLiveData
}
