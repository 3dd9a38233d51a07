package app.coupon.list;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.socialgood_foundation.sg_app_android.R;

import app.base.ViewHolderBase;

import f.a.a.EpoxyModelWithHolder;

import j.t.d.Intrinsics;
import j.t.d.Reflection;
import j.t.d.o_2;
import j.u.ReadOnlyProperty;
import j.x.KProperty;

/**
 * Base for loading placeholders. Its holder's only bound view is the shimmer layout, and this
 * class calls c() on it in S0 and d() in k1.
 */
public abstract class ShimmerModelBase extends EpoxyModelWithHolder<ShimmerModelBase.ShimmerHolder> {

  public static final class ShimmerHolder extends ViewHolderBase {

    /**
     * getShimmerLayout reads index 0, so this array must keep the shimmerLayout entry first.
     */
    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[] {
      Reflection.d(new o_2(ShimmerHolder.class, "shimmerLayout", "getShimmerLayout()Lcom/facebook/shimmer/ShimmerFrameLayout;", 0)),
    };

    public final ReadOnlyProperty shimmerLayout$delegate = bindView(R.id.shimmerLayout);

    public final ShimmerFrameLayout getShimmerLayout() {
      return (ShimmerFrameLayout)shimmerLayout$delegate.a(this, $$delegatedProperties[0]);
    }

  }

  @Override
  public void S0(ShimmerHolder holder) {
    Intrinsics.e(holder, "holder");
    super.S0(holder);
    // This runs only after the superclass call; k1 makes the matching d() call on the same layout.
    holder.getShimmerLayout().c();
  }

  @Override
  public void k1(ShimmerHolder holder) {
    Intrinsics.e(holder, "holder");
    super.k1(holder);
    holder.getShimmerLayout().d();
  }

}
