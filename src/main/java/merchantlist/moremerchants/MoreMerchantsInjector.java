/*
 * Declares one inject method that takes a MoreRecommendedMerchantsFragment.
 */
package merchantlist.moremerchants;

import com.sg.melvono.home.merchantlist.moremerchants.MoreRecommendedMerchantsFragment;

public interface MoreMerchantsInjector {
    void inject(MoreRecommendedMerchantsFragment fragment);
}
