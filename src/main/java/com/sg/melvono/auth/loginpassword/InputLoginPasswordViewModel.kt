package com.sg.melvono.auth.loginpassword

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.repository.UserRepository
import f.f.e.l
import k.a.y0
import kotlinx.coroutines.launch

class InputLoginPasswordViewModel @ViewModelInject constructor(
    private val userRepository: UserRepository
) : BaseViewModel() {

    private val passwordTokenLiveData =  SingleLiveEvent<String>()
    val passwordToken: SingleLiveEvent<String> get() = passwordTokenLiveData

    /**
     * パスワード検証
     */
    fun startValidatePassword(loginPassword: l) {
        // Each call starts its own coroutine and collector. Taps spaced beyond the debounce window
        // can run validations side by side.
        viewModelScope.launch(y0.c()) {
            userRepository.validatePassword(loginPassword).collect(PasswordValidationCollector(this@InputLoginPasswordViewModel))
        }
    }
}
