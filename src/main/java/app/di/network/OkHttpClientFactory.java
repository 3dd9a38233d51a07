package app.di.network;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OkHttpClientFactory
{
    public OkHttpClientFactory()
    {
    }

    /**
     * Delegates to createOkHttpClient, which runs Provider new builder on every call.
     */
    public static OkHttpClient provideOkHttpClient()
    {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.createOkHttpClient());
    }
}
