/*
 * Supplies the fully qualified class name of a view model as a fixed string.
 */
package merchantlist.moreproducts;

public final class MoreProductsViewModelClass {
    public static String viewModelClassName() {
        return "com.sg.melvono.home.merchantlist.moreproducts.MoreRecommendedProductsViewModel";
    }
}
