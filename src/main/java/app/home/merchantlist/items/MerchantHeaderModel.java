package app.home.merchantlist.items;

import android.graphics.Typeface;
import android.widget.TextView;

import com.socialgood_foundation.sg_app_android.R;

import e.i.f.g.f_2;

import app.base.ViewHolderBase;

import j.n_2;
import j.t.d.o_2;
import j.t.d.v;

/**
 * Header row with a left and a right text. Only the right text reacts to clicks, via onClick.
 */
public abstract class MerchantHeaderModel extends f.a.a.w<MerchantHeaderModel.MerchantHeaderHolder> {
    public String leftHeader;
    public j.t.c.a<n_2> onClick;
    public String rightHeader;

    public final String getLeftHeader() {
        return this.leftHeader;
    }

    public final void setLeftHeader(String str) {
        this.leftHeader = str;
    }

    public final String getRightHeader() {
        return this.rightHeader;
    }

    public final void setRightHeader(String str) {
        this.rightHeader = str;
    }

    public final j.t.c.a<n_2> getOnClick() {
        return this.onClick;
    }

    public final void setOnClick(j.t.c.a<n_2> function0) {
        this.onClick = function0;
    }

    /**
     * Header texts are copied at bind time, so later changes appear only after the next bind.
     */
    @Override
    public void S0(MerchantHeaderHolder merchantHeaderHolder) {
        super.S0(merchantHeaderHolder);
        merchantHeaderHolder.getTvLeftHeader3().setText(this.leftHeader);
        // Style 1 is Typeface.BOLD. The typeface is rebuilt from R.font.roboto on every bind.
        merchantHeaderHolder.getTvLeftHeader3().setTypeface(Typeface.create(f_2.f(merchantHeaderHolder.getTvLeftHeader3().getContext(), R.font.roboto), 1));
        merchantHeaderHolder.getTvRightHeader3().setText(this.rightHeader);
        // Each bind installs a new listener, which reads onClick when clicked.
        merchantHeaderHolder.getTvRightHeader3().setOnClickListener(new MerchantHeaderClickListener(800, this));
    }

    public static final class MerchantHeaderHolder extends ViewHolderBase {
        // Property references used to resolve the delegated view bindings below
        public static final j.x.f_2<Object>[] viewProperties = new j.x.f_2[]{
                v.d(new o_2(MerchantHeaderHolder.class, "tvLeftHeader", "getTvLeftHeader()Landroid/widget/TextView;", 0)),
                v.d(new o_2(MerchantHeaderHolder.class, "tvRightHeader", "getTvRightHeader()Landroid/widget/TextView;", 0)),
        };
        /**
         * Order matches viewProperties: index 0 for tvLeftHeader, index 1 for tvRightHeader.
         */
        public final j.u.a tvLeftHeader = bindView(R.id.tvLeftHeader);
        public final j.u.a tvRightHeader = bindView(R.id.tvRightHeader);

        public final TextView getTvLeftHeader3() {
            return (TextView) this.tvLeftHeader.a(this, viewProperties[0]);
        }

        public final TextView getTvRightHeader3() {
            return (TextView) this.tvRightHeader.a(this, viewProperties[1]);
        }
    }
}
