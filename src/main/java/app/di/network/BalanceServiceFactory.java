package app.di.network;

import app.network.api.ReferralApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BalanceServiceFactory
{
    public BalanceServiceFactory()
    {
    }

    /**
     * Supplies ReferralApi through createBalanceService.
     */
    public static ReferralApi provideBalanceService(Retrofit retrofit)
    {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.createBalanceService(retrofit));
    }
}
