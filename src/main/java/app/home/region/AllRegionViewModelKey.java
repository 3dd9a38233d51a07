package app.home.region;

import g.b.c_2;

import i.a.a;

public final class AllRegionViewModelKey implements a {

    public static String getKey() {
        // The key is derived only from AllRegionViewModelName's class-name string.
        return c_2.c(AllRegionViewModelName.getClassName());
    }
}
