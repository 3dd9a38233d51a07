/*
 * Dagger-style static provider that gets a NewsApi from NetworkModule.createTransactionService and
 * throws NullPointerException if that returns null.
 */
package app.di.network;

import app.network.api.NewsApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class TransactionServiceFactory
{
    public TransactionServiceFactory()
    {
    }

    public static NewsApi provideTransactionService(Retrofit retrofit)
    {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.createTransactionService(retrofit));
    }
}
