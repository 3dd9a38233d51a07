/*
 * Chainable setup for a merchant row: a keyword-based identifier, the merchant and the callback
 * run with it on click.
 */
package ui.merchant.item;

import com.sg.melvono.model.Merchant;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface AllStoreModelBuilder {
    AllStoreModelBuilder setKeyword(CharSequence charSequence);

    AllStoreModelBuilder merchant(Merchant merchant);

    AllStoreModelBuilder onMerchantClick(Function1<? super Merchant, Unit> onMerchantClick);
}
