package app.home.assets;

public final class AssetViewModelName
{
    public AssetViewModelName()
    {
    }

    public static String provide()
    {
        return "com.sg.melvono.home.assets.AssetViewModel";
    }
}
