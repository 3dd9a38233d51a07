/*
 * Turns each state of the password validation flow into ViewModel effects. Loading shows the
 * indicator, while success and error hide it. On success the token is posted only when both result
 * and passwordToken are non-null; otherwise no event or message is sent.
 */
package com.sg.melvono.auth.loginpassword

import app.common.getAppString
import app.network.AppError
import app.network.Resource
import com.sg.melvono.model.BaseResponse
import com.sg.melvono.model.ResponseValidatePassword
import com.socialgood_foundation.sg_app_android.R
import kotlinx.coroutines.flow.FlowCollector

/**
 * パスワード検証結果の処理
 */
internal class PasswordValidationCollector(private val model: InputLoginPasswordViewModel): FlowCollector<Resource<BaseResponse<ResponseValidatePassword>>> {
    override suspend fun emit(value: Resource<BaseResponse<ResponseValidatePassword>>) {
        when (value) {
            is Resource.ResourceSuccess -> {
                model.hideLoading()
                value.data.result?.passwordToken?.let { model.passwordToken.postValue(it.toString()) }
            }
            is Resource.ResourceError -> {
                model.hideLoading()
                // A 401 API error is treated as a wrong password and gets a fixed message; every
                // other error, including errors that are not API errors, goes to handleError.
                if (value.error is AppError.ApiError<*> && (value.error as AppError.ApiError<*>).code == 401) {
                    model.errorMessage.postValue(getAppString(R.string.error_message_password_incorrect))
                } else {
                    // API通信不備時のエラー
                    model.handleError(value.error)
                }
            }
            is Resource.ResourceLoading -> {
                model.showLoading()
            }
        }
    }
}
