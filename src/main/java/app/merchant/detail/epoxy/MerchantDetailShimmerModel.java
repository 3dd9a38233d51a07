package app.merchant.detail.epoxy;

import android.view.ViewParent;

import com.socialgood_foundation.sg_app_android.R;

import f.a.a.j0;
import f.a.a.l0;
import f.a.a.m0;
import f.a.a.n0;
import f.a.a.x;
import f.a.a.y;

/**
 * Shimmer placeholder model. It has no data fields of its own, so equality depends only on the
 * superclass and on which listener fields are set.
 */
public class MerchantDetailShimmerModel
        extends MerchantDetailShimmerBase
        implements y<MerchantDetailShimmerBase.ShimmerHolder>,
        MerchantDetailShimmerBuilder {

    public j0<MerchantDetailShimmerModel, MerchantDetailShimmerBase.ShimmerHolder> onBindListener;
    public l0<MerchantDetailShimmerModel, MerchantDetailShimmerBase.ShimmerHolder> onUnbindListener;
    public n0<MerchantDetailShimmerModel, MerchantDetailShimmerBase.ShimmerHolder> onVisibilityStateChangedListener;
    public m0<MerchantDetailShimmerModel, MerchantDetailShimmerBase.ShimmerHolder> onVisibilityChangedListener;

    /**
     * Returns this typed as MerchantDetailShimmerModel to keep builder chains concrete.
     */
    @Override
    public MerchantDetailShimmerModel d1(long id) {
        super.d1(id);
        return this;
    }

    @Override
    public MerchantDetailShimmerModel setModelKey(CharSequence key) {
        super.e1(key);
        return this;
    }

    @Override
    public MerchantDetailShimmerBase.ShimmerHolder s1(ViewParent viewParent) {
        return new MerchantDetailShimmerBase.ShimmerHolder();
    }

    @Override
    public void I(MerchantDetailShimmerBase.ShimmerHolder holder, int position) {
        // The bind listener, when set, runs before o1 is called with the same position.
        j0<MerchantDetailShimmerModel, MerchantDetailShimmerBase.ShimmerHolder> listener = this.onBindListener;
        if (listener != null) {
            listener.a(this, holder, position);
        }
        o1("The model was changed during the bind call.", position);
    }

    @Override
    public void J0(x viewHolder, MerchantDetailShimmerBase.ShimmerHolder holder, int position) {
        o1("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void n1(MerchantDetailShimmerBase.ShimmerHolder holder) {
        // super.n1 runs before the unbind listener.
        super.n1(holder);
        l0<MerchantDetailShimmerModel, MerchantDetailShimmerBase.ShimmerHolder> listener = this.onUnbindListener;
        if (listener != null) {
            listener.a(this, holder);
        }
    }

    @Override
    public void Q0(f.a.a.q controller) {
        super.Q0(controller);
        R0(controller);
    }

    @Override
    public int W0() {
        return R.layout.item_merchant_detail_shimmer;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MerchantDetailShimmerModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        MerchantDetailShimmerModel that = (MerchantDetailShimmerModel) o;
        if ((this.onBindListener == null) != (that.onBindListener == null)) {
            return false;
        }
        if ((this.onUnbindListener == null) != (that.onUnbindListener == null)) {
            return false;
        }
        if ((this.onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
            return false;
        }
        // Only the nullness of each listener counts. Two models with different non-null listeners
        // are equal.
        return (this.onVisibilityChangedListener == null) == (that.onVisibilityChangedListener == null);
    }

    @Override
    public int hashCode() {
        // Example: super hash 5 with only onBindListener set gives (5·31 + 1)·31^3 = 156·29791 =
        // 4647396.
        int result = super.hashCode();
        result = 31 * result + (this.onBindListener != null ? 1 : 0);
        result = 31 * result + (this.onUnbindListener != null ? 1 : 0);
        result = 31 * result + (this.onVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (this.onVisibilityChangedListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // The braces are empty because the model has no fields of its own.
        return "MerchantDetailShimmerModel_{"
                + "}" + super.toString();
    }
}
