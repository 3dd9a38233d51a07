// Stand-in for Firebase Auth's FirebaseAuth (com.google.firebase.auth): only the members the app calls.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Signs in with a phone credential checked against the codes that PhoneAuthProvider sent. */
public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseAuth() {}

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        // The library also signs in with email, Google and other credentials, but this stub
        // rejects every non-phone credential with ERROR_INVALID_CREDENTIAL.
        if (!(credential instanceof PhoneAuthCredential)) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException(
                    "ERROR_INVALID_CREDENTIAL", "Only phone credentials can be used here."));
        }
        PhoneAuthCredential phone = (PhoneAuthCredential) credential;
        try {
            final FirebaseUser user = new FirebaseUser(PhoneAuthProvider.check(phone.verificationId, phone.getSmsCode()));
            AuthResult result = new AuthResult() {
                @Override
                public FirebaseUser getUser() {
                    return user;
                }
            };
            return Tasks.forResult(result);
        } catch (FirebaseAuthException e) {
            return Tasks.forException(e);
        }
    }
}
