/*
 * Click listener for the keyword header's right text. When its base class calls onDebouncedClick,
 * it runs the model's onClick function if one is set.
 */
package app.home.keywordsearch;

import android.view.View;

import app.common.DebouncedClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class KeywordHeaderClickListener extends DebouncedClickListener {
    public final KeywordHeaderModel model;

    public KeywordHeaderClickListener(long interval, KeywordHeaderModel model) {
        super(interval);
        this.model = model;
    }

    @Override
    public void onDebouncedClick(View view) {
        // The function is looked up when the click happens, not when the listener was made. A null
        // function makes the click do nothing.
        Function0<Unit> function0 = this.model.getOnClick();
        if (function0 != null) {
            function0.invoke();
        }
    }
}
