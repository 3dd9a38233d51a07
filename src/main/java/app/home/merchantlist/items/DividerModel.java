package app.home.merchantlist.items;

import android.view.ViewParent;

import com.socialgood_foundation.sg_app_android.R;

import f.a.a.j0;
import f.a.a.l0;
import f.a.a.m0;
import f.a.a.n0;
import f.a.a.q;
import f.a.a.x;
import f.a.a.y;

/**
 * Divider with no fields of its own. Equality rests on super.equals and on which listeners are
 * set.
 */
public class DividerModel extends DividerHalfBase implements y<DividerHalfBase.DividerHalfHolder>, DividerModelBuilder {
    public j0<DividerModel, DividerHalfHolder> boundListener;
    public l0<DividerModel, DividerHalfHolder> unboundListener;
    public n0<DividerModel, DividerHalfHolder> visibilityChangedListener;
    public m0<DividerModel, DividerHalfHolder> visibilityStateChangedListener;

    @Override
    public DividerHalfHolder s1(ViewParent viewParent) {
        return new DividerHalfHolder();
    }

    @Override
    public void J0(x viewHolder, DividerHalfHolder dividerHalfHolder, int position) {
        o1("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * boundListener runs before the o1 call whose message covers changes during the bind call.
     */
    @Override
    public void I(DividerHalfHolder dividerHalfHolder, int position) {
        j0<DividerModel, DividerHalfHolder> boundListener = this.boundListener;
        if (boundListener != null) {
            boundListener.a(this, dividerHalfHolder, position);
        }
        o1("The model was changed during the bind call.", position);
    }

    @Override
    public DividerModel d1(long id) {
        super.d1(id);
        return this;
    }

    @Override
    public DividerModel text(CharSequence charSequence) {
        super.e1(charSequence);
        return this;
    }

    @Override
    public void n1(DividerHalfHolder dividerHalfHolder) {
        super.n1(dividerHalfHolder);
        l0<DividerModel, DividerHalfHolder> unboundListener = this.unboundListener;
        if (unboundListener != null) {
            unboundListener.a(this, dividerHalfHolder);
        }
    }

    @Override
    public void Q0(q layout) {
        super.Q0(layout);
        R0(layout);
    }

    @Override
    public int W0() {
        return R.layout.item_divider;
    }

    /**
     * Listeners compare by presence only, matching the 1-or-0 terms in hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DividerModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        DividerModel m = (DividerModel) o;
        if ((this.boundListener == null) != (m.boundListener == null)) {
            return false;
        }
        if ((this.unboundListener == null) != (m.unboundListener == null)) {
            return false;
        }
        if ((this.visibilityChangedListener == null) != (m.visibilityChangedListener == null)) {
            return false;
        }
        return (this.visibilityStateChangedListener == null) == (m.visibilityStateChangedListener == null);
    }

    @Override
    public int hashCode() {
        // Example: with only boundListener set and s = super.hashCode(), the result is s * 923521
        // + 29791, that is s * 31^4 + 31^3, wrapping on int overflow.
        return (((((((super.hashCode() * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.visibilityChangedListener != null ? 1 : 0)) * 31) + (this.visibilityStateChangedListener != null ? 1 : 0);
    }

    @Override
    public String toString() {
        return "DividerModel_{}" + super.toString();
    }
}
