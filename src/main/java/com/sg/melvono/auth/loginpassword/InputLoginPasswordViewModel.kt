/*
 * Runs password validation through UserRepository and exposes the resulting token as a
 * SingleLiveEvent, so an observer gets each token once. PasswordValidationCollector handles the
 * flow's states and posts the token back through passwordToken.
 */
package com.sg.melvono.auth.loginpassword

import javax.inject.Inject as ViewModelInject
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.repository.UserRepository
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InputLoginPasswordViewModel @ViewModelInject constructor(
    private val userRepository: UserRepository
) : BaseViewModel() {

    private val passwordTokenLiveData =  SingleLiveEvent<String>()
    val passwordToken: SingleLiveEvent<String> get() = passwordTokenLiveData

    /**
     * パスワード検証
     */
    fun startValidatePassword(loginPassword: JsonObject) {
        // Running in viewModelScope cancels the collection when the ViewModel is cleared; this
        // runs on Main, and the collector uses postValue.
        viewModelScope.launch(Dispatchers.Main) {
            userRepository.validatePassword(loginPassword).collect(PasswordValidationCollector(this@InputLoginPasswordViewModel))
        }
    }
}
