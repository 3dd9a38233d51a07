package app.merchant.productcomparison;

import android.view.ViewParent;

import com.socialgood_foundation.sg_app_android.R;

import f.a.a.j0;
import f.a.a.l0;
import f.a.a.m0;
import f.a.a.n0;

/**
 * Has no data fields, so equality and hash depend only on the superclass and on which callbacks
 * are set.
 */
public class ListProductByMerchantShimmerModel_ extends ListProductByMerchantShimmerModel
        implements f.a.a.y<ListProductByMerchantShimmerModel.ShimmerHolder>, ListProductShimmerModelBuilder {
    public j0<ListProductByMerchantShimmerModel_, ShimmerHolder> onBind;
    public l0<ListProductByMerchantShimmerModel_, ShimmerHolder> onUnbind;
    public n0<ListProductByMerchantShimmerModel_, ShimmerHolder> onVisibilityChanged;
    public m0<ListProductByMerchantShimmerModel_, ShimmerHolder> onVisibilityStateChanged;

    @Override
    public ListProductByMerchantShimmerModel_ id(CharSequence charSequence) {
        // Returns this so a chain keeps the concrete model type.
        super.e1(charSequence);
        return this;
    }

    @Override
    public ListProductByMerchantShimmerModel_ d1(long id) {
        // Overridden only to narrow the return type for chaining.
        super.d1(id);
        return this;
    }

    @Override
    public int W0() {
        return R.layout.list_product_by_merchant_shimmer;
    }

    @Override
    public ShimmerHolder s1(ViewParent viewParent) {
        // viewParent is unused, and every call yields a new holder.
        return new ShimmerHolder();
    }

    @Override
    public void I(ShimmerHolder shimmerHolder, int position) {
        // Read into a local so the null check and the call use the same reference. When it is
        // null, only the o1 call runs.
        j0<ListProductByMerchantShimmerModel_, ShimmerHolder> onBind = this.onBind;
        if (onBind != null) {
            onBind.a(this, shimmerHolder, position);
        }
        o1("The model was changed during the bind call.", position);
    }

    @Override
    public void J0(f.a.a.x viewHolder, ShimmerHolder shimmerHolder, int position) {
        o1("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void n1(ShimmerHolder shimmerHolder) {
        super.n1(shimmerHolder);
        l0<ListProductByMerchantShimmerModel_, ShimmerHolder> onUnbind = this.onUnbind;
        if (onUnbind != null) {
            onUnbind.a(this, shimmerHolder);
        }
    }

    @Override
    public void Q0(f.a.a.q controller) {
        super.Q0(controller);
        R0(controller);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ListProductByMerchantShimmerModel_)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        ListProductByMerchantShimmerModel_ listProductShimmerModel_ = (ListProductByMerchantShimmerModel_) obj;
        if ((this.onBind == null) != (listProductShimmerModel_.onBind == null)) {
            return false;
        }
        if ((this.onUnbind == null) != (listProductShimmerModel_.onUnbind == null)) {
            return false;
        }
        if ((this.onVisibilityChanged == null) != (listProductShimmerModel_.onVisibilityChanged == null)) {
            return false;
        }
        // The last check is returned directly: true means every callback matches in presence.
        return (this.onVisibilityStateChanged == null) == (listProductShimmerModel_.onVisibilityStateChanged == null);
    }

    @Override
    public int hashCode() {
        // Matches equals: the superclass hash, then four 1-or-0 presence terms, folded with 31.
        return (((super.hashCode() * 31 + (this.onBind != null ? 1 : 0)) * 31 + (this.onUnbind != null ? 1 : 0)) * 31
                + (this.onVisibilityChanged != null ? 1 : 0)) * 31 + (this.onVisibilityStateChanged == null ? 0 : 1);
    }

    @Override
    public String toString() {
        // The braces are empty because this model has no fields to print.
        return "ListProductByMerchantShimmerModel_{}" + super.toString();
    }
}
