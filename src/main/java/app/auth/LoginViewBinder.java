/*
 * Declares one bind step that receives a LoginFragment.
 */
package app.auth;

import com.sg.melvono.auth.LoginFragment;

public interface LoginViewBinder {
    void bind(LoginFragment loginFragment);
}
