/*
 * Binds the referral history detail layout: inflate produces the view tree and bind resolves the
 * toolbar include, a title, four info rows and two FAQ text views through one lookup helper, then
 * wraps them. Each row include is bound with the same InfoRowBinding type, so the four rows differ
 * only by their ids.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.socialgood_foundation.sg_app_android.R;

/**
 * Holds the views of fragment_referral_history_detail: one referral campaign's result, its four
 * rows (layout_info_row) and the FAQ text and link.
 */
public final class FragmentReferralHistoryDetailBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ToolbarBinding layoutToolbar;

    @NonNull
    public final TextView title;

    @NonNull
    public final InfoRowBinding periodRow;

    @NonNull
    public final InfoRowBinding totalAwardedSgRow;

    @NonNull
    public final InfoRowBinding pendingCountRow;

    @NonNull
    public final InfoRowBinding approvedCountRow;

    @NonNull
    public final TextView referralRewardsFaqs;

    @NonNull
    public final TextView tvFaq;

    public FragmentReferralHistoryDetailBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding layoutToolbar,
            @NonNull TextView title, @NonNull InfoRowBinding periodRow, @NonNull InfoRowBinding totalAwardedSgRow,
            @NonNull InfoRowBinding pendingCountRow, @NonNull InfoRowBinding approvedCountRow,
            @NonNull TextView referralRewardsFaqs, @NonNull TextView tvFaq) {
        this.rootView = rootView;
        this.layoutToolbar = layoutToolbar;
        this.title = title;
        this.periodRow = periodRow;
        this.totalAwardedSgRow = totalAwardedSgRow;
        this.pendingCountRow = pendingCountRow;
        this.approvedCountRow = approvedCountRow;
        this.referralRewardsFaqs = referralRewardsFaqs;
        this.tvFaq = tvFaq;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentReferralHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind gets the layout root; parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_referral_history_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentReferralHistoryDetailBinding bind(@NonNull View rootView) {
        // Java evaluates these arguments left to right, so the root cast runs before any lookup
        // and the first missing view in argument order throws; the nested ToolbarBinding and
        // InfoRowBinding binds run between lookups, so their failures interleave with this
        // method's in that same order.
        return new FragmentReferralHistoryDetailBinding((LinearLayout) rootView,
                ToolbarBinding.bind(find(rootView, R.id.layoutToolbar)),
                find(rootView, R.id.title),
                InfoRowBinding.bind(find(rootView, R.id.periodRow)),
                InfoRowBinding.bind(find(rootView, R.id.totalAwardedSgRow)),
                InfoRowBinding.bind(find(rootView, R.id.pendingCountRow)),
                InfoRowBinding.bind(find(rootView, R.id.approvedCountRow)),
                find(rootView, R.id.referralRewardsFaqs),
                find(rootView, R.id.tvFaq));
    }

    /**
     * V is inferred from where the result is used, so a view of the wrong class throws
     * ClassCastException in bind at the call, not here; only null is checked, and its error names
     * the id's resource name.
     */
    private static <V extends View> V find(View rootView, int id) {
        V view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
