package app.auth.resetpassword;

import com.sg.melvono.auth.resetpassword.InputEmailPasswordFragment;

/**
 * Fills the dependencies of the given reset email input fragment.
 */
public interface InputEmailPasswordInjector {
    void inject(InputEmailPasswordFragment instance);
}
