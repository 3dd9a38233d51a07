package app.home.merchantlist.items;

import android.view.ViewParent;

import com.sg.melvono.model.Merchant;
import com.socialgood_foundation.sg_app_android.R;

import f.a.a.j0;
import f.a.a.l0;
import f.a.a.m0;
import f.a.a.n0;
import f.a.a.q;
import f.a.a.x;
import f.a.a.y;

import j.n_2;
import j.t.c.l_2;

/**
 * Merchant row for R.layout.item_recent_merchant. Equality covers merchant, onMerchantClick and
 * which listeners are set.
 */
public class RecentMerchantModel extends MerchantItemModel implements y<MerchantItemModel.MerchantItemHolder> {
    public j0<RecentMerchantModel, MerchantItemHolder> boundListener;
    public l0<RecentMerchantModel, MerchantItemHolder> unboundListener;
    public n0<RecentMerchantModel, MerchantItemHolder> visibilityChangedListener;
    public m0<RecentMerchantModel, MerchantItemHolder> visibilityStateChangedListener;

    @Override
    public MerchantItemHolder s1(ViewParent viewParent) {
        return new MerchantItemHolder();
    }

    @Override
    public void J0(x viewHolder, MerchantItemHolder merchantItemHolder, int position) {
        o1("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * boundListener runs before the o1 call whose message covers changes during the bind call.
     */
    @Override
    public void I(MerchantItemHolder merchantItemHolder, int position) {
        j0<RecentMerchantModel, MerchantItemHolder> boundListener = this.boundListener;
        if (boundListener != null) {
            boundListener.a(this, merchantItemHolder, position);
        }
        o1("The model was changed during the bind call.", position);
    }

    @Override
    public RecentMerchantModel d1(long id) {
        super.d1(id);
        return this;
    }

    public RecentMerchantModel text(CharSequence charSequence) {
        super.e1(charSequence);
        return this;
    }

    /**
     * merchant and onMerchantClick call i1() before writing their field, as the other setters here
     * do.
     */
    public RecentMerchantModel merchant(Merchant merchant) {
        i1();
        super.setMerchant(merchant);
        return this;
    }

    public RecentMerchantModel onMerchantClick(l_2<? super Merchant, n_2> onMerchantClick) {
        i1();
        super.setOnMerchantClick(onMerchantClick);
        return this;
    }

    @Override
    public void n1(MerchantItemHolder merchantItemHolder) {
        super.n1(merchantItemHolder);
        l0<RecentMerchantModel, MerchantItemHolder> unboundListener = this.unboundListener;
        if (unboundListener != null) {
            unboundListener.a(this, merchantItemHolder);
        }
    }

    @Override
    public void Q0(q layout) {
        super.Q0(layout);
        R0(layout);
    }

    @Override
    public int W0() {
        return R.layout.item_recent_merchant;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RecentMerchantModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        RecentMerchantModel m = (RecentMerchantModel) o;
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
        // Merchant is compared with Merchant.equals. A null merchant equals only another null
        // merchant.
        if (getMerchant() == null ? m.getMerchant() != null : !getMerchant().equals(m.getMerchant())) {
            return false;
        }
        return getOnMerchantClick() == null ? m.getOnMerchantClick() == null : getOnMerchantClick().equals(m.getOnMerchantClick());
    }

    @Override
    public int hashCode() {
        // Same fields as equals, each folded with factor 31. Example: with no listeners, a null
        // merchant and a null callback, the result is super.hashCode() * 887503681 (31^6),
        // wrapping on int overflow.
        return (((((((((((super.hashCode() * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.visibilityChangedListener != null ? 1 : 0)) * 31) + (this.visibilityStateChangedListener != null ? 1 : 0)) * 31) + (getMerchant() != null ? getMerchant().hashCode() : 0)) * 31) + (getOnMerchantClick() != null ? getOnMerchantClick().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "RecentMerchantModel_{merchant=" + getMerchant() + "}" + super.toString();
    }
}
