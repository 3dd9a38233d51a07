package app.home.merchantlist.items;

import android.view.ViewParent;

import com.socialgood_foundation.sg_app_android.R;

import f.a.a.q;

/**
 * Placeholder model with no data fields. Equality depends on the superclass and on which of the
 * four listeners are set.
 */
public class ProductListShimmerModel extends ProductListShimmerBase implements f.a.a.y<ProductListShimmerBase.ProductListShimmerHolder>, ProductListShimmerModelBuilder {
    public f.a.a.j0<ProductListShimmerModel, ProductListShimmerBase.ProductListShimmerHolder> onBindListener_Listener;

    public f.a.a.l0<ProductListShimmerModel, ProductListShimmerBase.ProductListShimmerHolder> onUnbindListener_Listener;

    public f.a.a.n0<ProductListShimmerModel, ProductListShimmerBase.ProductListShimmerHolder> onVisibilityStateChangedListener_Listener;

    public f.a.a.m0<ProductListShimmerModel, ProductListShimmerBase.ProductListShimmerHolder> onVisibilityChangedListener_Listener;


    @Override
    public int W0() {
        // This layout must hold a ShimmerFrameLayout with id shimmerLayout for the holder's cast
        // to succeed.
        return R.layout.item_product_list_shimmer;
    }

    @Override
    public ProductListShimmerModel d1(long id) {
        super.d1(id);
        return this;
    }

    @Override
    public ProductListShimmerModel setId(CharSequence key) {
        super.e1(key);
        return this;
    }


    @Override
    public void n1(ProductListShimmerHolder holder) {
        // super.n1 runs before the unbind listener, which is skipped when unset.
        super.n1(holder);
        if (onUnbindListener_Listener != null) {
            onUnbindListener_Listener.a(this, holder);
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
        if (!(o instanceof ProductListShimmerModel)) return false;
        if (!super.equals(o)) return false;
        ProductListShimmerModel that = (ProductListShimmerModel) o;
        // Only set versus unset matters, so different non-null listeners of one kind compare
        // equal.
        if ((onBindListener_Listener == null) != (that.onBindListener_Listener == null)) {
            return false;
        }
        if ((onUnbindListener_Listener == null) != (that.onUnbindListener_Listener == null)) {
            return false;
        }
        if ((onVisibilityStateChangedListener_Listener == null) != (that.onVisibilityStateChangedListener_Listener == null)) {
            return false;
        }
        if ((onVisibilityChangedListener_Listener == null) != (that.onVisibilityChangedListener_Listener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Set listeners add 29791, 961, 31 and 1 in this order, on top of super.hashCode() * 31^4.
        result = 31 * result + (onBindListener_Listener != null ? 1 : 0);
        result = 31 * result + (onUnbindListener_Listener != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener_Listener != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener_Listener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ProductListShimmerModel_{}" + super.toString();
    }

    @Override
    public ProductListShimmerHolder s1(ViewParent parent) {
        // The parent is ignored, and each call builds a new holder.
        return new ProductListShimmerHolder();
    }

    @Override
    public void I(ProductListShimmerHolder holder, int position) {
        // The bind listener runs before o1, and both get the same position.
        if (onBindListener_Listener != null) {
            onBindListener_Listener.a(this, holder, position);
        }
        o1("The model was changed during the bind call.", position);
    }

    @Override
    public void J0(f.a.a.x diffHelper, ProductListShimmerHolder previousModel, int position) {
        o1("The model was changed between being added to the controller and being bound.", position);
    }
}
