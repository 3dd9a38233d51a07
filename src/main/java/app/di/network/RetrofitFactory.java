/*
 * Dagger-style static provider that wraps a given OkHttpClient in a Retrofit through
 * NetworkModule.createRetrofit, with a null check.
 */
package app.di.network;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitFactory
{
    public RetrofitFactory()
    {
    }

    public static Retrofit provideRetrofit(OkHttpClient okhttpclient)
    {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.createRetrofit(okhttpclient));
    }
}
