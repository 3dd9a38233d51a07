/*
 * Binds a product's image, name and description into an Epoxy row, and shows a "more" control that
 * runs an optional callback when clicked. The fields productDetail and
 * onDescriptionMoreClickListener are set through the numbered setters. bind reads them into the
 * views that ProductTitleHolder looks up by resource id. The click handler fetches the callback
 * only when a click arrives.
 */
package app.merchant.productcomparison;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.ViewHolderBase;
import app.common.AppExtensionsKt;
import app.common.DebouncedClickListener;

import com.sg.melvono.model.ProductDetail;
import com.socialgood_foundation.sg_app_android.R;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public abstract class AbstractProductTitleModel extends EpoxyModelWithHolder<AbstractProductTitleModel.ProductTitleHolder> {

    /**
     * May be null; bind then sets null on the name and description and hides the more control.
     */
    public ProductDetail productDetail;

    /**
     * Optional; while it is null, clicks on the more control do nothing.
     */
    public kotlin.jvm.functions.Function0<kotlin.Unit> onDescriptionMoreClickListener;

    @Override
    public void bind(ProductTitleHolder holder) {
        super.bind(holder);
        // The corner value is 8dp converted to pixels and truncated to int; only five arguments
        // are passed here.
        AppExtensionsKt.loadImage(
            holder.getProductImageView(),
            productDetail == null ? null : productDetail.getImageUrl(),
            false,
            (int) AppExtensionsKt.dpToPx(
                holder.getProductImageView().getContext(),
                8
            ),
            false
        );

        holder.getProductNameView()
            .setText(productDetail == null ? null : productDetail.getName());

        holder.getProductDescriptionView()
            .setText(productDetail == null ? null : productDetail.getProductDescription());

        // The "more" button is shown only for a non-blank description
        String productDescription = productDetail == null ? null : productDetail.getProductDescription();
        // A description made only of spaces counts as blank, so "   " hides the control just as
        // null does.
        boolean visible = productDescription != null && !kotlin.text.StringsKt.isBlank(productDescription);
        holder.getDescriptionMoreView()
            .setVisibility(
                visible
                    ? View.VISIBLE
                    : View.GONE);

        // A new listener replaces the old one on every bind; the 800 goes to
        // DebouncedClickListener, which decides how it is used.
        holder.getDescriptionMoreView().setOnClickListener(new DebouncedClickListener(800) {
            @Override
            public void onDebouncedClick(View Reflection) {
                // The callback is read through the getter at click time rather than captured at
                // bind, so the model's current value is the one invoked.
                kotlin.jvm.functions.Function0<kotlin.Unit> onDescriptionMoreClickListener = getOnDescriptionMoreClickListener();
                if (onDescriptionMoreClickListener != null) onDescriptionMoreClickListener.invoke();
            }
        });
    }

    public final kotlin.jvm.functions.Function0<kotlin.Unit> getOnDescriptionMoreClickListener() {
        return onDescriptionMoreClickListener;
    }

    public final ProductDetail getProductDetail() {
        return productDetail;
    }

    public final void setOnDescriptionMoreClickListener2(kotlin.jvm.functions.Function0<kotlin.Unit> function0) {
        this.onDescriptionMoreClickListener = function0;
    }

    public final void setProductDetail3(ProductDetail productDetail) {
        this.productDetail = productDetail;
    }

    /**
     * Finds the four views of the product title row by resource id.
     */
    public static final class ProductTitleHolder extends ViewHolderBase {

        /**
         * The getters read these by index: 0 is the image, 1 the name, 2 the description and 3 the
         * more control, so the order must stay in step with them.
         */
        public static final KProperty<?>[] viewProperties = {
            Reflection.property1(
                new PropertyReference1Impl(
                    ProductTitleHolder.class,
                    "imgProductItem",
                    "getImgProductItem()Landroid/widget/ImageView;",
                    0
                )
            ),
            Reflection.property1(
                new PropertyReference1Impl(
                    ProductTitleHolder.class,
                    "tvProductName",
                    "getTvProductName()Landroid/widget/TextView;",
                    0
                )
            ),
            Reflection.property1(
                new PropertyReference1Impl(
                    ProductTitleHolder.class,
                    "tvProductDescription",
                    "getTvProductDescription()Landroid/widget/TextView;",
                    0
                )
            ),
            Reflection.property1(
                new PropertyReference1Impl(
                    ProductTitleHolder.class,
                    "imgDescriptionMore",
                    "getImgDescriptionMore()Landroid/widget/ImageView;",
                    0
                )
            )
        };

        public final kotlin.properties.ReadOnlyProperty productImageView = this.bindView(R.id.imgProductItem);

        public final kotlin.properties.ReadOnlyProperty productNameView = this.bindView(R.id.tvProductName);

        public final kotlin.properties.ReadOnlyProperty productDescriptionView = this.bindView(R.id.tvProductDescription);

        public final kotlin.properties.ReadOnlyProperty descriptionMoreView = this.bindView(R.id.imgDescriptionMore);

        public final ImageView getDescriptionMoreView() {
            // getValue returns the view bound to that id; the cast expects the layout to place an
            // ImageView there.
            return (ImageView) this.descriptionMoreView.getValue(this, viewProperties[3]);
        }

        public final ImageView getProductImageView() {
            return (ImageView) this.productImageView.getValue(this, viewProperties[0]);
        }

        public final TextView getProductDescriptionView() {
            return (TextView) this.productDescriptionView.getValue(this, viewProperties[2]);
        }

        public final TextView getProductNameView() {
            return (TextView) this.productNameView.getValue(this, viewProperties[1]);
        }
    }
}
