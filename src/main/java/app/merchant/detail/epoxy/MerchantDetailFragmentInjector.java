package app.merchant.detail.epoxy;

import com.sg.melvono.home.merchantlist.merchantdetail.MerchantDetailFragment;

/**
 * Injector of {@link MerchantDetailFragment}.
 */
public interface MerchantDetailFragmentInjector {

    /**
     * Injects the given fragment.
     * @param merchantDetailFragment The fragment to inject.
     */
    void inject(MerchantDetailFragment merchantDetailFragment);

}
