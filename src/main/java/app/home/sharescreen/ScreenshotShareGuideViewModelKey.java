package app.home.sharescreen;

import g.b.c_2;

import i.a.a;

public final class ScreenshotShareGuideViewModelKey implements a {

    public static String getKey() {
        // Changing the name string in ScreenshotShareGuideViewModelName changes this key too.
        return c_2.c(ScreenshotShareGuideViewModelName.getName());
    }
}
