/*
 * Chainable setters that MerchantModel implements. Each returns the builder, and MerchantModel
 * stores the values under other names, such as setPosition as the start margin and setCanShop as
 * shop visibility.
 */
package app.home.merchantlist.items;

import com.sg.melvono.model.Merchant;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface MerchantModelBuilder {
    MerchantModelBuilder setId(CharSequence key);

    MerchantModelBuilder setPosition(int marginDivider);

    MerchantModelBuilder setMerchant(Merchant merchant);

    MerchantModelBuilder setCanShop(boolean canShop);

    MerchantModelBuilder setOnMerchantLongClick(Function1<? super Merchant, Unit> onRowClick);

    MerchantModelBuilder setOnMerchantClick(Function1<? super Merchant, Unit> onActionClick);
}
