/*
 * Tells sign-up from sign-in; AuthRule defaults to SIGN_UP.
 */
package app.auth;

public enum AuthType {
    SIGN_UP,
    SIGN_IN
}
