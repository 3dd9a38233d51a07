/*
 * Supplies the fully qualified class name of a view model as a fixed string.
 */
package app.userdetail.purchase.models;

public final class PurchaseDetailViewModelClassName {

  /**
   * Returns the ViewModel class name.
   */
  public static String getViewModelClassName() {
    return "com.sg.melvono.home.userdetail.purchase.detail.PurchaseDetailViewModel";
  }
}
