/*
 * Binds a merchant's banner, current and past rate texts, and a wrapping list of promotional tags
 * into an Epoxy row. The model's two public fields are set through setMerchant7 and
 * setPromotionalTagsItems2. bind reads those fields and pushes their values into the views that
 * MerchantDetailHolder looks up by resource id. The tags go through a new PromotionalTagsAdapter
 * on every bind. Its PromotionalTagViewHolder paints each tag with the tag's own hex colour and
 * falls back to the layout's original background when that colour can't be parsed.
 */
package app.coupon.list;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.ViewHolderBase;
import app.common.AppExtensionsKt;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.sg.melvono.model.Merchant;
import com.sg.melvono.model.PromotionalTagsItem;
import com.socialgood_foundation.sg_app_android.R;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractMerchantDetailModel extends EpoxyModelWithHolder<AbstractMerchantDetailModel.MerchantDetailHolder> {

    /**
     * May be null; bind then passes null to the image loader and sets null on both rate texts
     * instead of failing.
     */
    public Merchant merchant;

    /**
     * Held as given; bind copies it before handing it to the adapter, and a null list shows as no
     * tags.
     */
    public List<PromotionalTagsItem> promotionalTagsItems;

    @Override
    public void bind(MerchantDetailHolder holder) {
        // Throws at once if a null holder arrives, before any view is touched.
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.bind(holder);

        // The corner value is 8dp converted to pixels and cast to int, so any fractional pixel is
        // dropped; the other arguments are fixed literals.
        AppExtensionsKt.loadImage(
            holder.getMerchantImageView(),
            merchant == null ? null : merchant.getBannerUrl(),
            false,
            (int) AppExtensionsKt.dpToPx(
                holder.getMerchantImageView().getContext(),
                8
            ),
            false,
            10,
            null
        );
        // Rate text comes from the merchant with the flags false and true; a null merchant sets
        // null, which a TextView shows as empty.
        holder.getDiscountValueView().setText(
            merchant == null ? null : merchant.getBasicRateString(
                false,
                true
            )
        );
        holder.getDiscountValuePastView().setText(
            merchant == null ? null : merchant.getPastRateString()
        );

        // 8 is View.GONE, so the shop-now button is hidden on every bind, whatever the merchant
        // holds.
        int visible = 8;
        holder.getShopNowButtonView().setVisibility(visible);

        // A new adapter and layout manager are made on each bind, so a recycled holder never keeps
        // the previous merchant's tags.
        PromotionalTagsAdapter adaptor = new PromotionalTagsAdapter();
        FlexboxLayoutManager manager =  new FlexboxLayoutManager(holder.getPromotionTagsView().getContext());
        manager.e3(0);
        manager.f3(1);
        holder.getPromotionTagsView().setLayoutManager(manager);

        // toMutableList makes a new list, so later changes to promotionalTagsItems don't reach an
        // adapter that is already attached.
        List<PromotionalTagsItem> itemList =
            promotionalTagsItems == null
                ? null
                : kotlin.collections.CollectionsKt.toMutableList(promotionalTagsItems);

        // setItems rejects null, so a missing list becomes an empty ArrayList and getItemCount
        // returns zero.
        adaptor.setItems(
            itemList == null
                ? new ArrayList<>()
                : itemList
        );

        // The adapter is attached only after its items are in place, so the RecyclerView sees the
        // full count on its first layout.
        holder.getPromotionTagsView().setAdapter(adaptor);
    }

    public final Merchant getMerchant() {
        return merchant;
    }

    public final List<PromotionalTagsItem> getPromotionalTagsItems() {
        return promotionalTagsItems;
    }

    public final void setMerchant7(Merchant merchant) {
        this.merchant = merchant;
    }

    public final void setPromotionalTagsItems2(List<PromotionalTagsItem> list) {
        this.promotionalTagsItems = list;
    }

    /**
     * Finds the five row views by resource id through bindView delegates.
     */
    public static final class MerchantDetailHolder extends ViewHolderBase {

        /**
         * The getters below read these entries by position: 0 is the image, 1 the discount, 2 the
         * past discount, 3 the shop-now button and 4 the tag list. Reordering the array without
         * changing those indices would hand a getter the wrong property.
         */
        public static final KProperty<Object>[] viewProperties = {
            Reflection.property1(
                new PropertyReference1Impl(
                    MerchantDetailHolder.class,
                    "imgMerchant",
                    "getImgMerchant()Landroid/widget/ImageView;",
                    0
                )
            ),
            Reflection.property1(
                new PropertyReference1Impl(
                    MerchantDetailHolder.class,
                    "tvDiscountValue",
                    "getTvDiscountValue()Landroid/widget/TextView;",
                    0
                )
            ),
            Reflection.property1(
                new PropertyReference1Impl(
                    MerchantDetailHolder.class,
                    "tvDiscountValuePast",
                    "getTvDiscountValuePast()Landroid/widget/TextView;",
                    0
                )
            ),
            Reflection.property1(
                new PropertyReference1Impl(
                    MerchantDetailHolder.class,
                    "btnShopNow",
                    "getBtnShopNow()Landroid/widget/TextView;",
                    0
                )
            ),
            Reflection.property1(
                new PropertyReference1Impl(
                    MerchantDetailHolder.class,
                    "rvPromotionTag",
                    "getRvPromotionTag()Landroidx/recyclerview/widget/RecyclerView;",
                    0
                )
            )
        };

        public final kotlin.properties.ReadOnlyProperty merchantImageView = this.bindView(R.id.imgMerchant);

        public final kotlin.properties.ReadOnlyProperty discountValueView = this.bindView(R.id.tvDiscountValue);

        public final kotlin.properties.ReadOnlyProperty discountValuePastView = this.bindView(R.id.tvDiscountValuePast);

        public final kotlin.properties.ReadOnlyProperty shopNowButtonView = this.bindView(R.id.btnShopNow);

        public final kotlin.properties.ReadOnlyProperty promotionTagsView = this.bindView(R.id.rvPromotionTag);

        /**
         * Each getter casts the delegate's result to the widget type it expects; a layout with a
         * different view type at that id would throw ClassCastException here.
         */
        public final TextView getShopNowButtonView() {
            return (TextView) this.shopNowButtonView.a(this, viewProperties[3]);
        }

        public final ImageView getMerchantImageView() {
            return (ImageView) this.merchantImageView.a(this, viewProperties[0]);
        }

        public final RecyclerView getPromotionTagsView() {
            return (RecyclerView) this.promotionTagsView.a(this, viewProperties[4]);
        }

        public final TextView getDiscountValueView() {
            return (TextView) this.discountValueView.a(this, viewProperties[1]);
        }

        public final TextView getDiscountValuePastView() {
            return (TextView) this.discountValuePastView.a(this, viewProperties[2]);
        }
    }

    /**
     * Shows PromotionalTagsItem entries, inflating one tag view per item.
     */
    public static final class PromotionalTagsAdapter
        extends RecyclerView.g_2<PromotionalTagsAdapter.PromotionalTagViewHolder>
    {

        /**
         * Starts empty, so getItemCount is zero until setItems is called.
         */
        public List<PromotionalTagsItem> items = new ArrayList();

        @Override
        public void onBindViewHolder(PromotionalTagViewHolder holder, int position) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            // position comes from the RecyclerView and stays below getItemCount, which is
            // items.size().
            holder.bind(items.get(position));
        }

        @Override
        public PromotionalTagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            LayoutInflater from = LayoutInflater.from(parent.getContext());
            int itemPromotionTagId = R.layout.item_promotion_tag;
            // Inflated with attachToRoot false so the RecyclerView adds the view itself; passing
            // parent still lets the tag layout's layout params apply.
            PromotionalTagViewHolder viewHolder = new PromotionalTagViewHolder(
                from.inflate(
                    itemPromotionTagId,
                    parent,
                    false
                )
            );
            return viewHolder;
        }

        /**
         * Replaces the list reference without copying it; nothing here notifies the RecyclerView,
         * and bind calls this before setAdapter.
         */
        public final void setItems(List<PromotionalTagsItem> list) {
            Intrinsics.checkNotNullParameter(list, "<set-?>");
            this.items = list;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public static final class PromotionalTagViewHolder
            extends RecyclerView.c0
        {

            public final TextView tagNameView;

            /**
             * ConstantState of the inflated background, or null when the layout gives the tag
             * none; it lets each fallback build its own Drawable with newDrawable instead of
             * sharing one instance.
             */
            private final Drawable.ConstantState defaultBackground;

            public PromotionalTagViewHolder(View view) {
                super(view);
                Intrinsics.checkNotNullParameter(view, "view");
                this.tagNameView = view.findViewById(R.id.tvPromotionTag);
                this.defaultBackground = tagNameView.getBackground() == null ? null : tagNameView.getBackground().getConstantState();
            }

            public final void bind(PromotionalTagsItem promotionalTagsItem) {
                Intrinsics.checkNotNullParameter(promotionalTagsItem, "promotionalTagsItem");
                try {
                    // Text is set before the colour is parsed, so a tag with a bad colour still
                    // shows its name. A value such as "#FF0000" parses to opaque red; a null or a
                    // string Color.parseColor can't read throws and lands in the catch.
                    tagNameView.setText(promotionalTagsItem.getName());
                    tagNameView.setBackgroundColor(Color.parseColor(promotionalTagsItem.getHexColor()));
                } catch (Exception e) {
                    // A tag whose colour can't be parsed gets the default background back.
                    tagNameView.setBackground(defaultBackground == null ? null : defaultBackground.newDrawable());
                }
            }
        }
    }
}
