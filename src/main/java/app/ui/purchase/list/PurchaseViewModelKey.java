package app.ui.purchase.list;

import g.b.c_2;

import i.a.a;

/**
 * Returns the PurchaseViewModel class name, passed through c_2.c.
 */

public final class PurchaseViewModelKey implements a {
    /**
     * The key depends only on the string from PurchaseViewModelName.
     */
    public static String getKey() {
        return c_2.c(PurchaseViewModelName.getViewModelClassName());
    }
}
