/*
 * Dagger-style static provider that gets a MerchantApi from NetworkModule.createBalanceService and
 * throws NullPointerException if that returns null.
 */
package app.di.network;

import app.network.api.MerchantApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BalanceServiceFactory
{
    public BalanceServiceFactory()
    {
    }

    public static MerchantApi provideBalanceService(Retrofit retrofit)
    {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.createBalanceService(retrofit));
    }
}
