package app.home.shoppingwebview;

import g.b.c_2;

import i.a.a;

public final class ShoppingWebViewModelKey implements a {
    public static String getKey() {
        // Changing the name string in ShoppingWebViewModelName changes this key too.
        return c_2.c(ShoppingWebViewModelName.getName());
    }
}
