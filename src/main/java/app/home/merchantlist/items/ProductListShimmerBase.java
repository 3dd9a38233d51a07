package app.home.merchantlist.items;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.socialgood_foundation.sg_app_android.R;

import app.base.ViewHolderBase;

import j.t.d.o_2;
import j.t.d.v;
import j.x.f_2;

/**
 * Base for the product list placeholder row. The holder reads the shimmer view through the bound
 * delegate on each access.
 */
public abstract class ProductListShimmerBase extends f.a.a.w<ProductListShimmerBase.ProductListShimmerHolder> {

    /**
     * super.S0 runs before c() on the shimmer layout. k1 keeps the same order with d().
     */
    @Override
    public void S0(ProductListShimmerHolder holder) {
        super.S0(holder);
        holder.getShimmerLayout3().c();
    }

    @Override
    public void k1(ProductListShimmerHolder holder) {
        super.k1(holder);
        holder.getShimmerLayout3().d();
    }


    public static final class ProductListShimmerHolder extends ViewHolderBase {
        // Property metadata passed to the view delegate when it is read.
        public static final f_2<?>[] delegatedProperties = {v.d(new o_2(ProductListShimmerHolder.class, "shimmerLayout",
                "getShimmerLayout()Lcom/facebook/shimmer/ShimmerFrameLayout;", 0))};
        public final j.u.a shimmerLayout = bindView(R.id.shimmerLayout);

        public final ShimmerFrameLayout getShimmerLayout3(){
            // This throws ClassCastException if the R.id.shimmerLayout view is not a
            // ShimmerFrameLayout.
            return (ShimmerFrameLayout) shimmerLayout.a(this, delegatedProperties[0]);
        }

    }
}
