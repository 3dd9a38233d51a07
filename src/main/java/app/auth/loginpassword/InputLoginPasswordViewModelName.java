/*
 * Holds the fully qualified class name of the login-password view model as a string.
 */
package app.auth.loginpassword;

public final class InputLoginPasswordViewModelName {
    public static final String getViewModelName() {
        return "com.sg.melvono.auth.loginpassword.InputLoginPasswordViewModel";
    }
}
