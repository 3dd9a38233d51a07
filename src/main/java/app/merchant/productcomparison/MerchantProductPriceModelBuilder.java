package app.merchant.productcomparison;

import com.sg.melvono.model.Merchant;
import com.sg.melvono.model.MerchantProductPrice;

import j.n_2;
import j.t.c.l_2;

/**
 * Every setter returns the builder, so a row is configured in one chain.
 * MerchantProductPriceModel_ returns itself from each.
 */
public interface MerchantProductPriceModelBuilder {
    MerchantProductPriceModelBuilder merchantProductPrice(MerchantProductPrice merchantProductPrice);

    MerchantProductPriceModelBuilder id(CharSequence charSequence);

    MerchantProductPriceModelBuilder merchantClickListener(l_2<? super Merchant, n_2> listener);

    MerchantProductPriceModelBuilder priceClickListener(l_2<? super MerchantProductPrice, n_2> listener);
}
