/*
 * Click handler for one phone region row. It passes its interval to DebouncedClickListener and, on
 * each click that gets through, runs the row model's stored callback.
 */
package app.home.region;

import android.view.View;

import app.common.DebouncedClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ClickListener extends DebouncedClickListener {
    public final PhoneRegionItemModel model;

    public ClickListener(long j2, PhoneRegionItemModel phoneRegionItemModel) {
        super(j2);
        this.model = phoneRegionItemModel;
    }

    @Override
    public void onDebouncedClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The callback is read from the model at click time rather than at construction. If it is
        // null, the click does nothing.
        Function0<Unit> clickListener = this.model.getClickListener();
        if (clickListener != null) {
            clickListener.invoke();
        }
    }
}
