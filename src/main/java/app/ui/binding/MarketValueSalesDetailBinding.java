/*
 * Connects the views of the fragment_market_value_sales_detail layout to typed fields. inflate
 * builds the layout, and bind finds the toolbar include and the Epoxy list under it, which the
 * constructor then stores. Callers use inflate, or they call bind on a view that already holds
 * this hierarchy; after construction the object only keeps references and does no more work.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.socialgood_foundation.sg_app_android.R;

public final class MarketValueSalesDetailBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ToolbarBinding layoutToolbar;

    public final EpoxyRecyclerView rvMarketValueHistoryDetail;

    public MarketValueSalesDetailBinding(LinearLayout rootView, ToolbarBinding layoutToolbar,
            EpoxyRecyclerView rvMarketValueHistoryDetail) {
        this.rootView = rootView;
        this.layoutToolbar = layoutToolbar;
        this.rvMarketValueHistoryDetail = rvMarketValueHistoryDetail;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static MarketValueSalesDetailBinding bind(View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // Ids are checked in a fixed order, so when several views are absent the message names the
        // earliest one, here the toolbar before the list.
        missingId: {
            id = R.id.layoutToolbar;
            View layoutToolbar = rootView.findViewById(id);
            if (layoutToolbar == null) {
                break missingId;
            }
            ToolbarBinding binding_layoutToolbar = ToolbarBinding.bind(layoutToolbar);

            id = R.id.rvMarketValueHistoryDetail;
            EpoxyRecyclerView rvMarketValueHistoryDetail = rootView.findViewById(id);
            if (rvMarketValueHistoryDetail == null) {
                break missingId;
            }

            return new MarketValueSalesDetailBinding((LinearLayout) rootView, binding_layoutToolbar,
                    rvMarketValueHistoryDetail);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static MarketValueSalesDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated with attachToRoot false and added afterwards, so the returned root
        // is the inflated view, not the parent; a true flag with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_market_value_sales_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
