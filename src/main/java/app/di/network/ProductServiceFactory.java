package app.di.network;

import app.network.api.PurchaseApi;

import g.b.c_2;

import i.a.a;

import o.t;

public final class ProductServiceFactory implements a
{
    public ProductServiceFactory()
    {
    }

    /**
     * Despite the class name, this supplies PurchaseApi through createProductService.
     */
    public static PurchaseApi provideProductService(t retrofit)
    {
        return c_2.c(NetworkModule.INSTANCE.createProductService(retrofit));
    }
}
