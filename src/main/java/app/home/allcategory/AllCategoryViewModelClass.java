/*
 * Returns a fixed, fully qualified view model class name as a string.
 */
package app.home.allcategory;

public final class AllCategoryViewModelClass {

  public static String className() {
    return "com.sg.melvono.home.merchantlist.allcategory.AllCategoryViewModel";
  }
}
