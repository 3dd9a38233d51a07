/*
 * Binds the identity-check guide layout: inflate builds the view tree and hands its root to bind,
 * which looks up the start button, toolbar include and four text views in a fixed order and wraps
 * them, so screen code reads fields instead of searching by id. A missing view ends bind with a
 * NullPointerException naming the first absent id in that order.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.socialgood_foundation.sg_app_android.R;

/**
 * Binds fragment_net_verify, the identity check's guide: three steps and a start button.
 */
public final class FragmentNetVerifyBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final MaterialButton btnStart;

    public final ToolbarBinding layoutToolbar;

    public final TextView tvGuideDescription;

    public final TextView tvStepSelectDocumentType;

    public final TextView tvStepTakeDocumentPhoto;

    public final TextView tvStepTakeSelfie;

    public FragmentNetVerifyBinding(LinearLayout rootView, MaterialButton btnStart, ToolbarBinding layoutToolbar,
            TextView tvGuideDescription, TextView tvStepSelectDocumentType, TextView tvStepTakeDocumentPhoto,
            TextView tvStepTakeSelfie) {
        this.rootView = rootView;
        this.btnStart = btnStart;
        this.layoutToolbar = layoutToolbar;
        this.tvGuideDescription = tvGuideDescription;
        this.tvStepSelectDocumentType = tvStepSelectDocumentType;
        this.tvStepTakeDocumentPhoto = tvStepTakeDocumentPhoto;
        this.tvStepTakeSelfie = tvStepTakeSelfie;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentNetVerifyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so bind always receives the layout root; with attachToParent
        // true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.fragment_net_verify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentNetVerifyBinding bind(View rootView) {
        int id = R.id.btnStart;
        MaterialButton btnStart = rootView.findViewById(id);
        if (btnStart != null) {
            id = R.id.layoutToolbar;
            View layoutToolbar = rootView.findViewById(id);
            if (layoutToolbar != null) {
                // The nested toolbar binding is built before any text view is looked up, so its
                // own failures surface first.
                ToolbarBinding binding_layoutToolbar = ToolbarBinding.bind(layoutToolbar);
                id = R.id.tvGuideDescription;
                TextView tvGuideDescription = rootView.findViewById(id);
                // id advances only after a view is found, and each later ternary skips its lookup
                // once one is null; if tvStepSelectDocumentType is missing, id stays on it, the
                // next two lookups are skipped and the throw names it.
                if (tvGuideDescription != null) id = R.id.tvStepSelectDocumentType;
                TextView tvStepSelectDocumentType = tvGuideDescription == null ? null : rootView.findViewById(id);
                if (tvStepSelectDocumentType != null) id = R.id.tvStepTakeDocumentPhoto;
                TextView tvStepTakeDocumentPhoto = tvStepSelectDocumentType == null ? null : rootView.findViewById(id);
                if (tvStepTakeDocumentPhoto != null) id = R.id.tvStepTakeSelfie;
                TextView tvStepTakeSelfie = tvStepTakeDocumentPhoto == null ? null : rootView.findViewById(id);
                if (tvStepTakeSelfie != null) {
                    return new FragmentNetVerifyBinding((LinearLayout) rootView, btnStart, binding_layoutToolbar,
                            tvGuideDescription, tvStepSelectDocumentType, tvStepTakeDocumentPhoto, tvStepTakeSelfie);
                }
            }
        }
        // Reached from any failed check; id then holds the first missing view's id, never a later
        // one.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
