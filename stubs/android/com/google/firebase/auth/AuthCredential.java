// Stand-in for Firebase Auth's AuthCredential (com.google.firebase.auth): only the members the app calls.
package com.google.firebase.auth;

public abstract class AuthCredential {
    AuthCredential() {}
}
