package app.di.network;

import app.network.api.PurchaseApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class OrderServiceFactory
{
    public OrderServiceFactory()
    {
    }

    /**
     * Supplies PurchaseApi through createOrderService.
     */
    public static PurchaseApi provideOrderService(Retrofit retrofit)
    {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.createOrderService(retrofit));
    }
}
