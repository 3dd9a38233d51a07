package app.home.shoppingwebview;

/**
 * Full class name of the web view view model.
 */
public final class ShoppingWebViewModelName {
    public static String getName() {
        // The key class derives its key from this exact string.
        return "com.sg.melvono.home.shoppingwebview.WebViewViewModel";
    }
}
