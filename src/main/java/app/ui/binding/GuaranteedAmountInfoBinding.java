/*
 * Binds an amount summary layout of eleven text views: a guaranteed value label followed by label
 * and value pairs for the amount, its fiat value, the network fee, the received amount and its
 * fiat value. inflate creates the view tree and passes its root to bind, which looks up each view
 * in order and throws at once when one is missing, so the constructor receives non-null views from
 * bind, though it checks nothing itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.socialgood_foundation.sg_app_android.R;

/**
 * Binds layout_guaranteed_amount_info (the amounts of a guaranteed-value transfer), included in fragment_request_confirmation.
 */
public final class GuaranteedAmountInfoBinding implements ViewBinding {
    /**
     * The outer container that getRoot returns; bind expects the layout root itself, not a parent
     * of it.
     */
    public final LinearLayout rootView;

    public final TextView guaranteedValueLabel;

    public final TextView sgAmountLabel;

    public final TextView sgAmountValue;

    public final TextView amountInFiatLabel;

    public final TextView amountInFiatValue;

    public final TextView networkFeeLabel;

    public final TextView networkFeeValue;

    public final TextView receiveAmountLabel;

    public final TextView receiveAmountValue;

    public final TextView receiveInFiatLabel;

    public final TextView receiveInFiatValue;

    /**
     * All eleven view parameters are TextView, so passing them in another order still compiles and
     * silently binds a label to a value field; keep the order of the field list.
     */
    public GuaranteedAmountInfoBinding(LinearLayout rootView, TextView guaranteedValueLabel, TextView sgAmountLabel, TextView sgAmountValue, TextView amountInFiatLabel, TextView amountInFiatValue, TextView networkFeeLabel, TextView networkFeeValue, TextView receiveAmountLabel, TextView receiveAmountValue, TextView receiveInFiatLabel, TextView receiveInFiatValue) {
        this.rootView = rootView;
        this.guaranteedValueLabel = guaranteedValueLabel;
        this.sgAmountLabel = sgAmountLabel;
        this.sgAmountValue = sgAmountValue;
        this.amountInFiatLabel = amountInFiatLabel;
        this.amountInFiatValue = amountInFiatValue;
        this.networkFeeLabel = networkFeeLabel;
        this.networkFeeValue = networkFeeValue;
        this.receiveAmountLabel = receiveAmountLabel;
        this.receiveAmountValue = receiveAmountValue;
        this.receiveInFiatLabel = receiveInFiatLabel;
        this.receiveInFiatValue = receiveInFiatValue;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static GuaranteedAmountInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and then added by hand, so bind always gets the layout
        // root; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_guaranteed_amount_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GuaranteedAmountInfoBinding bind(View rootView) {
        // id is reassigned before each lookup and only serves the error message, which then names
        // the view that was just looked up.
        int id;
        // The lookup order sets which missing view gets reported: with both guaranteedValueLabel
        // and networkFeeLabel absent, the first check throws and names guaranteedValueLabel.
        id = R.id.guaranteedValueLabel;
        TextView guaranteedValueLabel = rootView.findViewById(id);
        if (guaranteedValueLabel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.sgAmountLabel;
        TextView sgAmountLabel = rootView.findViewById(id);
        if (sgAmountLabel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.sgAmountValue;
        TextView sgAmountValue = rootView.findViewById(id);
        if (sgAmountValue == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.amountInFiatLabel;
        TextView amountInFiatLabel = rootView.findViewById(id);
        if (amountInFiatLabel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.amountInFiatValue;
        TextView amountInFiatValue = rootView.findViewById(id);
        if (amountInFiatValue == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The fee pair is checked between the amount pairs and the receive pairs; a view under one
        // of these ids that does not extend TextView throws ClassCastException at the assignment
        // instead of giving null.
        id = R.id.networkFeeLabel;
        TextView networkFeeLabel = rootView.findViewById(id);
        if (networkFeeLabel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.networkFeeValue;
        TextView networkFeeValue = rootView.findViewById(id);
        if (networkFeeValue == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.receiveAmountLabel;
        TextView receiveAmountLabel = rootView.findViewById(id);
        if (receiveAmountLabel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.receiveAmountValue;
        TextView receiveAmountValue = rootView.findViewById(id);
        if (receiveAmountValue == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.receiveInFiatLabel;
        TextView receiveInFiatLabel = rootView.findViewById(id);
        if (receiveInFiatLabel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Last lookup; once it passes, every field has a view.
        id = R.id.receiveInFiatValue;
        TextView receiveInFiatValue = rootView.findViewById(id);
        if (receiveInFiatValue == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The root cast runs only after all eleven lookups succeed, so a root that is not a
        // LinearLayout fails with ClassCastException rather than the missing-view error.
        return new GuaranteedAmountInfoBinding((LinearLayout) rootView, guaranteedValueLabel, sgAmountLabel, sgAmountValue, amountInFiatLabel, amountInFiatValue, networkFeeLabel, networkFeeValue, receiveAmountLabel, receiveAmountValue, receiveInFiatLabel, receiveInFiatValue);
    }
}
