package app.home.merchantlist.items;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.socialgood_foundation.sg_app_android.R;

import app.base.ViewHolderBase;

import j.t.d.o_2;
import j.t.d.v;
import j.x.f_2;

/**
 * Base for the merchant list placeholder row. Its holder reads the shimmer view through the bound
 * delegate each time it is asked.
 */
public abstract class MerchantListShimmerBase extends f.a.a.w<MerchantListShimmerBase.MerchantListShimmerHolder> {

    /**
     * super.S0 runs before c() on the shimmer layout. k1 below keeps the same order with d().
     */
    @Override
    public void S0(MerchantListShimmerHolder holder) {
        super.S0(holder);
        holder.getShimmerLayout2().c();
    }

    @Override
    public void k1(MerchantListShimmerHolder holder) {
        super.k1(holder);
        holder.getShimmerLayout2().d();
    }


    public static final class MerchantListShimmerHolder extends ViewHolderBase {
        // Property metadata passed to the view delegate when it is read.
        public static final f_2<?>[] delegatedProperties = {v.d(new o_2(MerchantListShimmerHolder.class, "shimmerLayout",
                "getShimmerLayout()Lcom/facebook/shimmer/ShimmerFrameLayout;", 0))};
        public final j.u.a shimmerLayout = bindView(R.id.shimmerLayout);

        public final ShimmerFrameLayout getShimmerLayout2(){
            // This throws ClassCastException if the R.id.shimmerLayout view in the inflated layout
            // is not a ShimmerFrameLayout.
            return (ShimmerFrameLayout) shimmerLayout.a(this, delegatedProperties[0]);
        }
    }
}
