/*
 * Binds the account registration layout: inflate creates the view tree and bind checks that the
 * toolbar include, both input fields, the password hint and the verification button exist before
 * wrapping them. Lookups stop at the first absent view, and the error message names that view's
 * id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.socialgood_foundation.sg_app_android.R;

/**
 * Binding for fragment_register_email: email and password of a new account.
 */
public final class FragmentRegisterEmailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ToolbarBinding layoutToolbar;

    @NonNull
    public final TextInputEditText edtEmail;

    @NonNull
    public final TextInputEditText edtPassword;

    @NonNull
    public final TextView passwordHint;

    @NonNull
    public final MaterialButton btnStartVerification;

    public FragmentRegisterEmailBinding(@NonNull ConstraintLayout rootView, @NonNull ToolbarBinding layoutToolbar,
            @NonNull TextInputEditText edtEmail, @NonNull TextInputEditText edtPassword,
            @NonNull TextView passwordHint, @NonNull MaterialButton btnStartVerification) {
        this.rootView = rootView;
        this.layoutToolbar = layoutToolbar;
        this.edtEmail = edtEmail;
        this.edtPassword = edtPassword;
        this.passwordHint = passwordHint;
        this.btnStartVerification = btnStartVerification;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRegisterEmailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached during inflation so bind receives the layout root itself; a null parent
        // with attachToParent true would fail at addView.
        View root = inflater.inflate(R.layout.fragment_register_email, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRegisterEmailBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so breaking out of the block leaves it on the
        // first missing one, which the code after the block reports.
        int id;
        missingId: {
            id = R.id.layoutToolbar;
            View layoutToolbar = rootView.findViewById(id);
            if (layoutToolbar == null) {
                break missingId;
            }
            id = R.id.edtEmail;
            TextInputEditText edtEmail = rootView.findViewById(id);
            if (edtEmail == null) {
                break missingId;
            }
            id = R.id.edtPassword;
            TextInputEditText edtPassword = rootView.findViewById(id);
            if (edtPassword == null) {
                break missingId;
            }
            id = R.id.passwordHint;
            TextView passwordHint = rootView.findViewById(id);
            if (passwordHint == null) {
                break missingId;
            }
            id = R.id.btnStartVerification;
            MaterialButton btnStartVerification = rootView.findViewById(id);
            if (btnStartVerification == null) {
                break missingId;
            }
            // The toolbar's nested binding is built only here, after all five lookups passed, so a
            // missing input field is reported before any failure inside the toolbar; the root
            // cast, the first argument, is evaluated before that nested bind.
            return new FragmentRegisterEmailBinding((ConstraintLayout) rootView, ToolbarBinding.bind(layoutToolbar),
                    edtEmail, edtPassword, passwordHint, btnStartVerification);
        }
        // Only reached through a break; if passwordHint is missing, id was last set to it, so the
        // message names passwordHint even though the button after it was never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
