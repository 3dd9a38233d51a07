package app.home.merchantlist.items;

import android.view.ViewParent;

import com.socialgood_foundation.sg_app_android.R;

import f.a.a.q;

/**
 * Placeholder model with no data fields. Equality depends only on the superclass and on which of
 * the four listeners are set.
 */
public class MerchantListShimmerModel extends MerchantListShimmerBase implements f.a.a.y<MerchantListShimmerBase.MerchantListShimmerHolder>, MerchantListShimmerModelBuilder {
    public f.a.a.j0<MerchantListShimmerModel, MerchantListShimmerBase.MerchantListShimmerHolder> onBindListener_epoxyGeneratedModel;

    public f.a.a.l0<MerchantListShimmerModel, MerchantListShimmerBase.MerchantListShimmerHolder> onUnbindListener_epoxyGeneratedModel;

    public f.a.a.n0<MerchantListShimmerModel, MerchantListShimmerBase.MerchantListShimmerHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;

    public f.a.a.m0<MerchantListShimmerModel, MerchantListShimmerBase.MerchantListShimmerHolder> onVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    public int W0() {
        // This layout must hold a ShimmerFrameLayout with id shimmerLayout, because the holder
        // binds and casts that view.
        return R.layout.item_merchant_list_shimmer;
    }

    @Override
    public MerchantListShimmerModel d1(long id) {
        super.d1(id);
        return this;
    }

    @Override
    public MerchantListShimmerModel setId(CharSequence key) {
        super.e1(key);
        return this;
    }

    @Override
    public void n1(MerchantListShimmerBase.MerchantListShimmerHolder holder) {
        super.n1(holder);
        // super.n1 runs before the unbind listener. An unset listener is skipped.
        if (onUnbindListener_epoxyGeneratedModel != null) {
            onUnbindListener_epoxyGeneratedModel.a(this, holder);
        }
    }

    @Override
    public void Q0(q modelCache) {
        super.Q0(modelCache);
        R0(modelCache);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof MerchantListShimmerModel)) return false;
        if (!super.equals(o)) return false;
        MerchantListShimmerModel that = (MerchantListShimmerModel) o;
        // Listeners count only as set or unset, so two models with different non-null listeners of
        // the same kind are equal.
        if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each set listener adds 1 at its own weight on top of super.hashCode() * 31^4. The
        // weights are bind 31^3 = 29791, unbind 961, state 31 and visibility 1. The int arithmetic
        // wraps on overflow.
        result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MerchantListShimmerModel_{}" + super.toString();
    }

    @Override
    public MerchantListShimmerHolder s1(ViewParent parent) {
        // The parent is ignored, and each call builds a new holder.
        return new MerchantListShimmerHolder();
    }

    @Override
    public void I(MerchantListShimmerBase.MerchantListShimmerHolder object, int position) {
        // The bind listener runs before o1, and both receive the same position.
        if (onBindListener_epoxyGeneratedModel != null) {
            onBindListener_epoxyGeneratedModel.a(this, object, position);
        }
        o1("The model was changed during the bind call.", position);
    }

    @Override
    public void J0(f.a.a.x diffHelper, MerchantListShimmerBase.MerchantListShimmerHolder previousModel, int position) {
        o1("The model was changed between being added to the controller and being bound.", position);
    }
}
