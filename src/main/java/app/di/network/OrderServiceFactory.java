/*
 * Dagger-style static provider that gets a ProductApi from NetworkModule.createOrderService and
 * throws NullPointerException if that returns null.
 */
package app.di.network;

import app.network.api.ProductApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class OrderServiceFactory
{
    public OrderServiceFactory()
    {
    }

    public static ProductApi provideOrderService(Retrofit retrofit)
    {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.createOrderService(retrofit));
    }
}
