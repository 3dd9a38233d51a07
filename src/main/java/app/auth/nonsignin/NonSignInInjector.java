/*
 * Interface with one method, inject, taking a NonSignInFragment instance.
 */
package app.auth.nonsignin;

import com.sg.melvono.auth.nonsignin.NonSignInFragment;

public interface NonSignInInjector {
    void inject(NonSignInFragment instance);
}
