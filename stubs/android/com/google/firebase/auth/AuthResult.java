// Stand-in for Firebase Auth's AuthResult (com.google.firebase.auth): only the members the app calls.
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
