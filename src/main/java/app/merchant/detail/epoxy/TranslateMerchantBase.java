/*
 * Epoxy model base for the translate row, holding the text, a translated flag and a click function
 * that bind writes into a TranslateHolder. bind sets the text, shows or hides the translated-by
 * icon according to the flag, and attaches a new TranslateClickListener. That listener reads the
 * click function from this model at click time.
 */
package app.merchant.detail.epoxy;

import android.widget.ImageView;
import android.widget.TextView;

import com.socialgood_foundation.sg_app_android.R;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import app.base.ViewHolderBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public abstract class TranslateMerchantBase extends EpoxyModelWithHolder<TranslateMerchantBase.TranslateHolder> {

    public boolean translated;
    public String text;
    public Function0<Unit> onTranslateClick;

    public final boolean isTranslated() {
        return this.translated;
    }

    public final void updateOnTranslateClick(Function0<Unit> onTranslateClick) {
        this.onTranslateClick = onTranslateClick;
    }

    public final void updateText(String text) {
        this.text = text;
    }

    public final void updateTranslated(boolean translated) {
        this.translated = translated;
    }

    @Override
    public void bind(TranslateMerchantBase.TranslateHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.bind(holder);
        holder.getTvTranslateTo().setText(this.text);
        // The translated-by icon is only shown for translated text
        int visibility = 0;
        // 0 is View.VISIBLE and 8 is View.GONE, so an untranslated row hides the icon without
        // keeping its space.
        if (!this.translated) {
            visibility = 8;
        }

        holder.getIvTranslatedByGoogle().setVisibility(visibility);
        // A new listener is made on every bind, with 800 ms passed as the delay to
        // DebouncedClickListener. It keeps a reference to this model rather than to the function
        // itself.
        holder.getView().setOnClickListener(new TranslateClickListener(800L, this));
    }

    public final Function0<Unit> getOnTranslateClick() {
        return this.onTranslateClick;
    }

    public final String getText() {
        return this.text;
    }

    public static final class TranslateHolder extends ViewHolderBase {
        public final kotlin.properties.ReadOnlyProperty tvTranslateTo = this.bindView(R.id.tv_translate_to);
        public final kotlin.properties.ReadOnlyProperty ivTranslatedByGoogle = this.bindView(R.id.ivTranslatedByGoogle);
        /**
         * Index 0 backs getTvTranslateTo and index 1 backs getIvTranslatedByGoogle, so the array
         * order must match the getters.
         */
        public static final kotlin.reflect.KProperty<Object>[] translateDelegates = new kotlin.reflect.KProperty[]{Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(TranslateHolder.class, "tvTranslateTo", "getTvTranslateTo()Landroid/widget/TextView;", 0)), Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(TranslateHolder.class, "ivTranslatedByGoogle", "getIvTranslatedByGoogle()Landroid/widget/ImageView;", 0))};

        public final ImageView getIvTranslatedByGoogle() {
            return (ImageView)this.ivTranslatedByGoogle.getValue(this, translateDelegates[1]);
        }

        public final TextView getTvTranslateTo() {
            return (TextView)this.tvTranslateTo.getValue(this, translateDelegates[0]);
        }
    }
}
