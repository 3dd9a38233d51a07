/*
 * Dagger-style static provider that gets a ReferralApi from NetworkModule.createUserService and
 * throws NullPointerException if that returns null.
 */
package app.di.network;

import app.network.api.ReferralApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserServiceFactory
{
    public UserServiceFactory()
    {
    }

    public static ReferralApi provideUserService(Retrofit retrofit)
    {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.createUserService(retrofit));
    }
}
