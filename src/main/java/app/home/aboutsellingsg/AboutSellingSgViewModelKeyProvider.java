/*
 * Supplies the view-model class name from AboutSellingSgViewModelName as a key, and throws
 * NullPointerException if it were null.
 */
package app.home.aboutsellingsg;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AboutSellingSgViewModelKeyProvider
{
    public AboutSellingSgViewModelKeyProvider()
    {
    }

    public static String provideViewModelKey()
    {
        return Preconditions.checkNotNullFromProvides(AboutSellingSgViewModelName.provide());
    }
}
