package app.di.network;

import app.network.api.MerchantApi;

import g.b.c_2;

import i.a.a;

import o.t;

public final class BalanceServiceFactory implements a
{
    public BalanceServiceFactory()
    {
    }

    /**
     * Despite the class name, this supplies MerchantApi through createBalanceService.
     */
    public static MerchantApi provideBalanceService(t retrofit)
    {
        return c_2.c(NetworkModule.INSTANCE.createBalanceService(retrofit));
    }
}
