// Stand-in for Firebase Auth's FirebaseUser (com.google.firebase.auth): only the members the app calls.
package com.google.firebase.auth;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/** A user signed in by phone number. */
public class FirebaseUser {
    private final String uid;
    private final String phoneNumber;

    FirebaseUser(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        this.uid = UUID.nameUUIDFromBytes(("phone:" + phoneNumber).getBytes(StandardCharsets.UTF_8)).toString();
    }

    /**
     * A JWT-shaped ID token (header.payload.signature, base64url) whose payload carries the
     * "phone_number" and "sub" claims; it is not signed (alg "none").
     */
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        long now = System.currentTimeMillis() / 1000;
        try {
            JSONObject header = new JSONObject().put("alg", "none").put("typ", "JWT");
            JSONObject claims = new JSONObject()
                    .put("sub", uid)
                    .put("phone_number", phoneNumber)
                    .put("iat", now)
                    .put("exp", now + 3600);
            return Tasks.forResult(new GetTokenResult(part(header) + "." + part(claims) + ".unsigned"));
        } catch (JSONException e) {
            return Tasks.forException(e);
        }
    }

    private static String part(JSONObject json) {
        int flags = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;
        return Base64.encodeToString(json.toString().getBytes(StandardCharsets.UTF_8), flags);
    }
}
