/*
 * Dagger-style static provider that gets a TransferApi from NetworkModule.createCouponService and
 * throws NullPointerException if that returns null.
 */
package app.di.network;

import app.network.api.TransferApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CouponServiceFactory
{
    public CouponServiceFactory()
    {
    }

    public static TransferApi provideCouponService(Retrofit retrofit)
    {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.createCouponService(retrofit));
    }
}
