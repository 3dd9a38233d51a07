/*
 * Placeholder row model for a product list that runs a shimmer animation while its view is shown.
 * Bind and window attach start the animation, and detach stops it. The holder resolves the shimmer
 * layout through a Kotlin read-only property delegate and casts it on every read.
 */
package app.home.merchantlist.items;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.socialgood_foundation.sg_app_android.R;

import app.base.ViewHolderBase;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public abstract class ProductListShimmerBase extends com.airbnb.epoxy.EpoxyModelWithHolder<ProductListShimmerBase.ProductListShimmerHolder> {

    /**
     * super.bind runs before startShimmer() on the shimmer layout. unbind keeps the same order with stopShimmer().
     */
    @Override
    public void bind(ProductListShimmerHolder holder) {
        super.bind(holder);
        holder.getShimmerLayout3().startShimmer();
    }

    @Override
    public void onViewAttachedToWindow(ProductListShimmerHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Attaching restarts the animation that the last detach stopped, so recycled rows shimmer
        // again.
        holder.getShimmerLayout3().startShimmer();
    }

    @Override
    public void onViewDetachedFromWindow(ProductListShimmerHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops the animation once the row leaves the window.
        holder.getShimmerLayout3().stopShimmer();
    }


    public static final class ProductListShimmerHolder extends ViewHolderBase {
        // Property metadata passed to the view delegate when it is read.
        public static final KProperty<?>[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(ProductListShimmerHolder.class, "shimmerLayout",
                "getShimmerLayout()Lcom/facebook/shimmer/ShimmerFrameLayout;", 0))};
        public final kotlin.properties.ReadOnlyProperty shimmerLayout = bindView(R.id.shimmerLayout);

        public final ShimmerFrameLayout getShimmerLayout3(){
            // Reads pass this holder and the single metadata entry. A view of another type throws
            // ClassCastException.
            return (ShimmerFrameLayout) shimmerLayout.getValue(this, delegatedProperties[0]);
        }

    }
}
