/*
 * Placeholder row model that runs a shimmer animation while its view is in use. Binding and
 * attaching to the window start the animation, and detaching stops it. The holder reaches the
 * layout through a Kotlin read-only property delegate and casts it on each read.
 */
package app.home.merchantlist.items;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.socialgood_foundation.sg_app_android.R;

import app.base.ViewHolderBase;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public abstract class MerchantListShimmerBase extends com.airbnb.epoxy.EpoxyModelWithHolder<MerchantListShimmerBase.MerchantListShimmerHolder> {

    /**
     * super.bind runs before startShimmer() on the shimmer layout. unbind below keeps the same order with stopShimmer().
     */
    @Override
    public void bind(MerchantListShimmerHolder holder) {
        super.bind(holder);
        holder.getShimmerLayout2().startShimmer();
    }

    @Override
    public void onViewAttachedToWindow(MerchantListShimmerHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Restarts the shimmer for a recycled view that comes back on screen, since detaching
        // stopped it.
        holder.getShimmerLayout2().startShimmer();
    }

    @Override
    public void onViewDetachedFromWindow(MerchantListShimmerHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops the animation so views off screen do not keep running it.
        holder.getShimmerLayout2().stopShimmer();
    }


    public static final class MerchantListShimmerHolder extends ViewHolderBase {
        // Property metadata passed to the view delegate when it is read.
        public static final KProperty<?>[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(MerchantListShimmerHolder.class, "shimmerLayout",
                "getShimmerLayout()Lcom/facebook/shimmer/ShimmerFrameLayout;", 0))};
        public final kotlin.properties.ReadOnlyProperty shimmerLayout = bindView(R.id.shimmerLayout);

        public final ShimmerFrameLayout getShimmerLayout2(){
            // Reads the delegate with this holder and metadata entry 0. The cast throws
            // ClassCastException if the view found is not a ShimmerFrameLayout.
            return (ShimmerFrameLayout) shimmerLayout.getValue(this, delegatedProperties[0]);
        }
    }
}
