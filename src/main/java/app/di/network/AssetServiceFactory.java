package app.di.network;

import app.network.api.MasterDataApi;

import g.b.c_2;

import i.a.a;

import o.t;

public final class AssetServiceFactory implements a
{
    public AssetServiceFactory()
    {
    }

    /**
     * Despite the class name, this supplies MasterDataApi through createAssetService.
     */
    public static MasterDataApi provideAssetService(t retrofit)
    {
        return c_2.c(NetworkModule.INSTANCE.createAssetService(retrofit));
    }
}
