package app.di.network;

import app.network.api.ProductApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProductServiceFactory
{
    public ProductServiceFactory()
    {
    }

    /**
     * Supplies ProductApi through createProductService.
     */
    public static ProductApi provideProductService(Retrofit retrofit)
    {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.createProductService(retrofit));
    }
}
