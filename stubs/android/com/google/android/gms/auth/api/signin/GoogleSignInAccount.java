/*
 * Builds an unsigned ID token with an empty signature, unlike Google Sign-In, whose tokens are
 * Google-signed.
 */
package com.google.android.gms.auth.api.signin;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** Stand-in: a signed-in account whose ID token is JWT-shaped (claims sub, email, name). */
public final class GoogleSignInAccount {
    private final String email;
    private final String displayName;

    GoogleSignInAccount(String email, String displayName) {
        this.email = email;
        this.displayName = displayName;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getIdToken() {
        String claims = "{\"sub\":\"google-" + email + "\",\"email\":\"" + email + "\",\"name\":\"" + displayName + "\"}";
        int flags = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;
        return Base64.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8), flags) + "."
                + Base64.encodeToString(claims.getBytes(StandardCharsets.UTF_8), flags) + ".";
    }
}
