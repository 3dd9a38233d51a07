package app.di.network;

import app.network.api.MerchantApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CouponServiceFactory
{
    public CouponServiceFactory()
    {
    }

    /**
     * Supplies MerchantApi through createCouponService.
     */
    public static MerchantApi provideCouponService(Retrofit retrofit)
    {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.createCouponService(retrofit));
    }
}
