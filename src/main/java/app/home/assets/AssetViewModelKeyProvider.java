package app.home.assets;

import g.b.c_2;

import i.a.a;

public final class AssetViewModelKeyProvider implements a
{
    public AssetViewModelKeyProvider()
    {
    }

    public static String provideViewModelKey()
    {
        return c_2.c(AssetViewModelName.provide());
    }
}
