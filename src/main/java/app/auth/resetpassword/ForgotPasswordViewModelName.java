package app.auth.resetpassword;

public final class ForgotPasswordViewModelName {
    /**
     * Literal class name; renaming the view model will not update it.
     */
    public static final String getViewModelName() {
        return "com.sg.melvono.auth.resetpassword.ForgotPasswordViewModel";
    }
}
