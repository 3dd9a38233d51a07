// Stand-in for Firebase Auth's PhoneAuthProvider (com.google.firebase.auth): only the members the app calls.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * "Sends" a 6-digit code by writing it to the log (tag PhoneAuthStandIn) and keeps it for the
 * verification id it hands to onCodeSent; a credential signs in when its code matches.
 */
public class PhoneAuthProvider {
    static final String TAG = "PhoneAuthStandIn";
    /** How long a sent code can be used. */
    static final long CODE_LIFETIME_MILLIS = 10 * 60 * 1000L;

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Map<String, Sent> SENT = new HashMap<>();
    private static final Map<String, String> LAST_CODE = new HashMap<>();

    private static final class Sent {
        final String phoneNumber;
        final String code;
        final long at;

        Sent(String phoneNumber, String code, long at) {
            this.phoneNumber = phoneNumber;
            this.code = code;
            this.at = at;
        }
    }

    private PhoneAuthProvider() {}

    public abstract static class OnVerificationStateChangedCallbacks {
        public void onCodeSent(String verificationId, ForceResendingToken token) {}

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException exception);
    }

    public static class ForceResendingToken {
        ForceResendingToken() {}
    }

    /** An E.164 number ("+" and 7 to 15 digits) gets a code; any other fails with ERROR_INVALID_PHONE_NUMBER. Callbacks run on the main thread. */
    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        final OnVerificationStateChangedCallbacks callbacks = options.callbacks;
        final String phoneNumber = options.phoneNumber.replace(" ", "");
        Handler main = new Handler(Looper.getMainLooper());
        if (!phoneNumber.matches("\\+[1-9][0-9]{6,14}")) {
            main.post(() -> callbacks.onVerificationFailed(new FirebaseAuthInvalidCredentialsException(
                    "ERROR_INVALID_PHONE_NUMBER", "The phone number is not valid: " + options.phoneNumber)));
            return;
        }
        final String verificationId = UUID.randomUUID().toString();
        final String code = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1_000_000));
        synchronized (SENT) {
            SENT.put(verificationId, new Sent(phoneNumber, code, SystemClock.elapsedRealtime()));
            LAST_CODE.put(phoneNumber, code);
        }
        Log.i(TAG, "verification code for " + phoneNumber + ": " + code);
        main.post(() -> callbacks.onCodeSent(verificationId, new ForceResendingToken()));
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        if (verificationId == null || verificationId.isEmpty()) throw new IllegalArgumentException("verificationId is empty");
        if (smsCode == null || smsCode.isEmpty()) throw new IllegalArgumentException("smsCode is empty");
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    /** For tests: the last code sent to the number, or null. */
    public static String lastCode(String phoneNumber) {
        synchronized (SENT) {
            return phoneNumber == null ? null : LAST_CODE.get(phoneNumber.replace(" ", ""));
        }
    }

    /** The phone number that the code was sent to, when it matches and has not expired. */
    static String check(String verificationId, String smsCode) throws FirebaseAuthException {
        Sent sent;
        synchronized (SENT) {
            sent = SENT.get(verificationId);
        }
        if (sent == null) {
            throw new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_ID",
                    "No verification code was sent for this request.");
        }
        if (SystemClock.elapsedRealtime() - sent.at > CODE_LIFETIME_MILLIS) {
            throw new FirebaseAuthInvalidCredentialsException("ERROR_SESSION_EXPIRED",
                    "The verification code has expired; send a new one.");
        }
        if (!sent.code.equals(smsCode)) {
            throw new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_CODE",
                    "The verification code is not correct.");
        }
        return sent.phoneNumber;
    }
}
