/*
 * Binds the email_address_input_reset_password layout to typed fields for its verification button,
 * its email field and that field's TextInputLayout, the included toolbar and a description text.
 * inflate builds the layout under an optional parent and passes the result to bind; bind can also
 * be called on any view tree that holds these ids. Lookups run in a fixed order, and the first one
 * that returns null ends the process with a NullPointerException naming that id. Its ids match
 * those used by EmailAddressInputBinding, but they are resolved against a different layout
 * resource.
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

public final class EmailAddressResetPasswordBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnStartVerification;

    @NonNull
    public final TextInputEditText edtEmailAddress;

    @NonNull
    public final TextInputLayout layoutEmail;

    @NonNull
    public final ToolbarBinding layoutToolbar;

    /**
     * This field is filled from the view with id tvDes, so its name does not match the id. Search
     * the layout for tvDes, not description.
     */
    @NonNull
    public final TextView description;

    public EmailAddressResetPasswordBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnStartVerification, @NonNull TextInputEditText edtEmailAddress,
            @NonNull TextInputLayout layoutEmail, @NonNull ToolbarBinding layoutToolbar,
            @NonNull TextView tvDes) {
        this.rootView = rootView;
        this.btnStartVerification = btnStartVerification;
        this.edtEmailAddress = edtEmailAddress;
        this.layoutEmail = layoutEmail;
        this.layoutToolbar = layoutToolbar;
        this.description = tvDes;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmailAddressResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the parent only provides layout params. The returned view is
        // then this layout's root, which bind expects, and attaching is left to the check below.
        View root = inflater.inflate(R.layout.email_address_input_reset_password, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it without a
        // check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmailAddressResetPasswordBinding bind(@NonNull View rootView) {
        int id;
        // A break from any step jumps past the return to the throw. id keeps the value of the step
        // that failed, which is what gets reported.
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
            // The included toolbar view gets its own binding here, so its inner views are resolved
            // before tvDes is checked.
            ToolbarBinding binding_layoutToolbar = ToolbarBinding.bind(layoutToolbar);

            id = R.id.tvDes;
            TextView tvDes = rootView.findViewById(id);
            if (tvDes == null) {
                break missingId;
            }

            // The ConstraintLayout cast fails with ClassCastException if the root view is of
            // another type. The tvDes view is passed into the constructor's tvDes parameter, which
            // stores it as description.
            return new EmailAddressResetPasswordBinding((ConstraintLayout) rootView,
                    btnStartVerification, edtEmailAddress, layoutEmail, binding_layoutToolbar,
                    tvDes);
        }
        // The resource name in package:type/name form makes the message point at the layout id
        // rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
