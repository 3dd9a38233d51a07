/*
 * Click handler for the download step that runs the model's onClickAction, fetched at click time,
 * and does nothing when the action is null.
 */
package app.home.coinbaseguide;

import android.view.View;

import app.common.DebouncedClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DownloadClickListener extends DebouncedClickListener {
    public final CoinbaseGuideDownloadBase model;

    public DownloadClickListener(long debouncedMillis, CoinbaseGuideDownloadBase model) {
        // debouncedMillis goes to the base class; the download step's bind passes 800.
        super(debouncedMillis);
        this.model = model;
    }

    @Override
    public void onDebouncedClick(View view) {
        Function0<Unit> action = this.model.getOnClickAction();
        if (action != null) {
            action.invoke();
        }
    }
}
