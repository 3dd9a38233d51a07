/*
 * Abstract Epoxy model for a row that holds two exchange tiles side by side. Each tile is fed by
 * an optional ExchangeItemObject and its own click callback. bind handles each side independently
 * with the same three-way rule: a clickable item has its logo loaded and a click listener set on
 * its container; a present but non-clickable item shows its flItem view; a missing item gets a
 * transparent image and its flItem view is hidden. The holder resolves six views lazily through
 * delegates that read a shared static property array, so getter indices and array order must stay
 * in step.
 */
package app.home.textwallet;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.ViewHolderBase;
import app.common.AppExtensionsKt;
import app.common.DebouncedClickListener;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.socialgood_foundation.sg_app_android.R;

import kotlin.reflect.KProperty;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Epoxy model base that shows two exchange items side by side.
 */
public abstract class ItemExchangeTwoSideBaseModel extends EpoxyModelWithHolder<ItemExchangeTwoSideBaseModel.ItemExchangeTwoSideHolder> {
    /**
     * Either item may be null; a null item takes the transparent-image branch in bind.
     */
    public ExchangeItemObject exchangeItem1;
    public ExchangeItemObject exchangeItem2;
    /**
     * Called only for a side whose item is clickable. It is read at click time, so a null callback
     * makes clicks on that side do nothing.
     */
    public Function0<Unit> onItem1Click;
    public Function0<Unit> onItem2Click;

    public final Function0<Unit> getOnItem1Click() {
        return this.onItem1Click;
    }

    public final Function0<Unit> getOnItem2Click() {
        return this.onItem2Click;
    }

    /**
     * A plain setter with no mutation check; the subclass builder methods call onMutation before
     * using it.
     */
    public final void setExchangeItem12(ExchangeItemObject exchangeItem1) {
        this.exchangeItem1 = exchangeItem1;
    }

    public final void setExchangeItem22(ExchangeItemObject exchangeItem2) {
        this.exchangeItem2 = exchangeItem2;
    }

    public final void setOnItem1Click2(Function0<Unit> onItem1Click) {
        this.onItem1Click = onItem1Click;
    }

    public final void setOnItem2Click2(Function0<Unit> onItem2Click) {
        this.onItem2Click = onItem2Click;
    }

    @Override
    public void bind(ItemExchangeTwoSideHolder holder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        super.bind(holder);

        // The areEqual check against true sends both a null and a false clickable flag to the else
        // branch, so only an explicit true makes a side clickable.
        if (this.exchangeItem1 != null && this.exchangeItem1 != null && kotlin.jvm.internal.Intrinsics.areEqual(this.exchangeItem1.getClickable(), true)) {
            ImageView logoView = holder.getIvItemExchange1();
            ExchangeItemObject item = this.exchangeItem1;
            // Even for a clickable item, logoResId may be null, and it is passed to
            // loadImageToggleVisibility unchanged.
            Integer logoResId = item != null ? item.getLogoResId() : null;
            Context context = holder.getIvItemExchange1().getContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "holder.ivItemExchange1.context"); // NON-NLS
            // The 8 dp value is converted to pixels with this view's own context.
            AppExtensionsKt.loadImageToggleVisibility(logoView, logoResId, false, (int) AppExtensionsKt.dpToPx(context, 8), false, 10, null);

            // Hidden for clickable items, so only the logo and its container show.
            holder.getFlItem1().setVisibility(View.GONE);
            DebouncedClickListener clickListener = new DebouncedClickListener(800L) {
                @Override
                public void onDebouncedClick(View view) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
                    Function0<Unit> onClick = ItemExchangeTwoSideBaseModel.this.getOnItem1Click();
                    if (onClick != null) {
                        onClick.invoke();
                    }
                }
            };

            // The listener goes on the whole container, not just the logo, so the entire side is
            // the tap target.
            holder.getClItemExchange1().setOnClickListener((View.OnClickListener) clickListener);
        } else {
            // For a present but non-clickable item, flItem1 is shown, and neither the logo nor the
            // container listener is touched here.
            if (this.exchangeItem1 != null) {
                holder.getFlItem1().setVisibility(View.VISIBLE);
            } else {
                ImageView logoView = holder.getIvItemExchange1();
                Context context = holder.getIvItemExchange1().getContext();

                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "holder.ivItemExchange1.context"); // NON-NLS
                // For a missing item, the transparent color resource is loaded in place of a logo,
                // with the same arguments as the clickable case.
                AppExtensionsKt.loadImageToggleVisibility(logoView, R.color.transparent, false, (int) AppExtensionsKt.dpToPx(context, 8), false, 10, null);
                holder.getFlItem1().setVisibility(View.GONE);
            }
        }

        // The same rule as the first side, applied to exchangeItem2 with its own views and
        // callback; neither side's result depends on the other.
        if (this.exchangeItem2 != null && this.exchangeItem2 != null && kotlin.jvm.internal.Intrinsics.areEqual(this.exchangeItem2.getClickable(), true)) {
            ImageView logoView = holder.getIvItemExchange2();
            ExchangeItemObject item = this.exchangeItem2;
            Integer logoResId = item != null ? item.getLogoResId() : null;
            Context context = holder.getIvItemExchange2().getContext();

            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "holder.ivItemExchange2.context"); // NON-NLS
            AppExtensionsKt.loadImageToggleVisibility(logoView, logoResId, false, (int) AppExtensionsKt.dpToPx(context, 8), false, 10, null);

            holder.getFlItem2().setVisibility(View.GONE);
            DebouncedClickListener clickListener = new DebouncedClickListener(800L) {
                @Override
                public void onDebouncedClick(View view) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
                    Function0<Unit> onClick = ItemExchangeTwoSideBaseModel.this.getOnItem2Click();
                    if (onClick != null) {
                        onClick.invoke();
                    }
                }
            };

            holder.getClItemExchange2().setOnClickListener((View.OnClickListener) clickListener);
        } else {
            if (this.exchangeItem2 != null) {
                holder.getFlItem2().setVisibility(View.VISIBLE);
            } else {
                ImageView logoView = holder.getIvItemExchange2();
                Context context = holder.getIvItemExchange2().getContext();

                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "holder.ivItemExchange2.context"); // NON-NLS
                AppExtensionsKt.loadImageToggleVisibility(logoView, R.color.transparent, false, (int) AppExtensionsKt.dpToPx(context, 8), false, 10, null);
                holder.getFlItem2().setVisibility(View.GONE);
            }
        }
    }

    public final ExchangeItemObject getExchangeItem1() {
        return this.exchangeItem1;
    }

    public final ExchangeItemObject getExchangeItem2() {
        return this.exchangeItem2;
    }
    public static final class ItemExchangeTwoSideHolder extends ViewHolderBase {
        /**
         * Delegates bind by view id. Indices 0 to 5 in viewProperties follow the order cl1, cl2,
         * fl1, fl2, iv1, iv2, and the getters rely on that order.
         */
        public final kotlin.properties.ReadOnlyProperty clItemExchange1 = this.bindView(R.id.cl_item_1);
        public final kotlin.properties.ReadOnlyProperty clItemExchange2 = this.bindView(R.id.cl_item_2);
        /**
         * flItem1 and flItem2 are assigned in the constructor instead of inline; either way they
         * are set before any getter can run.
         */
        public final kotlin.properties.ReadOnlyProperty flItem1;
        public final kotlin.properties.ReadOnlyProperty flItem2;
        public final kotlin.properties.ReadOnlyProperty ivItemExchange1 = this.bindView(R.id.iv_item_list_exchange1);
        public final kotlin.properties.ReadOnlyProperty ivItemExchange2 = this.bindView(R.id.iv_item_list_exchange2);
        public static final KProperty<Object>[] viewProperties;

        public final ConstraintLayout getClItemExchange1() {
            return (ConstraintLayout) this.clItemExchange1.getValue(this, viewProperties[0]);
        }

        public final ConstraintLayout getClItemExchange2() {
            return (ConstraintLayout) this.clItemExchange2.getValue(this, viewProperties[1]);
        }

        public final FrameLayout getFlItem1() {
            // Index 2 is the flItem1 entry; reordering the static array requires changing these
            // indices too.
            return (FrameLayout) this.flItem1.getValue(this, viewProperties[2]);
        }

        public final FrameLayout getFlItem2() {
            return (FrameLayout) this.flItem2.getValue(this, viewProperties[3]);
        }

        public final ImageView getIvItemExchange1() {
            return (ImageView) this.ivItemExchange1.getValue(this, viewProperties[4]);
        }

        public final ImageView getIvItemExchange2() {
            return (ImageView) this.ivItemExchange2.getValue(this, viewProperties[5]);
        }

        public ItemExchangeTwoSideHolder() {
            // Runs after the inline initializers above, so all six delegates exist once
            // construction ends.
            this.flItem1 = this.bindView(R.id.flItem1);
            this.flItem2 = this.bindView(R.id.flItem2);
        }

        static {
            viewProperties = new KProperty[]{kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(ItemExchangeTwoSideHolder.class, "clItemExchange1", "getClItemExchange1()Landroidx/constraintlayout/widget/ConstraintLayout;", 0)), kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(ItemExchangeTwoSideHolder.class, "clItemExchange2", "getClItemExchange2()Landroidx/constraintlayout/widget/ConstraintLayout;", 0)), kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(ItemExchangeTwoSideHolder.class, "flItem1", "getFlItem1()Landroid/widget/FrameLayout;", 0)), kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(ItemExchangeTwoSideHolder.class, "flItem2", "getFlItem2()Landroid/widget/FrameLayout;", 0)), kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(ItemExchangeTwoSideHolder.class, "ivItemExchange1", "getIvItemExchange1()Landroid/widget/ImageView;", 0)), kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(ItemExchangeTwoSideHolder.class, "ivItemExchange2", "getIvItemExchange2()Landroid/widget/ImageView;", 0))
            };
        }
    }
}
