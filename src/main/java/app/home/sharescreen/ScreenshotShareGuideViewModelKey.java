/*
 * Returns ScreenshotShareGuideViewModelName's class name string, throwing NullPointerException
 * through Dagger's checkNotNullFromProvides if it is null.
 */
package app.home.sharescreen;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScreenshotShareGuideViewModelKey {

    public static String getKey() {
        return Preconditions.checkNotNullFromProvides(ScreenshotShareGuideViewModelName.getName());
    }
}
