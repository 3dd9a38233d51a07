/*
 * Interface with one method, inject, taking an InputLoginPasswordFragment instance.
 */
package app.auth.loginpassword;

import com.sg.melvono.auth.loginpassword.InputLoginPasswordFragment;

public interface InputLoginPasswordInjector {
    void inject(InputLoginPasswordFragment instance);
}
