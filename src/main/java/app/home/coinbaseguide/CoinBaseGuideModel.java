package app.home.coinbaseguide;

import android.widget.TextView;

import app.base.ViewHolderBase;

import com.socialgood_foundation.sg_app_android.R;

import j.x.f_2;

import j.t.d.k_2;

/**
 * Base model for one numbered guide step, holding the step index and its text.
 */
public abstract class CoinBaseGuideModel extends f.a.a.w<CoinBaseGuideModel.CoinBaseGuideHolder> {

    public Integer index;
    public String content;

    public final void setContent(String content) {
        this.content = content;
    }

    public final void setIndex(Integer index) {
        this.index = index;
    }

    @Override
    public void S0(CoinBaseGuideModel.CoinBaseGuideHolder holder) {
        k_2.e(holder, "holder");
        super.S0(holder);
        // String.valueOf turns a null index into the text "null"; an index of 3 shows "3".
        holder.getTvIndex().setText(String.valueOf(index));
        holder.getTvContent().setText(content);
    }

    public final String getContent() {
        return content;
    }

    public final Integer getIndex() {
        return index;
    }

    public static final class CoinBaseGuideHolder extends ViewHolderBase {

        /**
         * The order of this array must match the getters: entry 0 is read by getTvIndex and entry
         * 1 by getTvContent.
         */
        public static final f_2<Object>[] viewProperties = {j.t.d.v.d(new j.t.d.o_2(CoinBaseGuideHolder.class, "tvCoinBaseGuideIndex", "getTvCoinBaseGuideIndex()Landroid/widget/TextView;", 0)), j.t.d.v.d(new j.t.d.o_2(CoinBaseGuideHolder.class, "tvCoinBaseGuideStepContent", "getTvCoinBaseGuideStepContent()Landroid/widget/TextView;", 0))};


        public final j.u.a tvIndexRef = bindView(R.id.tv_coinbase_guide_index);

        public final j.u.a tvContentRef = bindView(R.id.tv_coin_base_step_content);

        public final TextView getTvIndex() {
            // The view is looked up by the ref on each call, through the matching property entry.
            return (TextView) tvIndexRef.a(this, viewProperties[0]);
        }

        public final TextView getTvContent() {
            return (TextView) tvContentRef.a(this, viewProperties[1]);
        }

    }

}
