/*
 * Chainable builder for the offer-row model: it sets the price data, the id and the two click
 * listeners, and each call returns the builder so calls can be strung together.
 */
package app.merchant.productcomparison;

import com.sg.melvono.model.Merchant;
import com.sg.melvono.model.MerchantProductPrice;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface MerchantProductPriceModelBuilder {
    MerchantProductPriceModelBuilder merchantProductPrice(MerchantProductPrice merchantProductPrice);

    MerchantProductPriceModelBuilder id(CharSequence charSequence);

    MerchantProductPriceModelBuilder merchantClickListener(Function1<? super Merchant, Unit> listener);

    MerchantProductPriceModelBuilder priceClickListener(Function1<? super MerchantProductPrice, Unit> listener);
}
