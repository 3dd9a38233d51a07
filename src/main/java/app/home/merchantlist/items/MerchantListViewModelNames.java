package app.home.merchantlist.items;

public final class MerchantListViewModelNames {
  /**
   * Returns the class name of the merchant list view model.
   */
  public static String viewModelClassName() {
    // This must match the view model's fully qualified class name. Update it if that class is
    // renamed or moved.
    return "com.sg.melvono.home.merchantlist.main.MerchantListViewModel";
  }
}
