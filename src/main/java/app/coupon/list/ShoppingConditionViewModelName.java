package app.coupon.list;

/**
 * The class name of the shopping condition view model.
 */
public final class ShoppingConditionViewModelName {
  public static String className() {
    // Must match the view model's fully qualified name; a string isn't checked by the compiler on
    // renames.
    return "com.sg.melvono.home.merchantlist.shoppingcondition.ShoppingConditionViewModel";
  }
}
