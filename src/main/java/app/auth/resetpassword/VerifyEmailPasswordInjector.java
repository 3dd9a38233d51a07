package app.auth.resetpassword;

import com.sg.melvono.auth.resetpassword.VerifyEmailPasswordFragment;

/**
 * Fills the dependencies of the given reset email verification fragment.
 */
public interface VerifyEmailPasswordInjector {
    void inject(VerifyEmailPasswordFragment instance);
}
