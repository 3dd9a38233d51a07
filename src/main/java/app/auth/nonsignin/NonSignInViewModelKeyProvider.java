/*
 * Supplies the non-sign-in view model's fully qualified class name as a string key, passed through
 * a non-null check.
 */
package app.auth.nonsignin;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NonSignInViewModelKeyProvider implements Provider {
    public static final String getKey() {
        return Preconditions.checkNotNullFromProvides(NonSignInViewModelName.getViewModelName());
    }

    /**
     * Returns the same string as the static getKey.
     */
    @Override
    public Object get() {
        return getKey();
    }
}
