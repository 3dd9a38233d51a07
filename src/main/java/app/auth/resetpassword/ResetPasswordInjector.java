package app.auth.resetpassword;

import com.sg.melvono.auth.resetpassword.ResetPasswordFragment;

/**
 * Fills the dependencies of the given reset password fragment.
 */
public interface ResetPasswordInjector {
    void inject(ResetPasswordFragment instance);
}
