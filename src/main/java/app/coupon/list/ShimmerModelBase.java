/*
 * Base for placeholder list items. Its nested holder exposes the ShimmerFrameLayout with id
 * shimmerLayout. bind calls c() on that layout after the base bind, and detaching from the window
 * calls d() on it after the base handling. A subclass such as MerchantDetailShimmerModel supplies
 * the layout and creates the holder.
 */
package app.coupon.list;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.socialgood_foundation.sg_app_android.R;

import app.base.ViewHolderBase;

import f.a.a.EpoxyModelWithHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public abstract class ShimmerModelBase extends EpoxyModelWithHolder<ShimmerModelBase.ShimmerHolder> {

  public static final class ShimmerHolder extends ViewHolderBase {

    /**
     * Index 0 is the property reference that the getter passes to the shimmerLayout delegate, so
     * the array and the getter must stay in step.
     */
    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[] {
      Reflection.property1(new PropertyReference1Impl(ShimmerHolder.class, "shimmerLayout", "getShimmerLayout()Lcom/facebook/shimmer/ShimmerFrameLayout;", 0)),
    };

    public final ReadOnlyProperty shimmerLayout$delegate = bindView(R.id.shimmerLayout);

    public final ShimmerFrameLayout getShimmerLayout() {
      return (ShimmerFrameLayout)shimmerLayout$delegate.a(this, $$delegatedProperties[0]);
    }

  }

  @Override
  public void bind(ShimmerHolder holder) {
    // A null holder is rejected here, before any base work runs.
    Intrinsics.checkNotNullParameter(holder, "holder");
    super.bind(holder);
    holder.getShimmerLayout().c();
  }

  @Override
  public void onViewDetachedFromWindow(ShimmerHolder holder) {
    // The same null check applies on detach, before the base call and before d() is called on the
    // layout.
    Intrinsics.checkNotNullParameter(holder, "holder");
    super.onViewDetachedFromWindow(holder);
    holder.getShimmerLayout().d();
  }

}
