/*
 * Holds the fully qualified class name of the non-sign-in view model as a string.
 */
package app.auth.nonsignin;

public final class NonSignInViewModelName {
    public static final String getViewModelName() {
        return "com.sg.melvono.auth.nonsignin.NonSignInViewModel";
    }
}
