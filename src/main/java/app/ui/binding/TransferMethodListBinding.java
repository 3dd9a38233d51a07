/*
 * Binds the fragment_transfer_method_list layout. inflate builds it, and bind collects a scroll
 * view and five included layouts under a LinearLayout root, wrapping each include in its own
 * binding across four binding types. The nested bind calls run in order, so the outer object is
 * built only after every included layout has bound. A missing id throws a NullPointerException
 * naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

import com.socialgood_foundation.sg_app_android.R;

public final class TransferMethodListBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final RetryErrorBinding layoutNetworkOffline;

    public final NonSignInBinding layoutNonSignIn;

    public final ToolbarBinding layoutToolbar;

    /**
     * marketOption and usOption share the MoneyItemBinding type but are bound from separate ids,
     * R.id.marketOption and R.id.usOption; swapping them in the constructor call would compile and
     * silently exchange the two.
     */
    public final MoneyItemBinding marketOption;

    public final ScrollView scrollViewMethodList;

    public final MoneyItemBinding usOption;

    public TransferMethodListBinding(LinearLayout rootView,
            RetryErrorBinding layoutNetworkOffline, NonSignInBinding layoutNonSignIn,
            ToolbarBinding layoutToolbar, MoneyItemBinding marketOption,
            ScrollView scrollViewMethodList, MoneyItemBinding usOption) {
        this.rootView = rootView;
        this.layoutNetworkOffline = layoutNetworkOffline;
        this.layoutNonSignIn = layoutNonSignIn;
        this.layoutToolbar = layoutToolbar;
        this.marketOption = marketOption;
        this.scrollViewMethodList = scrollViewMethodList;
        this.usOption = usOption;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static TransferMethodListBinding bind(View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // The id is set before each lookup, so a break reports the earliest missing view; for
        // example, if layoutNetworkOffline exists but layoutNonSignIn does not,
        // RetryErrorBinding.bind has already run and id names layoutNonSignIn.
        missingId: {
            id = R.id.layoutNetworkOffline;
            View layoutNetworkOffline = rootView.findViewById(id);
            if (layoutNetworkOffline == null) {
                break missingId;
            }
            // Each include is first found as a plain View and only then handed to its own binding
            // class; anything that nested bind throws propagates and aborts this bind too.
            RetryErrorBinding binding_layoutNetworkOffline = RetryErrorBinding.bind(layoutNetworkOffline);

            id = R.id.layoutNonSignIn;
            View layoutNonSignIn = rootView.findViewById(id);
            if (layoutNonSignIn == null) {
                break missingId;
            }
            NonSignInBinding binding_layoutNonSignIn = NonSignInBinding.bind(layoutNonSignIn);

            id = R.id.layoutToolbar;
            View layoutToolbar = rootView.findViewById(id);
            if (layoutToolbar == null) {
                break missingId;
            }
            ToolbarBinding binding_layoutToolbar = ToolbarBinding.bind(layoutToolbar);

            id = R.id.marketOption;
            View marketOption = rootView.findViewById(id);
            if (marketOption == null) {
                break missingId;
            }
            MoneyItemBinding binding_marketOption = MoneyItemBinding.bind(marketOption);

            id = R.id.scrollViewMethodList;
            ScrollView scrollViewMethodList = rootView.findViewById(id);
            if (scrollViewMethodList == null) {
                break missingId;
            }

            id = R.id.usOption;
            View usOption = rootView.findViewById(id);
            if (usOption == null) {
                break missingId;
            }
            MoneyItemBinding binding_usOption = MoneyItemBinding.bind(usOption);

            return new TransferMethodListBinding((LinearLayout) rootView,
                    binding_layoutNetworkOffline, binding_layoutNonSignIn, binding_layoutToolbar,
                    binding_marketOption, scrollViewMethodList, binding_usOption);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static TransferMethodListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the inflated root as the return value; the later addView needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_transfer_method_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
