/*
 * Returns one fixed, fully qualified view-model class name string.
 */
package app.auth;

public final class LoginViewModelName {
    public static String getName() {
        return "com.sg.melvono.auth.LoginViewModel";
    }
}
