package app.home.backwarning;

import g.b.c_2;

import i.a.a;

public final class BackWarningViewModelKey implements a {
    public static String getKey() {
        // Changing the name string in BackWarningViewModelName changes this key too.
        return c_2.c(BackWarningViewModelName.getName());
    }
}
