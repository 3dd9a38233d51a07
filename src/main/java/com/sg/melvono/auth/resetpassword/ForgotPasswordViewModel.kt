/*
 * Holds the forgot-password form state and runs the three reset-password requests. Five input
 * LiveData feed one MediatorLiveData, whose source callbacks each copy the current
 * ForgotPasswordRule with one constructor argument replaced. Each request collects a repository
 * flow on the main dispatcher. It shows the loader while loading and hides it on success or error.
 * startResetPassword also writes the server result into passwordInput, which then updates
 * formState through that input's source.
 */
package com.sg.melvono.auth.resetpassword

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth.resetpassword.ForgotPasswordRule
import app.base.BaseViewModel
import app.base.ResultState
import app.base.SingleLiveEvent
import app.network.Resource
import app.repository.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import com.google.gson.JsonObject
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@HiltViewModel
class ForgotPasswordViewModel @Inject constructor(private val userRepository: UserRepository) : BaseViewModel() {

    val passwordInput = MutableLiveData<String>()

    val emailInput = MutableLiveData<String>()

    val newPasswordInput = MutableLiveData<String>()

    val codeInput = MutableLiveData<String>()

    val confirmPasswordInput = MutableLiveData<String>()

    val successFlag = SingleLiveEvent<Boolean>()

    val errorMessage2 = SingleLiveEvent<String?>()

    /**
     * Stays non-null after init, because every setter copies from the current value and does
     * nothing when that value is null.
     */
    val formState = MediatorLiveData<ForgotPasswordRule>()

    /**
     * The default rule has to exist before the sources fire. Otherwise each setter's let yields
     * null, the null rule equals the null value, and formState never updates.
     */
    init {
        formState.value = ForgotPasswordRule()
        with(formState) {
            addSource(emailInput) { setEmail(this, it) }
            addSource(passwordInput) { setPassword(this, it) }
            addSource(newPasswordInput) { setNewPassword(this, it) }
            addSource(codeInput) { setCode(this, it) }
            addSource(confirmPasswordInput) { setConfirmPassword(this, it) }
        }
    }

    /**
     * A null input is ignored, so the rule keeps its last value for that field. The rule is
     * rebuilt by position, so reordering ForgotPasswordRule's constructor changes which field each
     * input lands in. The != check uses the rule's equals; when it reports equal, formState is not
     * reassigned and observers are not notified.
     */
    private fun setCode(liveData: MediatorLiveData<ForgotPasswordRule>, value: String?) {
        if (value == null) return
        val rule = liveData.value?.let { ForgotPasswordRule(it.email, it.token, it.verificationCode, value, it.passwordConfirm) }
        if (rule != liveData.value) liveData.value = rule
    }

    private fun setConfirmPassword(
        liveData: MediatorLiveData<ForgotPasswordRule>,
        value: String?
    ) {
        if (value == null) return
        val rule = liveData.value?.let { ForgotPasswordRule(it.email, it.token, it.verificationCode, it.password, value) }
        if (rule != liveData.value) liveData.value = rule
    }

    private fun setEmail(liveData: MediatorLiveData<ForgotPasswordRule>, value: String?) {
        if (value == null) return
        val rule = liveData.value?.let { ForgotPasswordRule(value, it.token, it.verificationCode, it.password, it.passwordConfirm) }
        if (rule != liveData.value) liveData.value = rule
    }

    private fun setPassword(liveData: MediatorLiveData<ForgotPasswordRule>, value: String?) {
        if (value == null) return
        val rule = liveData.value?.let { ForgotPasswordRule(it.email, value, it.verificationCode, it.password, it.passwordConfirm) }
        if (rule != liveData.value) liveData.value = rule
    }

    private fun setNewPassword(liveData: MediatorLiveData<ForgotPasswordRule>, value: String?) {
        if (value == null) return
        val rule = liveData.value?.let { ForgotPasswordRule(it.email, it.token, value, it.password, it.passwordConfirm) }
        if (rule != liveData.value) liveData.value = rule
    }


    /**
     * The loader shown on ResourceLoading is hidden in both the success and error branches.
     * Success only fires successFlag, a single-shot event, so the screen reacts to it once.
     */
    fun resetPassword(request: JsonObject) {
        val response = userRepository.resetPassword(request)
        viewModelScope.launch(Dispatchers.Main) {
            response.collect { resource ->
                when (resource) {
                    is Resource.ResourceSuccess -> {
                        hideLoading()
                        val baseResp = resource.data
                        successFlag.postValue(true)
                    }

                    is Resource.ResourceError -> {
                        hideLoading()
                        val baseResp = resource.data
                        val error = resource.error
                        // Error 1006 is shown as a message instead of the generic error handling
                        if (error.message == "1006") {
                            // Observers of errorMessage2 receive the raw code string itself.
                            errorMessage2.postValue(error.message)
                        } else {
                            handleError(error)
                        }
                    }

                    is Resource.ResourceLoading -> {
                        showLoading()
                    }
                }
            }
        }
    }



    /**
     * onSuccess runs right after postValue. postValue only schedules the update on the main
     * thread, so passwordInput and formState change after onSuccess returns.
     */
    fun startResetPassword(request: JsonObject, onSuccess: () -> Unit) {
        val response = userRepository.resetPasswordStart(request)
        viewModelScope.launch(Dispatchers.Main) {
            response.collect { resource ->
                when (resource) {
                    is Resource.ResourceSuccess -> {
                        if (true) {
                            hideLoading()
                        }
                        val baseResp = resource.data
                        // The result reaches formState through setPassword, the same path as typed
                        // input; if it is null, that setter ignores it.
                        passwordInput.postValue(baseResp.result)
                        onSuccess()
                    }

                    is Resource.ResourceError -> {
                        hideLoading()
                        handleError(resource.error)
                    }

                    is Resource.ResourceLoading -> {
                        showLoading()
                    }
                }
            }
        }
    }

    /**
     * Success posts ResultState.Cancelled.INSTANCE to the navigation LiveData inherited from
     * BaseViewModel. Every error goes to handleError, with no special code as in resetPassword.
     */
    fun verifyPassword(request: JsonObject) {
        val response = userRepository.verifyPassword(request)
        viewModelScope.launch(Dispatchers.Main) {
            response.collect { resource ->
                when (resource) {
                    is Resource.ResourceSuccess -> {
                        if (true) {
                            hideLoading()
                        }
                        val baseResp = resource.data
                        navigation.postValue(ResultState.Cancelled.INSTANCE)
                    }

                    is Resource.ResourceError -> {
                        hideLoading()
                        handleError(resource.error)
                    }

                    is Resource.ResourceLoading -> {
                        showLoading()
                    }
                }
            }
        }
    }

}
