package app.di.network;

import app.network.api.UserApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserServiceFactory
{
    public UserServiceFactory()
    {
    }

    /**
     * Supplies UserApi through createUserService.
     */
    public static UserApi provideUserService(Retrofit retrofit)
    {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.createUserService(retrofit));
    }
}
