/*
 * Returns ShoppingWebViewModelName's class name string, rejecting null through Dagger's
 * checkNotNullFromProvides.
 */
package app.home.shoppingwebview;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShoppingWebViewModelKey {
    public static String getKey() {
        return Preconditions.checkNotNullFromProvides(ShoppingWebViewModelName.getName());
    }
}
