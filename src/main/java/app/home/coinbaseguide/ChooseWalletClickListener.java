/*
 * Click handler for a wallet row that runs the row model's onClickAction. It reads the action from
 * the model at click time, not when the listener is built.
 */
package app.home.coinbaseguide;

import android.view.View;

import app.common.DebouncedClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChooseWalletClickListener extends DebouncedClickListener {
    public final ChooseWalletModelBase model;

    public ChooseWalletClickListener(long debouncedMillis, ChooseWalletModelBase model) {
        super(debouncedMillis);
        this.model = model;
    }

    @Override
    public void onDebouncedClick(View view) {
        Function0<Unit> action = this.model.getOnClickAction();
        // A null action makes the click do nothing.
        if (action != null) {
            action.invoke();
        }
    }
}
