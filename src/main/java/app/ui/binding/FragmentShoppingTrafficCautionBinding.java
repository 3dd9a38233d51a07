/*
 * Holds typed references to the views of the fragment_shoppingtraffic_caution layout under a
 * FrameLayout root: a body container, a button, two dividers, a content ConstraintLayout, an image
 * row with a logo, a list view, five text views and an overlay view. inflate creates the tree and
 * passes its root to bind. bind resolves every id in a fixed order and builds one instance. If a
 * lookup returns null, bind throws a NullPointerException naming that id, and the root cast throws
 * ClassCastException if the layout root is not a FrameLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.socialgood_foundation.sg_app_android.R;

/**
 * A view binding class for the layout resource {@code fragment_shoppingtraffic_caution.xml}.
 */
@SuppressWarnings({"unused", "RedundantSuppression"})
public final class FragmentShoppingTrafficCautionBinding implements ViewBinding {
    // This is the view given to bind, cast to FrameLayout; getRoot returns it with that type.
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final LinearLayout bodyDialog;

    // This field is typed as AppCompatButton, so the layout element with this id must be that
    // class or a subclass, or the lookup fails with ClassCastException.
    @NonNull
    public final AppCompatButton btnGotit;

    // dividerEnd, dividerMid and viewOverlay are plain View references, so only View methods are
    // available on them without a cast.
    @NonNull
    public final View dividerEnd;

    @NonNull
    public final View dividerMid;

    @NonNull
    public final ConstraintLayout layoutContent;

    @NonNull
    public final LinearLayout layoutImage;

    @NonNull
    public final ImageView logo;

    // The list is an EpoxyRecyclerView from the Epoxy library, so its content is supplied through
    // that library's models rather than set here.
    @NonNull
    public final EpoxyRecyclerView rvMiningRateText;

    @NonNull
    public final TextView tvActive;

    @NonNull
    public final TextView tvCautionBody;

    @NonNull
    public final TextView tvMerchantName;

    @NonNull
    public final TextView tvRate;

    @NonNull
    public final TextView tvUpto;

    @NonNull
    public final View viewOverlay;

    // Parameter order matches both the field order and the constructor call in bind; adding or
    // removing a view means editing all three in step.
    public FragmentShoppingTrafficCautionBinding(@NonNull FrameLayout root,
            @NonNull LinearLayout bodyDialog, @NonNull AppCompatButton btnGotit,
            @NonNull View dividerEnd, @NonNull View dividerMid,
            @NonNull ConstraintLayout layoutContent, @NonNull LinearLayout layoutImage,
            @NonNull ImageView logo, @NonNull EpoxyRecyclerView rvMiningRateText,
            @NonNull TextView tvActive, @NonNull TextView tvCautionBody,
            @NonNull TextView tvMerchantName, @NonNull TextView tvRate, @NonNull TextView tvUpto,
            @NonNull View viewOverlay) {
        // Only assignments happen here; nothing checks the arguments, so direct callers must pass
        // non-null views.
        this.root = root;
        this.bodyDialog = bodyDialog;
        this.btnGotit = btnGotit;
        this.dividerEnd = dividerEnd;
        this.dividerMid = dividerMid;
        this.layoutContent = layoutContent;
        this.layoutImage = layoutImage;
        this.logo = logo;
        this.rvMiningRateText = rvMiningRateText;
        this.tvActive = tvActive;
        this.tvCautionBody = tvCautionBody;
        this.tvMerchantName = tvMerchantName;
        this.tvRate = tvRate;
        this.tvUpto = tvUpto;
        this.viewOverlay = viewOverlay;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentShoppingTrafficCautionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind gets the layout's own FrameLayout root instead of parent.
        View root = inflater.inflate(R.layout.fragment_shoppingtraffic_caution, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentShoppingTrafficCautionBinding bind(@NonNull View rootView) {
        // A failed lookup leaves the block with the id of the missing view.
        int id;
        // Each step stores the id before its lookup and breaks on null, so the exception names the
        // first missing view in this order. For example, with bodyDialog through layoutimage
        // present and logo absent, the block exits with id equal to R.id.logo.
        missingId: {
            id = R.id.bodyDialog;
            LinearLayout bodyDialog = rootView.findViewById(id);
            if (bodyDialog == null) {
                break missingId;
            }

            id = R.id.btnGotit;
            AppCompatButton btnGotit = rootView.findViewById(id);
            if (btnGotit == null) {
                break missingId;
            }

            id = R.id.dividerEnd;
            View dividerEnd = rootView.findViewById(id);
            if (dividerEnd == null) {
                break missingId;
            }

            id = R.id.dividerMid;
            View dividerMid = rootView.findViewById(id);
            if (dividerMid == null) {
                break missingId;
            }

            id = R.id.layoutContent;
            ConstraintLayout layoutContent = rootView.findViewById(id);
            if (layoutContent == null) {
                break missingId;
            }

            // The layout id is layoutimage in lowercase while the field is layoutImage; the two
            // spellings must stay as they are for the lookup to match.
            id = R.id.layoutimage;
            LinearLayout layoutImage = rootView.findViewById(id);
            if (layoutImage == null) {
                break missingId;
            }

            id = R.id.logo;
            ImageView logo = rootView.findViewById(id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.rvMiningRateText;
            // Like the other lookups, this assignment relies on findViewById's generic return, so
            // a wrong element type shows up as ClassCastException here, not as the missing-view
            // exception.
            EpoxyRecyclerView rvMiningRateText = rootView.findViewById(id);
            if (rvMiningRateText == null) {
                break missingId;
            }

            id = R.id.tvActive;
            TextView tvActive = rootView.findViewById(id);
            if (tvActive == null) {
                break missingId;
            }

            id = R.id.tvCautionBody;
            TextView tvCautionBody = rootView.findViewById(id);
            if (tvCautionBody == null) {
                break missingId;
            }

            id = R.id.tvMerchantName;
            TextView tvMerchantName = rootView.findViewById(id);
            if (tvMerchantName == null) {
                break missingId;
            }

            id = R.id.tvRate;
            TextView tvRate = rootView.findViewById(id);
            if (tvRate == null) {
                break missingId;
            }

            id = R.id.tvUpto;
            TextView tvUpto = rootView.findViewById(id);
            if (tvUpto == null) {
                break missingId;
            }

            id = R.id.viewOverlay;
            View viewOverlay = rootView.findViewById(id);
            if (viewOverlay == null) {
                break missingId;
            }

            // This is reached only after all fourteen lookups succeed; the root must be a
            // FrameLayout or this cast throws.
            return new FragmentShoppingTrafficCautionBinding((FrameLayout) rootView, bodyDialog,
                    btnGotit, dividerEnd, dividerMid, layoutContent, layoutImage, logo,
                    rvMiningRateText, tvActive, tvCautionBody, tvMerchantName, tvRate, tvUpto,
                    viewOverlay);
        }
        // getResourceName expands the id left by the failed step into package:id/entry for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
