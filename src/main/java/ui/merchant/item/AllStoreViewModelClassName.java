/*
 * Returns a fixed, fully qualified view model class name as a string.
 */
package ui.merchant.item;

public final class AllStoreViewModelClassName {
  public static String viewModelClassName() {
    return "com.sg.melvono.home.merchantlist.allstore.AllStoreViewModel";
  }
}
