/*
 * Base Epoxy model for a key/value row that can also show a bonus FAQ link. bind copies key and
 * value into the holder's text views. It shows the link text only when needShowFAQ is TRUE, and
 * attaches a ClickListener only when onBonusClick is set. Subclasses must write fields through
 * setters that call i1 first, so Epoxy's mutation check runs.
 */
package app.common;

import android.view.View;
import android.widget.TextView;

import app.base.ViewHolderBase;

import com.socialgood_foundation.sg_app_android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public abstract class KeyValueBaseModel extends com.airbnb.epoxy.EpoxyModelWithHolder<app.common.KeyValueBaseModel.KeyValueHolder> {
    public Function0<Unit> onBonusClick;

    // The generated subclass's setters run Epoxy's mutation check under this name.
    protected final void i1() {
        onMutation();
    }

    public final Function0<Unit> getOnBonusClick() {
        return this.onBonusClick;
    }

    public final String getKey() {
        return this.key;
    }

    public final String getValue() {
        return this.value;
    }

    /**
     * Writes the field without the mutation check; the subclass setters call i1 before delegating
     * here.
     */
    public final void setKey2(String key) {
        this.key = key;
    }

    public final void setValue2(String value) {
        this.value = value;
    }

    public String key;
    public String value;
    public String bonusLinkText;
    /**
     * A Boolean, so it may be null; bind treats null the same as false.
     */
    public Boolean needShowFAQ = false;

    public final String getBonusLinkText() {
        return this.bonusLinkText;
    }

    public final Boolean getNeedShowFAQ() {
        return this.needShowFAQ;
    }

    @Override
    public void bind(app.common.KeyValueBaseModel.KeyValueHolder holder) {
        super.bind(holder);
        holder.getKeyView().setText(key);
        holder.getValueView().setText(value);
        if (Intrinsics.areEqual(needShowFAQ, Boolean.TRUE)) {
            holder.getBonusFaqView().setVisibility(View.VISIBLE);
            holder.getBonusFaqView().setText(bonusLinkText);
        } else {
            // GONE also removes the link's space from the row layout.
            holder.getBonusFaqView().setVisibility(View.GONE);
        }

        // The listener is set or cleared on every bind, since a recycled holder would otherwise
        // keep a previous row's click handler.
        if (onBonusClick != null) {
            holder.getBonusFaqView().setOnClickListener(new app.common.KeyValueBaseModel.ClickListener(800L, this));
        } else {
            holder.getBonusFaqView().setOnClickListener(null);
        }

    }

    /**
     * Each getter reads its view through a ReadOnlyProperty delegate from bindView, passing the
     * matching viewProperties entry.
     */
    public static final class KeyValueHolder extends ViewHolderBase {
        // Property metadata handed to the view delegates when they are read
        public static final KProperty<Object>[] viewProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(app.common.KeyValueBaseModel.KeyValueHolder.class,
                "tvKey", "getTvKey()Landroid/widget/TextView;", 0)), Reflection.property1(new PropertyReference1Impl(app.common.KeyValueBaseModel.KeyValueHolder.class
                , "tvValue", "getTvValue()Landroid/widget/TextView;", 0)), Reflection.property1(new PropertyReference1Impl(app.common.KeyValueBaseModel.KeyValueHolder.class,
                "tvBonusFAQ", "getTvBonusFAQ()Landroid/widget/TextView;", 0))};
        /**
         * Order matters: the getters pass viewProperties[0], [1] and [2], matching these three
         * delegates in turn.
         */
        public final ReadOnlyProperty keyView = this.bindView(R.id.tvKey);
        public final ReadOnlyProperty valueView = this.bindView(R.id.tvValue);
        public final ReadOnlyProperty bonusFaqView = this.bindView(R.id.tvBonusFaq);

        public final TextView getKeyView() {
            return (TextView)this.keyView.getValue(this, viewProperties[0]);
        }

        public final TextView getValueView() {
            return (TextView)this.valueView.getValue(this, viewProperties[1]);
        }

        public final TextView getBonusFaqView() {
            return (TextView)this.bonusFaqView.getValue(this, viewProperties[2]);
        }
    }

    /**
     * The 800L interval from bind goes to the DebouncedClickListener constructor and is also kept
     * in interval.
     */
    public static final class ClickListener extends DebouncedClickListener {
        public final long interval;
        public final KeyValueBaseModel model;

        public ClickListener(long v, KeyValueBaseModel model) {
            super(v);
            this.interval = v;
            this.model = model;
        }

        @Override
        public void onDebouncedClick(View view) {
            // Reads onBonusClick at click time, so a callback replaced or cleared after bind is
            // the one used, and null is skipped.
            Function0<Unit> onClick = this.model.getOnBonusClick();
            if (onClick != null) {
                onClick.invoke();
            }

        }
    }
}
