package app.home.merchantlist.items;

import com.sg.melvono.model.Merchant;

import j.n_2;
import j.t.c.l_2;

public interface MerchantModelBuilder {
    MerchantModelBuilder setId(CharSequence key);

    /**
     * The value is stored as a start margin, not as a list index.
     */
    MerchantModelBuilder setPosition(int marginDivider);

    MerchantModelBuilder setMerchant(Merchant merchant);

    MerchantModelBuilder setCanShop(boolean canShop);

    /**
     * Long clicks take the listener named onRowClick, and plain clicks take onActionClick.
     */
    MerchantModelBuilder setOnMerchantLongClick(l_2<? super Merchant, n_2> onRowClick);

    MerchantModelBuilder setOnMerchantClick(l_2<? super Merchant, n_2> onActionClick);
}
