/*
 * Interface with one method, inject, taking a VerifyEmailCompleteFragment instance.
 */
package app.auth.register.verifyemailcomplete;

import com.sg.melvono.auth.register.verifyemailcomplete.VerifyEmailCompleteFragment;

public interface VerifyEmailCompleteInjector {
    void inject(VerifyEmailCompleteFragment instance);
}
