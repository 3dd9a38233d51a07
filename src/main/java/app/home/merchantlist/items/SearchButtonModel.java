package app.home.merchantlist.items;

import android.widget.TextView;

import com.socialgood_foundation.sg_app_android.R;

import app.base.ViewHolderBase;

import j.n_2;
import j.t.d.o_2;
import j.t.d.v;
import j.x.f_2;

/**
 * Search button model. A tap on tvSearch runs onClick.
 */
public abstract class SearchButtonModel extends f.a.a.w<SearchButtonModel.SearchButtonHolder> {
    public j.t.c.a<n_2> onClick;

    @Override
    public void S0(SearchButtonHolder searchButtonHolder) {
        super.S0(searchButtonHolder);
        // A new listener with interval 800 is set on each bind. It looks up onClick when clicked,
        // so setOnClick takes effect without a rebind.
        searchButtonHolder.getTvSearch2().setOnClickListener(new SearchButtonClickListener(800, this));
    }

    public final j.t.c.a<n_2> getOnClick() {
        return this.onClick;
    }

    public final void setOnClick(j.t.c.a<n_2> function0) {
        this.onClick = function0;
    }

    public static final class SearchButtonHolder extends ViewHolderBase {
        // Property reference used to resolve the delegated view binding below
        public static final f_2<Object>[] viewProperties = new f_2[]{
                v.d(new o_2(SearchButtonHolder.class, "tvSearch", "getTvSearch()Landroid/widget/TextView;", 0)),
        };
        /**
         * viewProperties[0] resolves this binding.
         */
        public final j.u.a tvSearch = bindView(R.id.tvSearch);

        public final TextView getTvSearch2() {
            return (TextView) this.tvSearch.a(this, viewProperties[0]);
        }
    }
}
