/*
 * Holds a MerchantRepository passed in through the constructor, which throws if it is null;
 * nothing else is added to the inherited BaseViewModel.
 */
package com.sg.melvono.home.merchantlist.moremerchants;

import app.base.BaseViewModel;
import app.repository.MerchantRepository;

import kotlin.jvm.internal.Intrinsics;

public final class MoreRecommendedMerchantsViewModel extends BaseViewModel {

    public final MerchantRepository merchantRepository;

    public MoreRecommendedMerchantsViewModel(MerchantRepository merchantRepository) {
        super();
        Intrinsics.checkNotNullParameter(merchantRepository, "merchantRepository");
        this.merchantRepository = merchantRepository;
    }

}
