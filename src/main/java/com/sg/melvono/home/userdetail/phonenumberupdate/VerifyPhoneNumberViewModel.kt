/*
 * Changes the user's phone number after proving ownership by SMS through Firebase phone auth, then
 * posts the new proof to the backend through UserRepository. sendVerificationCode builds one
 * callbacks object, and resendVerificationCode reuses it; onCodeSent stores the verification id
 * and resend token. A completed verification either auto-fills the SMS code or signs in directly.
 * signInWithCredential then fetches a fresh Firebase ID token and hands it, with passwordToken, to
 * updatePhone. updatePhone collects the repository flow and writes the new number into
 * SessionStore. The isProcessing flag is shared by the callbacks so that each attempt is finished
 * only once.
 */
package com.sg.melvono.home.userdetail.phonenumberupdate

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.ErrorState
import app.base.SingleLiveEvent
import app.common.AppRatingHelper
import app.common.ErrorMessages
import app.common.SessionStore
import app.common.getAppString
import app.network.Resource
import app.repository.UserRepository
import com.google.firebase.FirebaseException
import com.google.firebase.FirebaseNetworkException
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.google.gson.JsonObject
import com.sg.melvono.model.PhoneRegionInfo
import com.socialgood_foundation.sg_app_android.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class VerifyPhoneNumberViewModel(private val userRepository: UserRepository) : BaseViewModel() {
    /**
     * Created by sendVerificationCode; resendVerificationCode does nothing until this is
     * initialized.
     */
    private lateinit var callbackVerifyPhoneNumber: PhoneAuthProvider.OnVerificationStateChangedCallbacks
    /**
     * Assigned only in onCodeSent when the verification id is non-empty, and read by
     * resendVerificationCode.
     */
    private lateinit var forceResendingToken: PhoneAuthProvider.ForceResendingToken
    /**
     * Chooses which signal onCodeSent fires: false emits navigation, true emits codeSent.
     */
    var isResend = false
        private set
    /**
     * Set true when each send or resend starts, and set false once onVerificationCompleted or
     * onVerificationFailed has handled it; both callbacks return early while it is false, but
     * onCodeSent does not check it.
     */
    var isProcessing = false

    /**
     * Joined after phoneRegionInfo's calling code and compared with the number being verified; for
     * example "+81" and "9012345678" must equal "+819012345678".
     */
    val countryCode = MutableLiveData<String>()
    val phoneRegionInfo = MutableLiveData<PhoneRegionInfo>()
    val phoneUpdated = SingleLiveEvent<Boolean>()

    /**
     * Receives an SMS code that Play services retrieved automatically.
     */
    val autoFillCode = MutableLiveData<String>()
    /**
     * Sent to the backend as "passwordToken"; its value is read only at the moment the token
     * request succeeds.
     */
    val passwordToken = MutableLiveData<String>()

    /**
     * Stays empty until onCodeSent receives a non-empty id.
     */
    var verificationId: String = ""

    /**
     * Fires only for resends; a first send emits navigation instead.
     */
    val codeSent = SingleLiveEvent<Boolean>()

    /** Message of the error with code 1021 */
    private val errorMessage7 = SingleLiveEvent<String>()
    fun getErrorMessage7() = errorMessage7

    /**
     * Starts a fresh attempt, replacing the callbacks object so that later resends report through
     * this attempt's handlers.
     */
    fun sendVerificationCode(phoneNumber: String, activity: Activity) {
        isResend = false
        isProcessing = true
        showLoading()

        callbackVerifyPhoneNumber = object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
            override fun onCodeSent(verificationId: String, token: PhoneAuthProvider.ForceResendingToken) {
                hideLoading()
                // An empty id is reported as a generic error and leaves the stored id and token
                // unchanged.
                if (verificationId.isEmpty()) {
                    errorMessage.value = getAppString(R.string.error_message_generic)
                } else {
                    this@VerifyPhoneNumberViewModel.verificationId = verificationId
                    forceResendingToken = token
                    if (!isResend) {
                        navigation.value = ErrorState.Failure.INSTANCE
                    } else {
                        codeSent.value = true
                    }
                }
            }

            override fun onVerificationCompleted(credential: PhoneAuthCredential) {
                // This callback will be invoked in two situations:
                // 1 - Instant verification. In some cases the phone number can be instantly
                //     verified without needing to send or enter a verification code.
                // 2 - Auto-retrieval. On some devices Google Play services can automatically
                //     detect the incoming verification SMS and perform verification without
                //     user action.
                if (phoneRegionInfo.value?.countryCallingCode + countryCode.value != phoneNumber) {
                    // Ignores a completion for a number other than the one currently entered; if
                    // either LiveData is null, the joined string contains "null" and never
                    // matches.
                    return
                }
                // Drops completions that arrive after this attempt was already completed or
                // failed.
                if (!isProcessing) {
                    return
                }
                hideLoading()
                val smsCode = credential.smsCode
                // Instant verification carries no SMS code, so the credential is used directly;
                // otherwise the code is handed to the UI.
                if (smsCode.isNullOrEmpty()) {
                    signInWithCredential(credential)
                } else {
                    autoFillCode.value = smsCode
                }

                isProcessing = false
            }

            override fun onVerificationFailed(exception: FirebaseException) {
                // This callback is invoked in an invalid request for verification is made,
                // for instance if the the phone number format is not valid.
                if (!isProcessing) return
                // Loading is hidden only while an attempt is active, so a late failure does not
                // disturb a finished flow.
                hideLoading()
                // Too-many-requests and invalid-credential errors are looked up by key in
                // ErrorMessages; network errors get the offline text, and anything else gets the
                // generic text.
                when (exception) {
                    is FirebaseTooManyRequestsException -> errorMessage.value = ErrorMessages.instance.getApiErrorMessage(
                        "17010"
                    )
                    is FirebaseAuthInvalidCredentialsException -> errorMessage.value = ErrorMessages.instance.getApiErrorMessage(
                        "17042"
                    )
                    is FirebaseNetworkException -> errorMessage.value = getAppString(R.string.error_message_offline)
                    else -> errorMessage.value = getAppString(R.string.error_message_generic)
                }
                isProcessing = false
            }
        }

        // Within the 60-second timeout Firebase may auto-retrieve the SMS code and call
        // onVerificationCompleted.
        val options = PhoneAuthOptions.newBuilder(Firebase.auth)
            .setPhoneNumber(phoneNumber)
            .setTimeout(60L, TimeUnit.SECONDS)
            .setActivity(activity)
            .setCallbacks(callbackVerifyPhoneNumber)
            .build()

        PhoneAuthProvider.verifyPhoneNumber(options)
    }

    /**
     * Passes the stored resend token so that Firebase sends a new SMS rather than reusing the
     * pending one.
     */
    fun resendVerificationCode(phoneNumber: String, activity: Activity) {
        if (::callbackVerifyPhoneNumber.isInitialized) {
            isResend = true
            isProcessing = true
            showLoading()

            PhoneAuthProvider.verifyPhoneNumber(
                PhoneAuthOptions.newBuilder(Firebase.auth)
                    .setPhoneNumber(phoneNumber)     // Phone number to verify
                    .setTimeout(60L, TimeUnit.SECONDS)   // Timeout and unit
                    .setActivity(activity)               // Activity (for callback binding)
                    .setCallbacks(callbackVerifyPhoneNumber) // OnVerificationStateChangedCallbacks
                    .setForceResendingToken(forceResendingToken) // Force Resending Token from callbacks
                    .build())
        }
    }

    /**
     * Either called from onVerificationCompleted or with a credential the caller builds from
     * verificationId and the typed code.
     */
    fun signInWithCredential(credential: PhoneAuthCredential) {
        showLoading()

        // Listeners run on the main executor because the LiveData `.value` setters must be called
        // on the main thread.
        Firebase.auth.signInWithCredential(credential)
            .addOnCompleteListener(Dispatchers.Main.asExecutor()) { task ->
                if (task.isSuccessful) {
                    val user: FirebaseUser? = task.result?.user
                    showLoading()
                    // Passing true forces a token refresh, so the backend receives a token from
                    // this fresh sign-in.
                    user?.getIdToken(true)
                        ?.addOnCompleteListener { tokenTask ->
                            if (tokenTask.isSuccessful) {
                                // Gson stores a null passwordToken or token as JSON null rather
                                // than omitting the key.
                                val inputVerifyUpdatePhone = JsonObject().apply {
                                    addProperty("passwordToken", passwordToken.value)
                                    addProperty("accessToken", tokenTask.result?.token)
                                }
                                updatePhone(inputVerifyUpdatePhone)
                            } else {
                                hideLoading()
                                errorMessage.value = getAppString(R.string.error_message_generic)
                            }
                        }
                } else {
                    hideLoading()
                    if (task.exception is FirebaseAuthInvalidCredentialsException) {
                        val error = task.exception as FirebaseAuthInvalidCredentialsException
                        // An expired session and a wrong code produce different messages; other
                        // credential error codes fall into the invalid-code message.
                        when (error.errorCode) {
                            "ERROR_SESSION_EXPIRED" -> errorMessage.value =
                                getAppString(R.string.error_message_verification_code_expired)
                            else -> errorMessage.value =
                                getAppString(R.string.error_message_verification_code_invalid)
                        }
                    }
                }
            }
            .addOnFailureListener(Dispatchers.Main.asExecutor()) { exception ->
                if (exception is FirebaseNetworkException) {
                    // Non-network failures show Firebase's own exception message.
                    errorMessage.value = getAppString(R.string.error_message_offline)
                } else {
                    errorMessage.value = exception.message
                }
            }
    }

    /**
     * The repository flow is created before launch and collected on Main, so every emission
     * updates LiveData on the main thread.
     */
    fun updatePhone(inputVerifyUpdatePhone: JsonObject) {
        val dataFlow = userRepository.verifyUpdatePhone(inputVerifyUpdatePhone)
        viewModelScope.launch(Dispatchers.Main) {
            dataFlow.collect { response ->
                when (response) {
                    is Resource.ResourceSuccess -> {
                        hideLoading()

                        // Save data to SessionStore
                        val userInfo = SessionStore.instance.userInfo
                        // The number returned by the server, not the one typed, is cached in the
                        // session.
                        userInfo?.telephoneNumber = response.data.result?.telephoneNumber
                        SessionStore.instance.saveUserInfo(userInfo)

                        // Observers are notified before the user attribute is sent, right after
                        // the session is saved.
                        phoneUpdated.value = true

                        // Send telephone number as a user attribute
                        AppRatingHelper.INSTANCE.setUserAttribute(
                            "telephoneNumber",
                            response.data.result?.telephoneNumber ?: ""
                        )
                    }
                    is Resource.ResourceError -> {
                        hideLoading()
                        when {
                            // Error "1021" goes to its own event so the UI can show a dedicated
                            // message; all other errors go to the shared handleError.
                            response.error.message == "1021" -> {
                                errorMessage7.value = response.error.message
                            }
                            else -> {
                                handleError(response.error)
                            }
                        }
                    }
                    is Resource.ResourceLoading -> showLoading()
                }
            }
        }
    }
}
