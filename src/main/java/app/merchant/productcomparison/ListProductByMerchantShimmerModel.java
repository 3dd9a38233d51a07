/*
 * Epoxy placeholder row that animates a ShimmerFrameLayout: bind starts the shimmer and
 * onViewDetachedFromWindow stops it, each after its super call. The holder finds the layout by id.
 */
package app.merchant.productcomparison;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.socialgood_foundation.sg_app_android.R;

import app.base.ViewHolderBase;
import kotlin.reflect.KProperty;

public abstract class ListProductByMerchantShimmerModel
        extends com.airbnb.epoxy.EpoxyModelWithHolder<ListProductByMerchantShimmerModel.ShimmerHolder> {

    @Override
    public void bind(ShimmerHolder holder) {
        // Throws NullPointerException for a null holder.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        super.bind(holder);
        // bind calls startShimmer() and unbind calls stopShimmer() on the same layout, each after its super call. Keep the
        // two overrides paired when changing either.
        holder.getShimmerLayout().startShimmer();
    }

    /**
     * Stopping here halts the animation when the row leaves the window, even while it stays bound.
     */
    @Override
    public void onViewDetachedFromWindow(ShimmerHolder holder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        super.onViewDetachedFromWindow(holder);
        holder.getShimmerLayout().stopShimmer();
    }

    public static final class ShimmerHolder extends ViewHolderBase {
        /**
         * Single property reference; getShimmerLayout reads index 0.
         */
        public static final KProperty<?>[] delegates = {kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(
                ShimmerHolder.class, "shimmerLayout", "getShimmerLayout()Lcom/facebook/shimmer"
                + "/ShimmerFrameLayout;", 0))};
        /**
         * Resolved by id through bindView from ViewHolderBase.
         */
        public final kotlin.properties.ReadOnlyProperty shimmerLayout = bindView(R.id.shimmerLayout);

        public final ShimmerFrameLayout getShimmerLayout() {
            return (ShimmerFrameLayout) shimmerLayout.getValue(this, delegates[0]);
        }
    }
}
