/*
 * Asks for the login password and returns a password token to the code that created the screen
 * through newInstance. Submit checks that the field is not empty, encrypts the text with Crypto
 * and starts validation in the ViewModel. When the passwordToken event arrives, the back stack is
 * cleared and the callback gets the token. The close menu item also clears the back stack but
 * never calls the callback.
 */
package com.sg.melvono.auth.loginpassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sg.melvono.base.showError
import app.common.Crypto
import app.common.DebouncedClickListener
import app.ui.binding.LoginPasswordInputBinding
import com.socialgood_foundation.sg_app_android.R
import dagger.hilt.android.AndroidEntryPoint
import com.google.gson.JsonObject

@AndroidEntryPoint
class InputLoginPasswordFragment : Hilt_InputLoginPasswordFragment<InputLoginPasswordViewModel, LoginPasswordInputBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> LoginPasswordInputBinding
        get() = LoginPasswordInputBinding::inflate

    override val viewModelClass: Class<InputLoginPasswordViewModel>
        get() = InputLoginPasswordViewModel::class.java

    /**
     * Kept only as a property, not in arguments, so an instance created without newInstance has no
     * callback and any token it receives is dropped.
     */
    var callback: ((String) -> Unit)? = null

    override fun setupViews(savedInstanceState: Bundle?) {
        with(binding.toolbar) {
            // Toolbar の設定
            toolbar.inflateMenu(R.menu.menu_close)
            toolbar.setOnMenuItemClickListener {
                navigationListener.clearBackStack()
                true
            }
        }
        // パスワードトークンを取得した時
        viewModel.passwordToken.observe(viewLifecycleOwner, { token ->
            // 入力画面を閉じて、パスワードトークンを渡す
            navigationListener.clearBackStack()
            // The back stack is cleared before the callback runs, so the callback's code runs
            // after this screen has been removed.
            callback?.invoke(token)
        })
        // 次へボタンがタップされたら処理する
        binding.authenticateButton.setOnClickListener(PasswordSubmitClickListener(800L, this))
        // パスワード忘れ時に入力画面からパスワード変更画面へ
        binding.forgotPasswordText.setOnClickListener(ForgotPasswordClickListener(800L, this))
    }

    private class PasswordSubmitClickListener(timeout: Long, private val fragment: InputLoginPasswordFragment): DebouncedClickListener(timeout) {
        override fun onDebouncedClick(view: View) {
            val inputtedPassword = fragment.binding.passwordInput.text
            // An empty field shows an error and sends no request; there is no length or format
            // check.
            if (inputtedPassword.isNullOrEmpty()) {
                fragment.showError(fragment.getString(R.string.error_message_password_missing))
                return
            }
            // パスワードを暗号化して検証する
            fragment.viewModel.startValidatePassword(JsonObject().apply {
                // Only the encrypted form of the password goes into the request under "password".
                addProperty("password", Crypto.encrypt(fragment.requireContext(), fragment.binding.passwordInput.text.toString()))
            })
        }
    }

    private class ForgotPasswordClickListener(timeout: Long, private val fragment: InputLoginPasswordFragment): DebouncedClickListener(timeout) {
        override fun onDebouncedClick(view: View) {
            // パスワードリセット画面へ遷移
            fragment.navigationListener.homeView.openForgotPassword()
        }
    }

    companion object {
        /**
         * コールバックを設定したインスタンスを生成する
         */
        fun newInstance(callback: (String) -> Unit) : InputLoginPasswordFragment =
            InputLoginPasswordFragment().apply {
                this.callback = callback
            }
    }
}
