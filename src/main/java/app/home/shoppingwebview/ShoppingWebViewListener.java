/*
 * Callback contract with a single method, onAction, that takes no arguments and returns nothing.
 */
package app.home.shoppingwebview;

public interface ShoppingWebViewListener {
    void onAction();
}
