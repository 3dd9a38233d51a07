package app.home.assets;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AssetViewModelKeyProvider implements Provider
{
    public AssetViewModelKeyProvider()
    {
    }

    public static String provideViewModelKey()
    {
        return Preconditions.checkNotNullFromProvides(AssetViewModelName.provide());
    }

    public String get()
    {
        return provideViewModelKey();
    }
}
