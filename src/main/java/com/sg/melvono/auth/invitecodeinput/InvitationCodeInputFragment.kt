/*
 * Collects an optional referral code during account registration and sends it with the email
 * activation request. The fragment shares the activity's LoginViewModel, reads the prefilled code
 * from referralStorage and, when one is present, locks the code field. On submit, the entered code
 * (uppercased) or a skip flag is written into referralStorage, which is then passed to
 * activeEmail. Two observers react to the result: a greeting opens the completion screen, and a
 * referral error code shows a dialog that discards the code and unlocks the field. referralStorage
 * must be set before setupViews runs, or nothing is prefilled and submitting sends nothing.
 */
package com.sg.melvono.auth.invitecodeinput

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.sg.melvono.auth.LoginViewModel
import app.common.DebouncedClickListener
import app.common.PreferencesStore
import app.common.setToolbarTitleRes
import app.ui.binding.InviteCodeInputBinding as InviteCodeInputFragmentBinding
import com.socialgood_foundation.sg_app_android.R
import dagger.hilt.android.AndroidEntryPoint
import com.google.gson.JsonObject

/**
 * 招待コード入力画面
 */
@AndroidEntryPoint
class InvitationCodeInputFragment: Hilt_InvitationCodeInputFragment<LoginViewModel, InviteCodeInputFragmentBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> InviteCodeInputFragmentBinding
        get() = InviteCodeInputFragmentBinding::inflate

    override val viewModelClass: Class<LoginViewModel>
        get() = LoginViewModel::class.java

    /**
     * The request payload, changed in place by the submit listener and the error dialog, so each
     * change carries into the next submit; while it is null, submit skips the activeEmail call.
     */
    var referralStorage: JsonObject? = null

    // 招待コード（取得）
    private var referralCode: String? = null

    /**
     * Scoping to the activity makes this fragment share one LoginViewModel instance, and its
     * LiveData, with the other screens of the same activity.
     */
    override fun initViewModel() {
        // 上位の ViewModel を利用する
        viewModel = ViewModelProvider(requireActivity())[LoginViewModel::class.java]
    }

    /**
     * referralCode must be read before prefillReferralCode runs, because prefill decides from it
     * whether to lock the code field.
     */
    override fun setupViews(savedInstanceState: Bundle?) {
        // Toolbar の設定
        with(binding.layoutToolbar.toolbar) {
            setToolbarTitleRes(R.string.common_account_registration)
            inflateMenu(R.menu.menu_close)
        }
        // 招待コードを取得
        referralCode = referralStorage?.get("referralCode")?.asString
        // 事前入力を行う
        prefillReferralCode()
        // 送信ボタンをクリックした時
        binding.btnRegister.setOnClickListener(ReferralSubmitClickListener(800L, this))
        // 登録完了時の挨拶文を監視
        viewModel.emailEvent.observe(viewLifecycleOwner, { onGreetingChanged(it) })
        // 紹介コードの不備を監視
        viewModel.referralLiveData.observe(viewLifecycleOwner, { onReferralError(it) })
    }

    private fun onGreetingChanged(greeting: String?) {
        // The greeting is written before the emptiness check, so an empty value is also handed to
        // the store; only a non-empty one opens the completion screen.
        PreferencesStore.put("REGISTRAION_COMPLETION_GREETING_TEXT", greeting)
        if (!greeting.isNullOrEmpty()) {
            navigationListener.homeView.showRegistrationCompletion()
        }
    }

    private fun onReferralError(errorCode: String?) {
        // Only "1022" and "1024" map to a message; any other code, null included, gives an empty
        // message, yet the dialog is still shown.
        val message = when (errorCode) {
            "1022" -> getString(R.string.error_message_referral_code_invalid)
            "1024" -> getString(R.string.error_message_referral_campaign_expired)
            else -> ""
        }
        // The dialog can't be cancelled, so the cleanup in the OK handler runs before the user can
        // continue.
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.common_notice)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(getString(R.string.common_ok)) { _, _ ->
                // 不備のある紹介コードを破棄する
                PreferencesStore.remove("REFERRAL_CODE")
                // Dropping the code from the payload as well as the field keeps the rejected value
                // out of the next request unless the user types a new one.
                referralStorage?.remove("referralCode")
                // Set to empty rather than null; both count as blank, so a later prefill will not
                // lock the field again.
                referralCode = ""
                // 入力欄を空にして手動入力を可能に戻す
                binding.invitationCodeInput.setText("")
                // This undoes the disable from prefill, but the transparent background set there
                // stays in place.
                binding.invitationCodeInput.isEnabled = true
            }
            .create()
            .show()
    }

    fun prefillReferralCode() {
        with(binding) {
            // Email の事前入力を行う
            emailInput.setText(viewModel.temporaryEmailLiveData.value ?: "")
            // The email field is locked every time, whether or not a referral code exists.
            emailInput.isEnabled = false
            // 招待コードの事前入力を行う
            if (!referralCode.isNullOrBlank()) {
                // 事前入力して且つ手動入力を実質不可能にする
                invitationCodeInput.setText(referralCode)
                // disable になってるように見せるため、 EditText の背景の bottom line を非表示に
                invitationCodeInput.setBackgroundResource(android.R.color.transparent)
                // 事前入力コードだけのため、編集を disable にする
                invitationCodeInput.isEnabled = false
            }
        }
    }

    /**
     * 「登録」ボタンタップ時の処理
     */
    private class ReferralSubmitClickListener(timeout: Long, private val fragment: InvitationCodeInputFragment): DebouncedClickListener(timeout) {
        override fun onDebouncedClick(view: View) {
            // Prefilled codes are read from the same disabled field, so they are sent too. Text is
            // uppercased but not trimmed, so "abc" becomes "ABC" and a field holding only spaces
            // is not empty and is sent as a code.
            val enteredInvitationCode = fragment.binding.invitationCodeInput.text.toString().uppercase()
            // An empty field means the user skipped: the code is removed and skipReferralCode is
            // set to true.
            if (enteredInvitationCode.isEmpty()) {
                fragment.referralStorage?.remove("referralCode")
                // スキップフラグを立てる
                fragment.referralStorage?.addProperty("skipReferralCode", true)
                // 紹介コードのスキップの確定
                fragment.referralStorage?.let { fragment.viewModel.activeEmail(it) }
            } else {
                // addProperty replaces any existing referralCode, including a prefilled one.
                fragment.referralStorage?.addProperty("referralCode", enteredInvitationCode)
                // スキップフラグを降ろす
                fragment.referralStorage?.addProperty("skipReferralCode", false)
                // 紹介コードの確定
                fragment.referralStorage?.let { fragment.viewModel.activeEmail(it) }
            }
        }
    }
}
