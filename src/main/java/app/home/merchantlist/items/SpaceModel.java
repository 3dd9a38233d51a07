package app.home.merchantlist.items;

import android.view.ViewParent;

import com.socialgood_foundation.sg_app_android.R;

import f.a.a.q;

/**
 * Blank spacer row. Its height is the only setting that affects equality.
 */
public class SpaceModel extends SpacingModelBase
        implements f.a.a.y<SpacingModelBase.SpacingHolder>, SpacingModelBuilder {

    public f.a.a.j0<SpaceModel, SpacingHolder> onBind;

    public f.a.a.l0<SpaceModel, SpacingHolder> onUnbind;

    public f.a.a.n0
            <SpaceModel, SpacingHolder> onVisibilityStateChanged;

    public f.a.a.m0
            <SpaceModel, SpacingHolder> onVisibilityChanged;

    @Override
    public SpacingHolder s1(ViewParent parent) {
        return new SpacingHolder();
    }

    @Override
    public void I(SpacingHolder object, int position) {
        // The field is read into a local once, so the null check and the call use the same
        // listener.
        f.a.a.j0<SpaceModel, SpacingHolder> onBind = this.onBind;
        if (onBind != null) {
            onBind.a(this, object, position);
        }
        // This must stay after the onBind call, because its message refers to changes made during
        // the bind call.
        o1("The model was changed during the bind call.", position);
    }

    @Override
    public void J0(f.a.a.x previouslyBoundModel, SpacingHolder object, int position) {
        o1("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * This implements the builder's setHeight by forwarding to setHeightDp, since the base setter
     * is named differently. The value is in dp.
     */
    @Override
    public SpaceModel setHeight(int height) {
        // setHeight calls i1 before writing. d1 and setId do not.
        i1();
        super.setHeightDp(height);
        return this;
    }

    @Override
    public SpaceModel d1(long id) {
        super.d1(id);
        return this;
    }

    @Override
    public SpaceModel setId(CharSequence key) {
        super.e1(key);
        return this;
    }

    @Override
    public void n1(SpacingHolder holder) {
        super.n1(holder);
        f.a.a.l0<SpaceModel, SpacingHolder> onUnbind = this.onUnbind;
        if (onUnbind != null) {
            onUnbind.a(this, holder);
        }
    }

    @Override
    public void Q0(q controller) {
        super.Q0(controller);
        R0(controller);
    }

    @Override public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SpaceModel)) return false;
        if (!super.equals(o)) return false;
        SpaceModel that = (SpaceModel) o;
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
        // Heights are compared in dp, the stored unit, not in converted pixels.
        if (getHeight() != that.getHeight()) {
            return false;
        }
        return true;
    }

    @Override public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onBind != null ? 1 : 0);
        result = 31 * result + (onUnbind != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChanged != null ? 1 : 0);
        result = 31 * result + (onVisibilityChanged != null ? 1 : 0);
        // Height is added directly. For example, 16 dp adds 16 to 31 times the previous result.
        result = 31 * result + getHeight();
        return result;
    }

    @Override public String toString() {
        // height prints in dp.
        return "SpaceModel_{" +
                "height=" + getHeight() +
                "}" + super.toString();
    }

    @Override
    public int W0() {
        return R.layout.spacing;
    }
}
