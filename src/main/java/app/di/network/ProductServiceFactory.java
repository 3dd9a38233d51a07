/*
 * Dagger-style static provider that gets a PurchaseApi from NetworkModule.createProductService and
 * throws NullPointerException if that returns null.
 */
package app.di.network;

import app.network.api.PurchaseApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProductServiceFactory
{
    public ProductServiceFactory()
    {
    }

    public static PurchaseApi provideProductService(Retrofit retrofit)
    {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.createProductService(retrofit));
    }
}
