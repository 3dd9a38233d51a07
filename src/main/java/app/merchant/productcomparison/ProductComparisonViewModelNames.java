/*
 * Supplies the fully qualified class name of the product comparison table view model as a fixed
 * string.
 */
package app.merchant.productcomparison;

public final class ProductComparisonViewModelNames {

    public static String getClassName() {
        return "com.sg.melvono.home.merchantlist.productcomparisontable.ProductComparisonTableViewModel";
    }
}
