package app.home.merchantlist.items;

import android.view.ViewParent;

import com.socialgood_foundation.sg_app_android.R;

import f.a.a.q;
import f.a.a.v;

import j.n_2;

/**
 * Model for the merchant list header with a left and a right header text and a click action.
 */
public class HeaderModel extends MerchantHeaderModel
        implements f.a.a.y<MerchantHeaderModel.MerchantHeaderHolder>, MerchantHeaderModelBuilder {

    /**
     * Listeners take part in equality only by being null or non-null. Two models with different
     * onBind listeners still compare equal.
     */
    public f.a.a.j0<HeaderModel, MerchantHeaderHolder> onBind;

    public f.a.a.l0<HeaderModel, MerchantHeaderHolder> onUnbind;

    public f.a.a.n0
            <HeaderModel, MerchantHeaderHolder> onVisibilityStateChanged;

    public f.a.a.m0
            <HeaderModel, MerchantHeaderHolder> onVisibilityChanged;

    @Override
    public MerchantHeaderHolder s1(ViewParent parent) {
        return new MerchantHeaderHolder();
    }

    @Override
    public void I(MerchantHeaderHolder object, int position) {
        // The field is read into a local once, so the null check and the call see the same
        // listener.
        f.a.a.j0<HeaderModel, MerchantHeaderHolder> onBind = this.onBind;
        if (onBind != null) {
            onBind.a(this, object, position);
        }
        // This must stay after the onBind call, because its message covers changes made during the
        // bind call.
        o1("The model was changed during the bind call.", position);
    }

    @Override
    public void J0(f.a.a.x previouslyBoundModel, MerchantHeaderHolder object, int position) {
        // previouslyBoundModel is not read here. Only this model and the position are passed on.
        o1("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public HeaderModel withId(long id) {
        super.d1(id);
        return this;
    }

    @Override
    public HeaderModel text(CharSequence key) {
        super.e1(key);
        return this;
    }

    @Override
    public HeaderModel leftHeader(String leftHeader) {
        // leftHeader, rightHeader and onClick call i1 before writing their field. withId and text
        // do not.
        i1();
        super.setLeftHeader(leftHeader);
        return this;
    }

    @Override
    public HeaderModel onClick(j.t.c.a<n_2> onClick) {
        i1();
        super.setOnClick(onClick);
        return this;
    }

    @Override
    public HeaderModel rightHeader(String rightHeader) {
        i1();
        super.setRightHeader(rightHeader);
        return this;
    }

    @Override
    public void n1(MerchantHeaderHolder holder) {
        // Superclass work runs first, and only then the onUnbind listener.
        super.n1(holder);
        f.a.a.l0<HeaderModel, MerchantHeaderHolder> onUnbind = this.onUnbind;
        if (onUnbind != null) {
            onUnbind.a(this, holder);
        }
    }

    @Override
    public void Q0(q controller) {
        super.Q0(controller);
        R0(controller);
    }

    /**
     * d1 forwards to withId, which calls the superclass d1, so the two methods never call each
     * other in a loop.
     */
    @Override
    public v d1(long id) {
        return withId(id);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof HeaderModel)) return false;
        if (!super.equals(o)) return false;
        HeaderModel that = (HeaderModel) o;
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
        if (getLeftHeader() != null ? !getLeftHeader().equals(that.getLeftHeader()) : that.getLeftHeader() != null) {
            return false;
        }
        if (getRightHeader() != null ? !getRightHeader().equals(that.getRightHeader()) : that.getRightHeader() != null) {
            return false;
        }
        // onClick is compared with its own equals. Unless that type overrides it, two separately
        // created click functions make otherwise equal models differ.
        if (getOnClick() != null ? !getOnClick().equals(that.getOnClick()) : that.getOnClick() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each listener adds 1 or 0, which matches equals, where only their presence counts.
        result = 31 * result + (onBind != null ? 1 : 0);
        result = 31 * result + (onUnbind != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChanged != null ? 1 : 0);
        result = 31 * result + (onVisibilityChanged != null ? 1 : 0);
        result = 31 * result + (getLeftHeader() != null ? getLeftHeader().hashCode() : 0);
        result = 31 * result + (getRightHeader() != null ? getRightHeader().hashCode() : 0);
        result = 31 * result + (getOnClick() != null ? getOnClick().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // onClick is left out of the text. Only the two header strings and the superclass part
        // appear.
        return "HeaderModel_{"
                + "leftHeader=" + getLeftHeader()
                + ", rightHeader=" + getRightHeader()
                + "}"
                + super.toString();
    }

    @Override
    public int W0() {
        return R.layout.item_merchant_header;
    }
}
