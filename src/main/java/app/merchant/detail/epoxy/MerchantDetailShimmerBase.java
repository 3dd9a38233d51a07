/*
 * Placeholder Epoxy model whose holder wraps a ShimmerFrameLayout. The animation starts on bind
 * and again on attach, and stops on detach, so it runs again when a recycled view comes back on
 * screen.
 */
package app.merchant.detail.epoxy;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.socialgood_foundation.sg_app_android.R;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import app.base.ViewHolderBase;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public abstract class MerchantDetailShimmerBase extends EpoxyModelWithHolder<MerchantDetailShimmerBase.ShimmerHolder> {


    @Override
    public void bind(ShimmerHolder holder) {
        // Throws NullPointerException if a null holder is passed, before any view work.
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.bind(holder);
        holder.getShimmerLayout().startShimmer();
    }

    @Override
    public void onViewAttachedToWindow(ShimmerHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onViewAttachedToWindow(holder);
        holder.getShimmerLayout().startShimmer();
    }

    @Override
    public void onViewDetachedFromWindow(ShimmerHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onViewDetachedFromWindow(holder);
        holder.getShimmerLayout().stopShimmer();
    }

    public static final class ShimmerHolder extends ViewHolderBase {
        /**
         * Bound through bindView from ViewHolderBase. getShimmerLayout reads it with the property
         * reference at index 0 of shimmerLayoutDelegates and casts the result to
         * ShimmerFrameLayout.
         */
        public final kotlin.properties.ReadOnlyProperty shimmerLayout = bindView(R.id.shimmerLayout);
        public static final kotlin.reflect.KProperty<Object>[] shimmerLayoutDelegates = new kotlin.reflect.KProperty[]{Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(
            ShimmerHolder.class,
            "shimmerLayout",
            "getShimmerLayout()Lcom/facebook/shimmer/ShimmerFrameLayout;",
            0))};

        public final ShimmerFrameLayout getShimmerLayout() {
            return (ShimmerFrameLayout) this.shimmerLayout.getValue(this, shimmerLayoutDelegates[0]);
        }
    }
}
