package app.di.network;

import app.network.api.TransferApi;

import g.b.c_2;

import i.a.a;

import o.t;

public final class CouponServiceFactory implements a
{
    public CouponServiceFactory()
    {
    }

    /**
     * Despite the class name, this supplies TransferApi through createCouponService.
     */
    public static TransferApi provideCouponService(t retrofit)
    {
        return c_2.c(NetworkModule.INSTANCE.createCouponService(retrofit));
    }
}
