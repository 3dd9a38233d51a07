/*
 * Declares a single inject method that takes a DescriptionProductFragment; what it does is left to
 * implementors.
 */
package app.merchant.productcomparison;

import com.sg.melvono.home.merchantlist.productcomparisontable.DescriptionProductFragment;

public interface DescriptionProductInjector {
    void inject(DescriptionProductFragment fragment);
}
