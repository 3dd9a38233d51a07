/*
 * Binds the invite_code_input_fragment layout to typed fields: a register button, two text inputs,
 * each with a TextInputLayout, a title and the included toolbar. inflate creates the layout,
 * optionally adds it to a parent, and then delegates to bind. bind checks seven ids in a fixed
 * order; the first one that resolves to null stops binding and is reported by name in a
 * NullPointerException. Several field names differ from the ids they come from, so the view ids
 * used in the layout are the ones named in bind.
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

public final class InviteCodeInputBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnRegister;

    /**
     * This is filled from the view with id edtInvitationCode.
     */
    @NonNull
    public final TextInputEditText invitationCodeInput;

    @NonNull
    public final TextInputLayout layoutEmail;

    @NonNull
    public final TextInputLayout layoutInvitationCode;

    @NonNull
    public final ToolbarBinding layoutToolbar;

    /**
     * This is filled from id tvEmail. Despite the tv prefix of that id, the view is an editable
     * TextInputEditText, and lookup fails with ClassCastException if the layout uses a plain
     * TextView there.
     */
    @NonNull
    public final TextInputEditText emailInput;

    @NonNull
    public final TextView tvTitle;

    public InviteCodeInputBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnRegister, @NonNull TextInputEditText edtInvitationCode,
            @NonNull TextInputLayout layoutEmail, @NonNull TextInputLayout layoutInvitationCode,
            @NonNull ToolbarBinding layoutToolbar, @NonNull TextInputEditText tvEmail,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnRegister = btnRegister;
        this.invitationCodeInput = edtInvitationCode;
        this.layoutEmail = layoutEmail;
        this.layoutInvitationCode = layoutInvitationCode;
        this.layoutToolbar = layoutToolbar;
        this.emailInput = tvEmail;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InviteCodeInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the parent only supplies layout params, and the layout's own
        // root is returned for bind. Attaching happens separately below.
        View root = inflater.inflate(R.layout.invite_code_input_fragment, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InviteCodeInputBinding bind(@NonNull View rootView) {
        int id;
        // Any null lookup breaks to the throw after this block, and id still holds the id that
        // failed.
        missingId:
        {
            id = R.id.btnRegister;
            AppCompatButton btnRegister = rootView.findViewById(id);
            if (btnRegister == null) {
                break missingId;
            }

            id = R.id.edtInvitationCode;
            TextInputEditText edtInvitationCode = rootView.findViewById(id);
            if (edtInvitationCode == null) {
                break missingId;
            }

            id = R.id.layoutEmail;
            TextInputLayout layoutEmail = rootView.findViewById(id);
            if (layoutEmail == null) {
                break missingId;
            }

            id = R.id.layoutInvitationCode;
            TextInputLayout layoutInvitationCode = rootView.findViewById(id);
            if (layoutInvitationCode == null) {
                break missingId;
            }

            id = R.id.layoutToolbar;
            View layoutToolbar = rootView.findViewById(id);
            if (layoutToolbar == null) {
                break missingId;
            }
            // The toolbar include is bound as its own ToolbarBinding before tvEmail and tvTitle
            // are checked.
            ToolbarBinding binding_layoutToolbar = ToolbarBinding.bind(layoutToolbar);

            id = R.id.tvEmail;
            // The generic findViewById result is cast to TextInputEditText at this assignment.
            TextInputEditText tvEmail = rootView.findViewById(id);
            if (tvEmail == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Constructor arguments follow the lookup order. edtInvitationCode becomes
            // invitationCodeInput and tvEmail becomes emailInput. The root cast needs a
            // ConstraintLayout.
            return new InviteCodeInputBinding((ConstraintLayout) rootView, btnRegister,
                    edtInvitationCode, layoutEmail, layoutInvitationCode, binding_layoutToolbar,
                    tvEmail, tvTitle);
        }
        // The full resource name of the failed id goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
