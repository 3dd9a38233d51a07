/*
 * Click listener for a merchant item. When the base class calls onDebouncedClick, it passes the
 * model's merchant to the onMerchantClick function.
 */
package app.home.merchantlist.items;

import android.view.View;

import com.sg.melvono.model.Merchant;

import app.common.DebouncedClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MerchantItemClickListener extends DebouncedClickListener {
    public final MerchantItemModel model;

    public MerchantItemClickListener(long interval, MerchantItemModel model) {
        super(interval);
        this.model = model;
    }

    @Override
    public void onDebouncedClick(View view) {
        Function1<Merchant, Unit> function1 = this.model.getOnMerchantClick();
        if (function1 != null) {
            // Both the function and the merchant are read at click time, and the merchant passed
            // may be null if none was set.
            function1.invoke(this.model.getMerchant());
        }
    }
}
