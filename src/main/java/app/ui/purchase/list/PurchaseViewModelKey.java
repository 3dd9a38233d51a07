package app.ui.purchase.list;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Returns the PurchaseViewModel class name, passed through c_2.c.
 */

public final class PurchaseViewModelKey {
    /**
     * The key depends only on the string from PurchaseViewModelName.
     */
    public static String getKey() {
        return Preconditions.checkNotNullFromProvides(PurchaseViewModelName.getViewModelClassName());
    }
}
