// Stand-in for Firebase Auth's FirebaseAuthInvalidCredentialsException (com.google.firebase.auth): only the members the app calls.
package com.google.firebase.auth;

public class FirebaseAuthInvalidCredentialsException extends FirebaseAuthException {
    public FirebaseAuthInvalidCredentialsException(String errorCode, String detailMessage) {
        super(errorCode, detailMessage);
    }
}
