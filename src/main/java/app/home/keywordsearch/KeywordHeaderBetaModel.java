package app.home.keywordsearch;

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
 * Concrete header model for R.layout.item_header_beta. Equality covers both headers, onClick and
 * which listeners are set.
 */
public class KeywordHeaderBetaModel extends KeywordHeaderModel implements y<KeywordHeaderModel.KeywordHeaderHolder>, KeywordHeaderModelBuilder {
    public j0<KeywordHeaderBetaModel, KeywordHeaderHolder> boundListener;
    public l0<KeywordHeaderBetaModel, KeywordHeaderHolder> unboundListener;
    public n0<KeywordHeaderBetaModel, KeywordHeaderHolder> visibilityChangedListener;
    public m0<KeywordHeaderBetaModel, KeywordHeaderHolder> visibilityStateChangedListener;

    @Override
    public KeywordHeaderHolder s1(ViewParent viewParent) {
        return new KeywordHeaderHolder();
    }

    @Override
    public void J0(x viewHolder, KeywordHeaderHolder keywordHeaderHolder, int position) {
        o1("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * boundListener runs before the o1 call whose message covers changes during the bind call.
     */
    @Override
    public void I(KeywordHeaderHolder keywordHeaderHolder, int position) {
        j0<KeywordHeaderBetaModel, KeywordHeaderHolder> boundListener = this.boundListener;
        if (boundListener != null) {
            boundListener.a(this, keywordHeaderHolder, position);
        }
        o1("The model was changed during the bind call.", position);
    }

    @Override
    public KeywordHeaderBetaModel d1(long id) {
        super.d1(id);
        return this;
    }

    @Override
    public KeywordHeaderBetaModel text(CharSequence charSequence) {
        super.e1(charSequence);
        return this;
    }

    /**
     * Every setter calls i1() before writing its field. Keep that order in any new setter.
     */
    @Override
    public KeywordHeaderBetaModel leftHeader(String leftHeader) {
        i1();
        super.setLeftHeader(leftHeader);
        return this;
    }

    @Override
    public KeywordHeaderBetaModel rightHeader(String rightHeader) {
        i1();
        super.setRightHeader(rightHeader);
        return this;
    }

    @Override
    public KeywordHeaderBetaModel onClick(j.t.c.a<j.n_2> onClick) {
        i1();
        super.setOnClick(onClick);
        return this;
    }

    /**
     * super.n1 runs first, then unboundListener if one is set.
     */
    @Override
    public void n1(KeywordHeaderHolder keywordHeaderHolder) {
        super.n1(keywordHeaderHolder);
        l0<KeywordHeaderBetaModel, KeywordHeaderHolder> unboundListener = this.unboundListener;
        if (unboundListener != null) {
            unboundListener.a(this, keywordHeaderHolder);
        }
    }

    @Override
    public void Q0(q layout) {
        super.Q0(layout);
        R0(layout);
    }

    @Override
    public int W0() {
        return R.layout.item_header_beta;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof KeywordHeaderBetaModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        KeywordHeaderBetaModel m = (KeywordHeaderBetaModel) o;
        // Listeners count only by presence, so two models holding different non-null listeners
        // still pass these checks.
        if ((this.boundListener == null) != (m.boundListener == null)) {
            return false;
        }
        if ((this.unboundListener == null) != (m.unboundListener == null)) {
            return false;
        }
        if ((this.visibilityChangedListener == null) != (m.visibilityChangedListener == null)) {
            return false;
        }
        if ((this.visibilityStateChangedListener == null) != (m.visibilityStateChangedListener == null)) {
            return false;
        }
        if (getLeftHeader() == null ? m.getLeftHeader() != null : !getLeftHeader().equals(m.getLeftHeader())) {
            return false;
        }
        if (getRightHeader() == null ? m.getRightHeader() != null : !getRightHeader().equals(m.getRightHeader())) {
            return false;
        }
        // onClick is compared with its own equals, so two distinct callback objects make the
        // models unequal unless that equals says otherwise.
        return getOnClick() == null ? m.getOnClick() == null : getOnClick().equals(m.getOnClick());
    }

    @Override
    public int hashCode() {
        // Folds the same fields as equals, each with factor 31. Listeners add 1 or 0, so models
        // that compare equal hash alike. Keep this in step with equals when fields change.
        return (((((((((((((super.hashCode() * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.visibilityChangedListener != null ? 1 : 0)) * 31) + (this.visibilityStateChangedListener != null ? 1 : 0)) * 31) + (getLeftHeader() != null ? getLeftHeader().hashCode() : 0)) * 31) + (getRightHeader() != null ? getRightHeader().hashCode() : 0)) * 31) + (getOnClick() != null ? getOnClick().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "HeaderBetaModel_{leftHeader=" + getLeftHeader() + ", rightHeader=" + getRightHeader() + "}" + super.toString();
    }
}
