package app.home.keywordsearch;

import android.view.View;

import app.common.DebouncedClickListener;

import j.n_2;
import j.t.c.a;

public final class KeywordHeaderClickListener extends DebouncedClickListener {
    public final KeywordHeaderModel model;

    public KeywordHeaderClickListener(long interval, KeywordHeaderModel model) {
        super(interval);
        this.model = model;
    }

    /**
     * onClick is looked up on each click, so a null callback makes the click do nothing.
     */
    @Override
    public void onDebouncedClick(View view) {
        a<n_2> function0 = this.model.getOnClick();
        if (function0 != null) {
            function0.invoke();
        }
    }
}
