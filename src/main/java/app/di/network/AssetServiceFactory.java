/*
 * Dagger-style static provider that gets a MasterDataApi from NetworkModule.createAssetService and
 * throws NullPointerException if that returns null.
 */
package app.di.network;

import app.network.api.MasterDataApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AssetServiceFactory
{
    public AssetServiceFactory()
    {
    }

    public static MasterDataApi provideAssetService(Retrofit retrofit)
    {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.createAssetService(retrofit));
    }
}
