package app.merchant.product.models;

/**
 * The class name of the shopping traffic caution view model.
 */
public final class TrafficCautionViewModelName {
  public static String className() {
    // Must match the view model's fully qualified name; a string isn't checked by the compiler on
    // renames.
    return "com.sg.melvono.home.merchantlist.trafficcaution.ShoppingTrafficCautionViewModel";
  }
}
