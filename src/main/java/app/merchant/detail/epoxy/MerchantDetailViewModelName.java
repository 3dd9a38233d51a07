/*
 * Returns the merchant detail view model's fully qualified class name as a fixed string.
 */
package app.merchant.detail.epoxy;

public final class MerchantDetailViewModelName {

    public static String getClassName() {
        return "com.sg.melvono.home.merchantlist.merchantdetail.MerchantDetailViewModel";
    }
}
