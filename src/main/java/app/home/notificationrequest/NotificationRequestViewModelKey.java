/*
 * Returns NotificationRequestViewModelName's class name string, throwing NullPointerException
 * through Dagger's checkNotNullFromProvides if it is null.
 */
package app.home.notificationrequest;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationRequestViewModelKey {
    public static String getKey() {
        return Preconditions.checkNotNullFromProvides(NotificationRequestViewModelName.getName());
    }
}
