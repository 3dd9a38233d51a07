/*
 * Click listener for the search button. It runs the model's onClick when the base class calls
 * onDebouncedClick.
 */
package app.home.merchantlist.items;

import android.view.View;

import app.common.DebouncedClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SearchButtonClickListener extends DebouncedClickListener {
    public final SearchButtonModel model;

    public SearchButtonClickListener(long interval, SearchButtonModel model) {
        super(interval);
        this.model = model;
    }

    @Override
    public void onDebouncedClick(View view) {
        // The function is read at click time, and a null function makes the click do nothing.
        Function0<Unit> function0 = this.model.getOnClick();
        if (function0 != null) {
            function0.invoke();
        }
    }
}
