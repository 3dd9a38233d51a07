/*
 * Offers that fixed name through a Dagger Provider. get delegates to provide, which makes Dagger
 * throw if the name were null.
 */
package app.auth;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginViewModelNameProvider implements Provider {
    public static String provide() {
        return Preconditions.checkNotNullFromProvides(LoginViewModelName.getName());
    }

    @Override
    public Object get() {
        return provide();
    }
}
