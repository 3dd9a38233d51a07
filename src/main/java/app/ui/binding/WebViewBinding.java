/*
 * Binds the fragment_web_view layout to image buttons, frame and linear containers, a snackbar
 * area with two TextViews, a progress bar, and three included layouts that are wrapped in their
 * own bindings. inflate builds the layout and delegates to bind; bind can also bind an existing
 * tree. bind looks up the ids in a fixed order, binds each include as soon as it is found, and
 * throws a NullPointerException naming the first id that comes back null. The root view itself
 * serves as mainContainer, so it is not looked up by id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.socialgood_foundation.sg_app_android.R;

public final class WebViewBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView imgLeft;

    @NonNull
    public final ImageView imgRefresh;

    @NonNull
    public final ImageView imgRight;

    @NonNull
    public final ImageView imgShare;

    /**
     * This is the FrameLayout under id layoutContent. It is a direct view, not a nested binding.
     */
    @NonNull
    public final FrameLayout layoutContent;

    @NonNull
    public final LinearLayout layoutShareEarn;

    /**
     * The snackbar area is typed as a ConstraintLayout, while its two TextViews are kept in
     * separate fields.
     */
    @NonNull
    public final ConstraintLayout layoutSnackbar;

    /**
     * This is the binding of the view under id layoutToolbar, built by ToolbarBinding.bind.
     */
    @NonNull
    public final ToolbarBinding layoutToolbar;

    /**
     * This is the binding of the view under id layoutToolbarShopping, built by
     * ShoppingMiningRateBinding.bind, so it is not a view.
     */
    @NonNull
    public final ShoppingMiningRateBinding layoutToolbarShopping;

    /**
     * This is the binding of the view under id layoutUserJourneyBanner, built by
     * UserJourneyBannerBinding.bind.
     */
    @NonNull
    public final UserJourneyBannerBinding layoutUserJourneyBanner;

    /**
     * This is the same object as rootView, because bind assigns the cast root here instead of
     * looking up a child. Changes made through either field affect the one view.
     */
    @NonNull
    public final LinearLayout mainContainer;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * This is the FrameLayout under id toolbarWebView, which is a different view from the nested
     * toolbar binding.
     */
    @NonNull
    public final FrameLayout toolbarWebView;

    @NonNull
    public final TextView tvActionSnackbar;

    @NonNull
    public final TextView tvTextSnackbar;

    /**
     * This is the LinearLayout under id webToolbar.
     */
    @NonNull
    public final LinearLayout webToolbar;

    public WebViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgLeft,
            @NonNull ImageView imgRefresh, @NonNull ImageView imgRight, @NonNull ImageView imgShare,
            @NonNull FrameLayout layoutContent, @NonNull LinearLayout layoutShareEarn,
            @NonNull ConstraintLayout layoutSnackbar, @NonNull ToolbarBinding layoutToolbar,
            @NonNull ShoppingMiningRateBinding layoutToolbarShopping,
            @NonNull UserJourneyBannerBinding layoutUserJourneyBanner,
            @NonNull LinearLayout mainContainer, @NonNull ProgressBar progressBar,
            @NonNull FrameLayout toolbarWebView, @NonNull TextView tvActionSnackbar,
            @NonNull TextView tvTextSnackbar, @NonNull LinearLayout webToolbar) {
        this.rootView = rootView;
        this.imgLeft = imgLeft;
        this.imgRefresh = imgRefresh;
        this.imgRight = imgRight;
        this.imgShare = imgShare;
        this.layoutContent = layoutContent;
        this.layoutShareEarn = layoutShareEarn;
        this.layoutSnackbar = layoutSnackbar;
        this.layoutToolbar = layoutToolbar;
        this.layoutToolbarShopping = layoutToolbarShopping;
        this.layoutUserJourneyBanner = layoutUserJourneyBanner;
        this.mainContainer = mainContainer;
        this.progressBar = progressBar;
        this.toolbarWebView = toolbarWebView;
        this.tvActionSnackbar = tvActionSnackbar;
        this.tvTextSnackbar = tvTextSnackbar;
        this.webToolbar = webToolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params, so this layout's root is what bind receives.
        // Attaching is done separately below.
        View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
        // When attachToParent is true the parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebViewBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup below sets id first. A break then exits with id holding the one that
        // failed, and the code after the block reports it.
        missingId:
        {
            id = R.id.imgLeft;
            ImageView imgLeft = rootView.findViewById(id);
            if (imgLeft == null) {
                break missingId;
            }

            id = R.id.imgRefresh;
            ImageView imgRefresh = rootView.findViewById(id);
            if (imgRefresh == null) {
                break missingId;
            }

            id = R.id.imgRight;
            ImageView imgRight = rootView.findViewById(id);
            if (imgRight == null) {
                break missingId;
            }

            id = R.id.imgShare;
            ImageView imgShare = rootView.findViewById(id);
            if (imgShare == null) {
                break missingId;
            }

            id = R.id.layoutContent;
            FrameLayout layoutContent = rootView.findViewById(id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.layoutShareEarn;
            LinearLayout layoutShareEarn = rootView.findViewById(id);
            if (layoutShareEarn == null) {
                break missingId;
            }

            id = R.id.layoutSnackbar;
            ConstraintLayout layoutSnackbar = rootView.findViewById(id);
            if (layoutSnackbar == null) {
                break missingId;
            }

            id = R.id.layoutToolbar;
            View layoutToolbar = rootView.findViewById(id);
            if (layoutToolbar == null) {
                break missingId;
            }
            // The three includes are bound in the order toolbar, shopping, banner, each right
            // after its view was found and before the next lookup.
            ToolbarBinding binding_layoutToolbar = ToolbarBinding.bind(layoutToolbar);

            id = R.id.layoutToolbarShopping;
            View layoutToolbarShopping = rootView.findViewById(id);
            if (layoutToolbarShopping == null) {
                break missingId;
            }
            ShoppingMiningRateBinding binding_layoutToolbarShopping = ShoppingMiningRateBinding.bind(layoutToolbarShopping);

            id = R.id.layoutUserJourneyBanner;
            View layoutUserJourneyBanner = rootView.findViewById(id);
            if (layoutUserJourneyBanner == null) {
                break missingId;
            }
            UserJourneyBannerBinding binding_layoutUserJourneyBanner = UserJourneyBannerBinding.bind(layoutUserJourneyBanner);

            // This assignment has no lookup or null check. The root is cast directly, so a
            // non-LinearLayout root throws ClassCastException here, before the remaining lookups
            // run.
            LinearLayout mainContainer = (LinearLayout) rootView;

            id = R.id.progressBar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.toolbarWebView;
            FrameLayout toolbarWebView = rootView.findViewById(id);
            if (toolbarWebView == null) {
                break missingId;
            }

            id = R.id.tvActionSnackbar;
            TextView tvActionSnackbar = rootView.findViewById(id);
            if (tvActionSnackbar == null) {
                break missingId;
            }

            id = R.id.tvTextSnackbar;
            TextView tvTextSnackbar = rootView.findViewById(id);
            if (tvTextSnackbar == null) {
                break missingId;
            }

            id = R.id.webToolbar;
            LinearLayout webToolbar = rootView.findViewById(id);
            if (webToolbar == null) {
                break missingId;
            }

            // This casts the same root again for rootView. Arguments follow the constructor order,
            // with mainContainer placed between the banner binding and progressBar.
            return new WebViewBinding((LinearLayout) rootView, imgLeft, imgRefresh, imgRight,
                    imgShare, layoutContent, layoutShareEarn, layoutSnackbar, binding_layoutToolbar,
                    binding_layoutToolbarShopping, binding_layoutUserJourneyBanner, mainContainer,
                    progressBar, toolbarWebView, tvActionSnackbar, tvTextSnackbar, webToolbar);
        }
        // The id that failed is turned into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
