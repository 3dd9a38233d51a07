package com.google.android.gms.auth.api.signin;

import android.content.Context;

/**
 * Stand-in for Google Sign-In (not served here): the device's signed-in Google account, whose
 * email is the system property stub.google.email (default google.user@example.com).
 */
public final class GoogleSignIn {
    private GoogleSignIn() {}

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        String email = System.getProperty("stub.google.email", "google.user@example.com");
        return new GoogleSignInAccount(email, email.substring(0, email.indexOf('@')));
    }
}
