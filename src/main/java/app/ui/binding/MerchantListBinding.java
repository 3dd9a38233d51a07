/*
 * Binds the fragment_merchant_list layout: a refresh layout, an EpoxyRecyclerView of merchants,
 * and three included sub-layouts that are each wrapped in their own binding class. inflate creates
 * the layout and passes it to bind, which may also be called on an existing tree. bind resolves
 * the included views first, in order, and binds each one as soon as it is found, then checks the
 * refresh layout and the list. The first id that comes back null ends binding with a
 * NullPointerException naming it. The root is a LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.socialgood_foundation.sg_app_android.R;

public final class MerchantListBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    /**
     * This is the binding of the view under id layoutCampaign, built with EarnBonusBinding.bind,
     * so the included layout's children are reached through it.
     */
    @NonNull
    public final EarnBonusBinding layoutCampaign;

    /**
     * This is the binding of the view under id layoutMerchantNetworkOffline, built with
     * RetryErrorBinding.bind.
     */
    @NonNull
    public final RetryErrorBinding layoutMerchantNetworkOffline;

    /**
     * This is the binding of the view under id layoutUserJourneyBanner, built with
     * UserJourneyBannerBinding.bind.
     */
    @NonNull
    public final UserJourneyBannerBinding layoutUserJourneyBanner;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final EpoxyRecyclerView rvMerchantList;

    public MerchantListBinding(@NonNull LinearLayout rootView,
            @NonNull EarnBonusBinding layoutCampaign,
            @NonNull RetryErrorBinding layoutMerchantNetworkOffline,
            @NonNull UserJourneyBannerBinding layoutUserJourneyBanner,
            @NonNull SwipeRefreshLayout refreshLayout, @NonNull EpoxyRecyclerView rvMerchantList) {
        this.rootView = rootView;
        this.layoutCampaign = layoutCampaign;
        this.layoutMerchantNetworkOffline = layoutMerchantNetworkOffline;
        this.layoutUserJourneyBanner = layoutUserJourneyBanner;
        this.refreshLayout = refreshLayout;
        this.rvMerchantList = rvMerchantList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MerchantListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here. The layout's own root comes back for
        // bind, and attaching is handled separately.
        View root = inflater.inflate(R.layout.fragment_merchant_list, parent, false);
        // Adding to the parent requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MerchantListBinding bind(@NonNull View rootView) {
        int id;
        // A break from any lookup leaves this block for the throw below. id always names the last
        // lookup tried, so it identifies the one that failed.
        missingId:
        {
            id = R.id.layoutCampaign;
            View layoutCampaign = rootView.findViewById(id);
            if (layoutCampaign == null) {
                break missingId;
            }
            // Each included view is bound right after it is found. Nested binding for
            // layoutCampaign therefore runs before layoutMerchantNetworkOffline is even looked up.
            EarnBonusBinding binding_layoutCampaign = EarnBonusBinding.bind(layoutCampaign);

            id = R.id.layoutMerchantNetworkOffline;
            View layoutMerchantNetworkOffline = rootView.findViewById(id);
            if (layoutMerchantNetworkOffline == null) {
                break missingId;
            }
            RetryErrorBinding binding_layoutMerchantNetworkOffline = RetryErrorBinding.bind(layoutMerchantNetworkOffline);

            id = R.id.layoutUserJourneyBanner;
            View layoutUserJourneyBanner = rootView.findViewById(id);
            if (layoutUserJourneyBanner == null) {
                break missingId;
            }
            UserJourneyBannerBinding binding_layoutUserJourneyBanner = UserJourneyBannerBinding.bind(layoutUserJourneyBanner);

            id = R.id.refreshLayout;
            // The refresh layout and the list are direct views, typed by the assignment's cast,
            // and are not nested bindings.
            SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rvMerchantList;
            EpoxyRecyclerView rvMerchantList = rootView.findViewById(id);
            if (rvMerchantList == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, which throws ClassCastException if the layout root
            // has another type. The three nested bindings go in at the positions of their fields.
            return new MerchantListBinding((LinearLayout) rootView, binding_layoutCampaign,
                    binding_layoutMerchantNetworkOffline, binding_layoutUserJourneyBanner,
                    refreshLayout, rvMerchantList);
        }
        // The failed id is reported by its resource name rather than its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
