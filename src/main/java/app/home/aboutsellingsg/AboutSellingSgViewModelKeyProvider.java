package app.home.aboutsellingsg;

import g.b.c_2;

import i.a.a;

public final class AboutSellingSgViewModelKeyProvider implements a
{
    public AboutSellingSgViewModelKeyProvider()
    {
    }

    /**
     * The key is exactly the string AboutSellingSgViewModelName.provide returns.
     */
    public static String provideViewModelKey()
    {
        return c_2.c(AboutSellingSgViewModelName.provide());
    }
}
