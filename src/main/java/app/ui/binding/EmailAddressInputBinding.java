/*
 * Holds typed references to the views of the email_address_input layout, so callers can reach the
 * verification button, the email field, its TextInputLayout, the description text and the included
 * toolbar without looking them up again. A caller either uses inflate, which builds the layout and
 * passes the new tree to bind, or calls bind directly on a tree that already exists. bind resolves
 * each required id under the root in a fixed order and stops at the first one it cannot find,
 * throwing a NullPointerException that names it. An instance returned by bind or inflate therefore
 * has every field filled.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.socialgood_foundation.sg_app_android.R;

public final class EmailAddressInputBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnStartVerification;

    @NonNull
    public final TextInputEditText edtEmailAddress;

    @NonNull
    public final TextInputLayout layoutEmail;

    /**
     * This is not a view but the binding of the included toolbar layout, made from the view found
     * under R.id.layoutToolbar, so the toolbar's own children are reached through this object.
     */
    @NonNull
    public final ToolbarBinding layoutToolbar;

    @NonNull
    public final TextView tvDes;

    public EmailAddressInputBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnStartVerification, @NonNull TextInputEditText edtEmailAddress,
            @NonNull TextInputLayout layoutEmail, @NonNull ToolbarBinding layoutToolbar,
            @NonNull TextView tvDes) {
        this.rootView = rootView;
        this.btnStartVerification = btnStartVerification;
        this.edtEmailAddress = edtEmailAddress;
        this.layoutEmail = layoutEmail;
        this.layoutToolbar = layoutToolbar;
        this.tvDes = tvDes;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmailAddressInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while attachToRoot is false lets the parent supply layout params for
        // the new root. Inflating without attaching also means the returned view is the layout's
        // own root and not the parent, which is what bind needs.
        View root = inflater.inflate(R.layout.email_address_input, parent, false);
        // When attachToParent is true the parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmailAddressInputBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block to the error path below. Because id
        // always holds the last id tried, the exception names exactly the view that came back
        // null.
        missingId:
        {
            id = R.id.btnStartVerification;
            AppCompatButton btnStartVerification = rootView.findViewById(id);
            if (btnStartVerification == null) {
                break missingId;
            }

            id = R.id.edtEmailAddress;
            TextInputEditText edtEmailAddress = rootView.findViewById(id);
            if (edtEmailAddress == null) {
                break missingId;
            }

            id = R.id.layoutEmail;
            TextInputLayout layoutEmail = rootView.findViewById(id);
            if (layoutEmail == null) {
                break missingId;
            }

            id = R.id.layoutToolbar;
            View layoutToolbar = rootView.findViewById(id);
            if (layoutToolbar == null) {
                break missingId;
            }
            // The included view is wrapped in its own binding before tvDes is looked up, and
            // ToolbarBinding.bind is reached only once the included view itself was found.
            ToolbarBinding binding_layoutToolbar = ToolbarBinding.bind(layoutToolbar);

            id = R.id.tvDes;
            TextView tvDes = rootView.findViewById(id);
            if (tvDes == null) {
                break missingId;
            }

            // The cast needs the layout root to be a ConstraintLayout. A root of another type
            // throws ClassCastException here, after every lookup has passed.
            return new EmailAddressInputBinding((ConstraintLayout) rootView, btnStartVerification,
                    edtEmailAddress, layoutEmail, binding_layoutToolbar, tvDes);
        }
        // getResourceName turns the int id into its full package:type/name form, and that form is
        // appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
