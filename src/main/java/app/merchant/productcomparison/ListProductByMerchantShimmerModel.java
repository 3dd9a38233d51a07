package app.merchant.productcomparison;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.socialgood_foundation.sg_app_android.R;

import app.base.ViewHolderBase;
import j.x.f_2;

/**
 * Carries no data fields. Its only work is calling the shimmer layout from the two overrides
 * below.
 */
public abstract class ListProductByMerchantShimmerModel
        extends f.a.a.w<ListProductByMerchantShimmerModel.ShimmerHolder> {

    @Override
    public void S0(ShimmerHolder holder) {
        j.t.d.k_2.e(holder, "holder");
        super.S0(holder);
        // S0 calls c() and k1 calls d() on the same layout, each after its super call. Keep the
        // two overrides paired when changing either.
        holder.getShimmerLayout().c();
    }

    @Override
    public void k1(ShimmerHolder holder) {
        j.t.d.k_2.e(holder, "holder");
        super.k1(holder);
        holder.getShimmerLayout().d();
    }

    public static final class ShimmerHolder extends ViewHolderBase {
        /**
         * There is a single entry, so getShimmerLayout reads index 0.
         */
        public static final f_2<Object>[] delegates = {j.t.d.v.d(new j.t.d.o_2(
                ShimmerHolder.class, "shimmerLayout", "getShimmerLayout()Lcom/facebook/shimmer"
                + "/ShimmerFrameLayout;", 0))};
        public final j.u.a shimmerLayout = bindView(R.id.shimmerLayout);

        public final ShimmerFrameLayout getShimmerLayout() {
            return (ShimmerFrameLayout) shimmerLayout.a(this, delegates[0]);
        }
    }
}
