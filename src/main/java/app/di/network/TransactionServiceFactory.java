package app.di.network;

import app.network.api.TransferApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class TransactionServiceFactory
{
    public TransactionServiceFactory()
    {
    }

    /**
     * Supplies TransferApi through createTransactionService.
     */
    public static TransferApi provideTransactionService(Retrofit retrofit)
    {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.createTransactionService(retrofit));
    }
}
