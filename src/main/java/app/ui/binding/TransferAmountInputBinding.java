/*
 * Maps the fragment_transfer_amount_input layout to typed fields. inflate builds the layout, bind
 * finds twenty-four children and one toolbar include under the LinearLayout root, and the
 * constructor keeps them as public final references to the entry field, buttons, text views and
 * panels. All lookups happen once, in bind, in the order the fields are declared. The first absent
 * id aborts the whole binding with a NullPointerException that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.socialgood_foundation.sg_app_android.R;

public final class TransferAmountInputBinding implements ViewBinding {
    /**
     * Root of the inflated layout and the value getRoot returns; bind requires it to be a
     * LinearLayout.
     */
    public final LinearLayout rootView;

    public final AppCompatButton btnConfirm;

    public final AppCompatButton btnConnectWallet;

    public final ConstraintLayout constraintlayout;

    public final TextInputEditText edtSellingAmount;

    public final ImageView imgRightArrow;

    public final ImageView imgSteps;

    /**
     * The binding itself never changes the visibility or content of this panel or the next one; it
     * only holds the references.
     */
    public final LinearLayout layoutConnectWallet;

    public final LinearLayout layoutConnectedWallet;

    public final TextInputLayout layoutSellingAmount;

    /**
     * Not a widget but the binding of an included layout, built by ToolbarBinding.bind on the view
     * found under R.id.layoutToolbar.
     */
    public final ToolbarBinding layoutToolbar;

    public final LinearLayout layoutWallet;

    public final LinearLayout layoutWalletBalance;

    public final TextView tvFaqTitle;

    public final TextView tvFrom;

    public final TextView tvFromMonney;

    public final TextView tvMinimumTransferWarning;

    public final TextView tvNetworkFee;

    public final TextView tvPleaseConnect;

    public final TextView tvPleaseFillOut;

    public final TextView tvUpto;

    public final TextView tvUptoMonney;

    public final TextView tvValue;

    public final TextView tvWalletAddress;

    /**
     * Typed as plain View, so bind accepts whatever widget carries R.id.view without a narrowing
     * cast.
     */
    public final View view;

    public final ImageView withdrawalQuestion;

    /**
     * Takes twenty-five views plus the root in field order. bind passes them by position, so
     * reordering parameters of the same type, such as the many TextViews, would silently swap
     * widgets rather than fail to compile.
     */
    public TransferAmountInputBinding(LinearLayout rootView, AppCompatButton btnConfirm,
            AppCompatButton btnConnectWallet, ConstraintLayout constraintlayout,
            TextInputEditText edtSellingAmount, ImageView imgRightArrow, ImageView imgSteps,
            LinearLayout layoutConnectWallet, LinearLayout layoutConnectedWallet,
            TextInputLayout layoutSellingAmount, ToolbarBinding layoutToolbar,
            LinearLayout layoutWallet, LinearLayout layoutWalletBalance, TextView tvFaqTitle,
            TextView tvFrom, TextView tvFromMonney, TextView tvMinimumTransferWarning,
            TextView tvNetworkFee, TextView tvPleaseConnect, TextView tvPleaseFillOut,
            TextView tvUpto, TextView tvUptoMonney, TextView tvValue, TextView tvWalletAddress,
            View view, ImageView withdrawalQuestion) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.btnConnectWallet = btnConnectWallet;
        this.constraintlayout = constraintlayout;
        this.edtSellingAmount = edtSellingAmount;
        this.imgRightArrow = imgRightArrow;
        this.imgSteps = imgSteps;
        this.layoutConnectWallet = layoutConnectWallet;
        this.layoutConnectedWallet = layoutConnectedWallet;
        this.layoutSellingAmount = layoutSellingAmount;
        this.layoutToolbar = layoutToolbar;
        this.layoutWallet = layoutWallet;
        this.layoutWalletBalance = layoutWalletBalance;
        this.tvFaqTitle = tvFaqTitle;
        this.tvFrom = tvFrom;
        this.tvFromMonney = tvFromMonney;
        this.tvMinimumTransferWarning = tvMinimumTransferWarning;
        this.tvNetworkFee = tvNetworkFee;
        this.tvPleaseConnect = tvPleaseConnect;
        this.tvPleaseFillOut = tvPleaseFillOut;
        this.tvUpto = tvUpto;
        this.tvUptoMonney = tvUptoMonney;
        this.tvValue = tvValue;
        this.tvWalletAddress = tvWalletAddress;
        this.view = view;
        this.withdrawalQuestion = withdrawalQuestion;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * rootView must be non-null and contain every listed id. findViewById searches the root and
     * all its descendants, so if an id repeats in the tree the first match is used.
     */
    public static TransferAmountInputBinding bind(View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // Every step sets id and then checks the lookup, so a break leaves id naming the view that
        // failed; with btnConfirm present but btnConnectWallet missing, id ends at
        // R.id.btnConnectWallet and nothing after it is searched.
        missingId: {
            id = R.id.btnConfirm;
            AppCompatButton btnConfirm = rootView.findViewById(id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.btnConnectWallet;
            AppCompatButton btnConnectWallet = rootView.findViewById(id);
            if (btnConnectWallet == null) {
                break missingId;
            }

            id = R.id.constraintlayout;
            ConstraintLayout constraintlayout = rootView.findViewById(id);
            if (constraintlayout == null) {
                break missingId;
            }

            id = R.id.edtSellingAmount;
            TextInputEditText edtSellingAmount = rootView.findViewById(id);
            if (edtSellingAmount == null) {
                break missingId;
            }

            id = R.id.imgRightArrow;
            ImageView imgRightArrow = rootView.findViewById(id);
            if (imgRightArrow == null) {
                break missingId;
            }

            // This id, tv_faq_title and tv_wallet_address are the underscore-named ids, while the
            // fields use camelCase, so a rename in the layout must be matched on the R.id side
            // here.
            id = R.id.img_steps;
            ImageView imgSteps = rootView.findViewById(id);
            if (imgSteps == null) {
                break missingId;
            }

            id = R.id.layoutConnectWallet;
            LinearLayout layoutConnectWallet = rootView.findViewById(id);
            if (layoutConnectWallet == null) {
                break missingId;
            }

            id = R.id.layoutConnectedWallet;
            LinearLayout layoutConnectedWallet = rootView.findViewById(id);
            if (layoutConnectedWallet == null) {
                break missingId;
            }

            id = R.id.layoutSellingAmount;
            TextInputLayout layoutSellingAmount = rootView.findViewById(id);
            if (layoutSellingAmount == null) {
                break missingId;
            }

            // Found as a plain View because the toolbar is an include; a null here stops before
            // ToolbarBinding.bind is ever called.
            id = R.id.layoutToolbar;
            View layoutToolbar = rootView.findViewById(id);
            if (layoutToolbar == null) {
                break missingId;
            }
            // The nested bind runs in the middle of the sequence, so anything it throws escapes
            // before layoutWallet and the later views are looked up.
            ToolbarBinding binding_layoutToolbar = ToolbarBinding.bind(layoutToolbar);

            id = R.id.layoutWallet;
            LinearLayout layoutWallet = rootView.findViewById(id);
            if (layoutWallet == null) {
                break missingId;
            }

            id = R.id.layoutWalletBalance;
            LinearLayout layoutWalletBalance = rootView.findViewById(id);
            if (layoutWalletBalance == null) {
                break missingId;
            }

            id = R.id.tv_faq_title;
            TextView tvFaqTitle = rootView.findViewById(id);
            if (tvFaqTitle == null) {
                break missingId;
            }

            id = R.id.tvFrom;
            TextView tvFrom = rootView.findViewById(id);
            if (tvFrom == null) {
                break missingId;
            }

            id = R.id.tvFromMonney;
            TextView tvFromMonney = rootView.findViewById(id);
            if (tvFromMonney == null) {
                break missingId;
            }

            id = R.id.tvMinimumTransferWarning;
            TextView tvMinimumTransferWarning = rootView.findViewById(id);
            if (tvMinimumTransferWarning == null) {
                break missingId;
            }

            id = R.id.tvNetworkFee;
            TextView tvNetworkFee = rootView.findViewById(id);
            if (tvNetworkFee == null) {
                break missingId;
            }

            id = R.id.tvPleaseConnect;
            TextView tvPleaseConnect = rootView.findViewById(id);
            if (tvPleaseConnect == null) {
                break missingId;
            }

            id = R.id.tvPleaseFillOut;
            TextView tvPleaseFillOut = rootView.findViewById(id);
            if (tvPleaseFillOut == null) {
                break missingId;
            }

            id = R.id.tvUpto;
            TextView tvUpto = rootView.findViewById(id);
            if (tvUpto == null) {
                break missingId;
            }

            id = R.id.tvUptoMonney;
            TextView tvUptoMonney = rootView.findViewById(id);
            if (tvUptoMonney == null) {
                break missingId;
            }

            id = R.id.tvValue;
            TextView tvValue = rootView.findViewById(id);
            if (tvValue == null) {
                break missingId;
            }

            id = R.id.tv_wallet_address;
            TextView tvWalletAddress = rootView.findViewById(id);
            if (tvWalletAddress == null) {
                break missingId;
            }

            id = R.id.view;
            View view = rootView.findViewById(id);
            if (view == null) {
                break missingId;
            }

            id = R.id.withdrawalQuestion;
            ImageView withdrawalQuestion = rootView.findViewById(id);
            if (withdrawalQuestion == null) {
                break missingId;
            }

            // The LinearLayout cast is reached only once all views are found, so a wrong root type
            // surfaces as ClassCastException only for otherwise complete layouts.
            return new TransferAmountInputBinding((LinearLayout) rootView, btnConfirm,
                    btnConnectWallet, constraintlayout, edtSellingAmount, imgRightArrow, imgSteps,
                    layoutConnectWallet, layoutConnectedWallet, layoutSellingAmount,
                    binding_layoutToolbar, layoutWallet, layoutWalletBalance, tvFaqTitle, tvFrom,
                    tvFromMonney, tvMinimumTransferWarning, tvNetworkFee, tvPleaseConnect,
                    tvPleaseFillOut, tvUpto, tvUptoMonney, tvValue, tvWalletAddress, view,
                    withdrawalQuestion);
        }
        // Reached only by a break; the message carries the resource name rather than the raw int,
        // so the missing view is readable in a crash log.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static TransferAmountInputBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater give the root layout params
        // from parent without adding it; the root is added next only when asked, and it is the
        // root, not parent, that bind receives.
        View root = inflater.inflate(R.layout.fragment_transfer_amount_input, parent, false);
        if (attachToParent) {
            // The view is added before bind, so it is already in parent if bind then throws for a
            // missing id.
            parent.addView(root);
        }
        return bind(root);
    }
}
