/*
 * Holds typed references to the views of the fragment_list_product_by_merchant layout: the root
 * LinearLayout, an included toolbar and a list view. inflate creates the view tree and hands its
 * root to bind. bind looks up each child by id in a fixed order and either builds the instance or
 * throws a NullPointerException naming the first id it could not find. Every field is final and
 * set once in the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.socialgood_foundation.sg_app_android.R;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the layout resource {@code fragment_list_product_by_merchant.xml}.
 */
@SuppressWarnings({"unused", "RedundantSuppression"})
public final class FragmentListProductByMerchantBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LayoutToolbarBinding layoutToolbar;

    @NonNull
    public final EpoxyRecyclerView rvProductByMerchant;

    public FragmentListProductByMerchantBinding(@NonNull LinearLayout root,
            @NonNull LayoutToolbarBinding layoutToolbar,
            @NonNull EpoxyRecyclerView rvProductByMerchant) {
        this.root = root;
        this.layoutToolbar = layoutToolbar;
        this.rvProductByMerchant = rvProductByMerchant;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentListProductByMerchantBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root instead of parent, so
        // bind receives the right view, while parent still supplies layout params.
        View root = inflater.inflate(R.layout.fragment_list_product_by_merchant, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentListProductByMerchantBinding bind(@NonNull View rootView) {
        // A failed lookup leaves the block with the id of the missing view.
        int id;
        // Each step sets id before its lookup, so a break leaves the failing id in place for the
        // error message below.
        missingId: {
            id = R.id.layoutToolbar;
            View layoutToolbar = rootView.findViewById(id);
            if (layoutToolbar == null) {
                break missingId;
            }
            // The include is bound through its own binding class, which casts the found view and
            // can throw for its own missing children before rvProductByMerchant is checked.
            LayoutToolbarBinding binding_layoutToolbar = LayoutToolbarBinding.bind(layoutToolbar);

            id = R.id.rvProductByMerchant;
            EpoxyRecyclerView rvProductByMerchant = rootView.findViewById(id);
            if (rvProductByMerchant == null) {
                break missingId;
            }

            // This is reached only when both lookups succeed; the root must be a LinearLayout or
            // this cast throws ClassCastException.
            return new FragmentListProductByMerchantBinding((LinearLayout) rootView,
                    binding_layoutToolbar, rvProductByMerchant);
        }
        // getResourceName turns the int id into its full name in the form package:id/entry, so the
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
