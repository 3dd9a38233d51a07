/*
 * Dagger-style static provider that gets a UserApi from NetworkModule.createNotificationService
 * and throws NullPointerException if that result is null.
 */
package app.di.network;

import app.network.api.UserApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NotificationServiceFactory
{
    public NotificationServiceFactory()
    {
    }

    public static UserApi provideNotificationService(Retrofit retrofit)
    {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.createNotificationService(retrofit));
    }
}
