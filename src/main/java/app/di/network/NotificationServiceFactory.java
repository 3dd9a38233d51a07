package app.di.network;

import app.network.api.NewsApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NotificationServiceFactory
{
    public NotificationServiceFactory()
    {
    }

    /**
     * Supplies NewsApi through createNotificationService.
     */
    public static NewsApi provideNotificationService(Retrofit retrofit)
    {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.createNotificationService(retrofit));
    }
}
