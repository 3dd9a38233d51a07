package app.di.network;

import app.network.api.ProductApi;

import g.b.c_2;

import i.a.a;

import o.t;

public final class OrderServiceFactory implements a
{
    public OrderServiceFactory()
    {
    }

    /**
     * Despite the class name, this supplies ProductApi through createOrderService.
     */
    public static ProductApi provideOrderService(t retrofit)
    {
        return c_2.c(NetworkModule.INSTANCE.createOrderService(retrofit));
    }
}
