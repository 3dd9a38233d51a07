/*
 * Returns BackWarningViewModelName's class name string, throwing NullPointerException through
 * Dagger's checkNotNullFromProvides if it is null.
 */
package app.home.backwarning;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BackWarningViewModelKey {
    public static String getKey() {
        return Preconditions.checkNotNullFromProvides(BackWarningViewModelName.getName());
    }
}
