/*
 * Fetches three provider connection URLs for a given app language and publishes each through its
 * own LiveData field for the view to observe. Each loader collects a repository flow of Resource
 * states in viewModelScope, so collection stops when the ViewModel is cleared. Success writes the
 * URL, errors go to the inherited handleError, and loading states are ignored. User info is passed
 * straight through from the repository.
 */
package com.sg.melvono.home.assets.assetdetail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.network.Resource
import app.repository.UserRepository
import com.sg.melvono.model.BaseResponse
import com.sg.melvono.model.ResponseWallet
import com.sg.melvono.model.UserInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.plus

class AssetDetailViewModel(private val userRepository: UserRepository) : BaseViewModel() {


    /**
     * Each URL field is set only on a success state, and becomes null when the response has no
     * result or url.
     */
    val metaMaskUrl = MutableLiveData<String>()
    val walletConnectUrl = MutableLiveData<String>()
    val coinBaseUrl = MutableLiveData<String>()

    val loading2 = MutableLiveData<Boolean>()

    fun loadCoinBase(appLanguage: String) {
       // Collection runs on the main dispatcher because LiveData.value may only be set on the main
       // thread. Each call starts a separate collection, so two calls leave two collectors writing
       // coinBaseUrl.
       userRepository.loadConnectCoinBase(appLanguage).onEach { outcome ->
            when (outcome) {
                is Resource.ResourceSuccess -> coinBaseUrl.value = outcome.data!!.result?.url?.toString()
                is Resource.ResourceError -> {
                   if(true)
                    handleError(outcome.error)

                    outcome.error

                    outcome.data

                }

                is Resource.ResourceLoading ->{
                }
            }
        }.launchIn(viewModelScope + Dispatchers.Main )
    }

    /**
     * Same flow handling as loadCoinBase, but the result goes to metaMaskUrl.
     */
    fun loadMetaMask(appLanguage: String) {
        userRepository.loadConnectMetamask(appLanguage).onEach { outcome ->
                when (outcome) {
                    is Resource.ResourceSuccess -> metaMaskUrl.value = outcome.data!!.result?.url?.toString()
                    is Resource.ResourceError -> {
                        if (true)
                        handleError(outcome.error)

                        outcome.error

                        outcome.data

                    }

                    is Resource.ResourceLoading ->{
                    }

                }
            }.launchIn(viewModelScope + Dispatchers.Main)
    }

    /**
     * Same flow handling as loadCoinBase, but the result goes to walletConnectUrl.
     */
    fun loadWalletConnect(appLanguage: String) {
        userRepository.loadConnectWalletConnect(appLanguage).onEach { outcome ->
                when (outcome) {
                    is Resource.ResourceSuccess -> walletConnectUrl.value = outcome.data!!.result?.url?.toString()
                    is Resource.ResourceError -> {
                        if (true)
                        handleError(outcome.error)

                        outcome.error

                        outcome.data

                    }

                    is Resource.ResourceLoading ->{
                    }

                }
            }.launchIn(viewModelScope + Dispatchers.Main)
    }


    /**
     * Returns whatever LiveData the repository supplies, so its updates come from the repository
     * rather than from this ViewModel.
     */
    fun getUserInfo(): MutableLiveData<UserInfo> {

        return userRepository.getUserInfo()

    }

}
