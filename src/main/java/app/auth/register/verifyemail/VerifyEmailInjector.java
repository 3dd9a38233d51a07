/*
 * Interface with one method, inject, taking a VerifyEmailFragment instance.
 */
package app.auth.register.verifyemail;

import com.sg.melvono.auth.register.verifyemail.VerifyEmailFragment;

public interface VerifyEmailInjector {
    void inject(VerifyEmailFragment instance);
}
