/*
 * Click listener for the merchant header's right text. It runs the model's onClick when the base
 * class calls onDebouncedClick.
 */
package app.home.merchantlist.items;

import android.view.View;

import app.common.DebouncedClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MerchantHeaderClickListener extends DebouncedClickListener {
    public final MerchantHeaderModel model;

    public MerchantHeaderClickListener(long interval, MerchantHeaderModel model) {
        super(interval);
        this.model = model;
    }

    @Override
    public void onDebouncedClick(View view) {
        // The function is fetched at click time, and a null function leaves the click with no
        // effect.
        Function0<Unit> function0 = this.model.getOnClick();
        if (function0 != null) {
            function0.invoke();
        }
    }
}
