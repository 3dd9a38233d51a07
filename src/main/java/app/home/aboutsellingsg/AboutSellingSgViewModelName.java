/*
 * Returns a constant fully qualified view-model class name, which the key provider hands out.
 */
package app.home.aboutsellingsg;

public final class AboutSellingSgViewModelName
{
    public AboutSellingSgViewModelName()
    {
    }

    public static String provide()
    {
        return "com.sg.melvono.home.aboutsellingsg.AboutSellingSgViewModel";
    }
}
