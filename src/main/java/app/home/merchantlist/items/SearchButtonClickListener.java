package app.home.merchantlist.items;

import android.view.View;

import app.common.DebouncedClickListener;

import j.n_2;
import j.t.c.a;

public final class SearchButtonClickListener extends DebouncedClickListener {
    public final SearchButtonModel model;

    public SearchButtonClickListener(long interval, SearchButtonModel model) {
        super(interval);
        this.model = model;
    }

    /**
     * onClick is fetched at click time. When it is null, the click does nothing.
     */
    @Override
    public void onDebouncedClick(View view) {
        a<n_2> function0 = this.model.getOnClick();
        if (function0 != null) {
            function0.invoke();
        }
    }
}
