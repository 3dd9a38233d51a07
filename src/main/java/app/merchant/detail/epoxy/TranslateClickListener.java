/*
 * Click handler for the translate row. It passes a delay to DebouncedClickListener and, on each
 * click that gets through, looks up the model's translate function at that moment and runs it. It
 * does nothing when no function is set.
 */
package app.merchant.detail.epoxy;

import android.view.View;

import app.common.DebouncedClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class TranslateClickListener extends DebouncedClickListener {

    private final TranslateMerchantBase translateBase;

    public TranslateClickListener(long delayMillis, TranslateMerchantBase translateBase) {
        super(delayMillis);
        this.translateBase = translateBase;
    }

    @Override public void onDebouncedClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        final Function0<Unit> translate = this.translateBase.getOnTranslateClick();
        if(translate != null) {
            translate.invoke();
        }
    }
}
