package app.merchant.detail.epoxy;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.socialgood_foundation.sg_app_android.R;

import f.a.a.w;

import app.base.ViewHolderBase;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Placeholder row base. Its holder exposes a single shimmer layout.
 */
public abstract class MerchantDetailShimmerBase extends w<MerchantDetailShimmerBase.ShimmerHolder> {


    @Override
    public void S0(ShimmerHolder holder) {
        Intrinsics.e(holder, "holder");
        super.S0(holder);
        holder.getShimmerLayout().c();
    }

    @Override
    public void k1(ShimmerHolder holder) {
        Intrinsics.e(holder, "holder");
        super.k1(holder);
        holder.getShimmerLayout().d();
    }

    public static final class ShimmerHolder extends ViewHolderBase {
        public final j.u.a shimmerLayout = bindView(R.id.shimmerLayout);
        /**
         * getShimmerLayout reads index 0 of this descriptor array. Any new bound view needs its
         * own entry and a matching index in its getter.
         */
        public static final j.x.f_2<Object>[] shimmerLayoutDelegates = new j.x.f_2[]{Reflection.d(new j.t.d.o_2(
            ShimmerHolder.class,
            "shimmerLayout",
            "getShimmerLayout()Lcom/facebook/shimmer/ShimmerFrameLayout;",
            0))};

        public final ShimmerFrameLayout getShimmerLayout() {
            return (ShimmerFrameLayout) this.shimmerLayout.a(this, shimmerLayoutDelegates[0]);
        }
    }
}
