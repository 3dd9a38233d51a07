package app.home.merchantlist.items;

import android.view.ViewParent;

import com.socialgood_foundation.sg_app_android.R;

import f.a.a.q;

/**
 * Loading row model with no content fields. Equality depends only on superclass state and on which
 * listeners are present.
 */
public class LoadingModel extends LoadingModelBase
        implements f.a.a.y<LoadingModelBase.LoadingHolder>, LoadingModelBuilder {
    public f.a.a.j0<LoadingModel, LoadingHolder> onBind;
    public f.a.a.l0<LoadingModel, LoadingHolder> onUnbind;
    public f.a.a.n0<LoadingModel, LoadingHolder> onVisibilityStateChanged;
    public f.a.a.m0<LoadingModel, LoadingHolder> onVisibilityChanged;

    @Override
    public LoadingModel d1(long id) {
        super.d1(id);
        return this;
    }

    @Override
    public LoadingModel setId(CharSequence key) {
        super.e1(key);
        return this;
    }

    @Override
    public LoadingModel setOnBind(f.a.a.j0<LoadingModel, LoadingHolder> listener) {
        // i1 runs before onBind is replaced. Setting or clearing onBind changes equality, because
        // its presence is compared.
        i1();
        this.onBind = listener;
        return this;
    }

    @Override
    public void n1(LoadingHolder holder) {
        super.n1(holder);
        // Superclass work runs first, and only then the onUnbind listener.
        f.a.a.l0<LoadingModel, LoadingHolder> unbindListener = this.onUnbind;
        if (unbindListener != null) {
            unbindListener.a(this, holder);
        }
    }

    @Override
    public void Q0(q controller) {
        super.Q0(controller);
        // super.Q0 runs before R0, matching the other row models.
        R0(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof LoadingModel)) return false;
        if (!super.equals(o)) return false;
        LoadingModel that = (LoadingModel) o;
        // Only null or non-null is compared, so swapping one bind listener for another leaves
        // models equal.
        if ((onBind == null) != (that.onBind == null)) {
            return false;
        }
        if ((onUnbind == null) != (that.onUnbind == null)) {
            return false;
        }
        if ((onVisibilityStateChanged == null) != (that.onVisibilityStateChanged == null)) {
            return false;
        }
        if ((onVisibilityChanged == null) != (that.onVisibilityChanged == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int _result = super.hashCode();
        // The listener terms are 1 or 0, matching the presence-only checks in equals.
        _result = 31 * _result + (onBind != null ? 1 : 0);
        _result = 31 * _result + (onUnbind != null ? 1 : 0);
        _result = 31 * _result + (onVisibilityStateChanged != null ? 1 : 0);
        _result = 31 * _result + (onVisibilityChanged != null ? 1 : 0);
        return _result;
    }

    @Override
    public String toString() {
        return "LoadingModel_{"
                + "}"
                + super.toString();
    }

    @Override
    public LoadingHolder s1(ViewParent parent) {
        return new LoadingHolder();
    }

    @Override
    public void I(LoadingHolder object, int position) {
        // The field is read into a local once, so the null check and the call use the same
        // listener.
        f.a.a.j0<LoadingModel, LoadingHolder> listener = this.onBind;
        if (listener != null) {
            listener.a(this, object, position);
        }
        // This must stay after the onBind call, because its message refers to changes made during
        // the bind call.
        o1("The model was changed during the bind call.", position);
    }

    @Override
    public void J0(f.a.a.x previouslyBoundModel, LoadingHolder object, int position) {
        o1("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public int W0() {
        return R.layout.item_loading;
    }
}
