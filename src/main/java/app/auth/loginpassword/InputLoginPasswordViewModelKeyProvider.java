/*
 * Supplies the login-password view model's fully qualified class name as a string key, passed
 * through a non-null check.
 */
package app.auth.loginpassword;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InputLoginPasswordViewModelKeyProvider implements Provider {
    public static final String getKey() {
        return Preconditions.checkNotNullFromProvides(InputLoginPasswordViewModelName.getViewModelName());
    }

    /**
     * Returns the same string as the static getKey.
     */
    @Override
    public Object get() {
        return getKey();
    }
}
