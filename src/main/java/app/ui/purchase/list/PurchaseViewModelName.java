package app.ui.purchase.list;

/**
 * Holds the class name of PurchaseViewModel.
 */

public final class PurchaseViewModelName {

    /**
     * Changing this string changes the key PurchaseViewModelKey returns.
     */
    public static String getViewModelClassName() {
        return "com.sg.melvono.home.userdetail.purchase.list.PurchaseViewModel";
    }
}
