package app.home.merchantlist.items;

import android.view.View;

import com.sg.melvono.model.Merchant;

import app.common.DebouncedClickListener;

import j.n_2;
import j.t.c.l_2;

public final class MerchantItemClickListener extends DebouncedClickListener {
    public final MerchantItemModel model;

    public MerchantItemClickListener(long interval, MerchantItemModel model) {
        super(interval);
        this.model = model;
    }

    /**
     * Passes the model's current merchant, which may be null. Nothing happens when onMerchantClick
     * is null.
     */
    @Override
    public void onDebouncedClick(View view) {
        l_2<Merchant, n_2> function1 = this.model.getOnMerchantClick();
        if (function1 != null) {
            function1.invoke(this.model.getMerchant());
        }
    }
}
