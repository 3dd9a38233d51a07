/*
 * Holds typed references to the views of the fragment_login layout that carry ids: four sign-in
 * rows, the email and password inputs with their wrappers, the register and bonus areas, several
 * text views, two plain views and an included logo toolbar. inflate builds the view tree under an
 * optional parent and passes its root to bind. bind resolves the ids one by one in the order
 * written and builds a single instance from them. If any lookup fails, bind stops there and throws
 * a NullPointerException naming that id, so a partly filled binding is never returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.socialgood_foundation.sg_app_android.R;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the layout resource {@code fragment_login.xml}.
 */
@SuppressWarnings({"unused", "RedundantSuppression"})
public final class FragmentLoginBinding implements ViewBinding {
    // This is the same view that was passed to bind, cast to LinearLayout; getRoot returns it.
    @NonNull
    public final LinearLayout root;

    // These four rows are typed as LinearLayout, not Button, so the layout must declare these ids
    // on LinearLayout elements or the assignment in bind fails with ClassCastException.
    @NonNull
    public final LinearLayout btnLoginEmail;

    @NonNull
    public final LinearLayout btnLoginFacebook;

    @NonNull
    public final LinearLayout btnLoginGoogle;

    @NonNull
    public final LinearLayout btnLoginTwitter;

    @NonNull
    public final AppCompatButton btnRegister;

    // edtEmail and edtPassword are the inner edit fields; layoutEmail and layoutPassword hold the
    // TextInputLayout wrappers, which the Material library uses for hint and error display.
    @NonNull
    public final TextInputEditText edtEmail;

    @NonNull
    public final TextInputEditText edtPassword;

    @NonNull
    public final ImageView imgPartyPopper;

    @NonNull
    public final LinearLayout layoutBonus;

    @NonNull
    public final TextInputLayout layoutEmail;

    @NonNull
    public final ConstraintLayout layoutInputEmail;

    @NonNull
    public final TextInputLayout layoutPassword;

    @NonNull
    public final LinearLayout layoutRegister;

    @NonNull
    public final LinearLayout layoutRegisterNow;

    @NonNull
    public final LinearLayout layoutSignIn;

    // This include is stored as its own binding rather than as a View, so its logo is reached as
    // layoutToolbar.logo.
    @NonNull
    public final ToolbarLogoBinding layoutToolbar;

    @NonNull
    public final FrameLayout layoutTop;

    @NonNull
    public final FrameLayout layoutText;

    @NonNull
    public final TextView tvBonus;

    @NonNull
    public final TextView tvBonusDes;

    @NonNull
    public final TextView tvCreateAccount;

    @NonNull
    public final TextView tvDesPassword;

    // This field is typed as a plain View, so any widget with this id passes the lookup, but only
    // View methods are available without a cast.
    @NonNull
    public final View tvDivider;

    @NonNull
    public final TextView tvForgotPassword;

    @NonNull
    public final TextView tvGetTo;

    @NonNull
    public final TextView tvGettingCrypto;

    @NonNull
    public final TextView tvOr;

    @NonNull
    public final TextView tvRegisterNow;

    @NonNull
    public final TextView tvSignIn;

    @NonNull
    public final TextView tvTermAndPrivacy;

    // view1 and view2 are also plain View references, with the same limits as tvDivider.
    @NonNull
    public final View view1;

    @NonNull
    public final View view2;

    // Arguments arrive in the same order as the fields and as the call at the end of bind; adding
    // a view means changing all three together.
    public FragmentLoginBinding(@NonNull LinearLayout root, @NonNull LinearLayout btnLoginEmail,
            @NonNull LinearLayout btnLoginFacebook, @NonNull LinearLayout btnLoginGoogle,
            @NonNull LinearLayout btnLoginTwitter, @NonNull AppCompatButton btnRegister,
            @NonNull TextInputEditText edtEmail, @NonNull TextInputEditText edtPassword,
            @NonNull ImageView imgPartyPopper, @NonNull LinearLayout layoutBonus,
            @NonNull TextInputLayout layoutEmail, @NonNull ConstraintLayout layoutInputEmail,
            @NonNull TextInputLayout layoutPassword, @NonNull LinearLayout layoutRegister,
            @NonNull LinearLayout layoutRegisterNow, @NonNull LinearLayout layoutSignIn,
            @NonNull ToolbarLogoBinding layoutToolbar, @NonNull FrameLayout layoutTop,
            @NonNull FrameLayout layoutText, @NonNull TextView tvBonus,
            @NonNull TextView tvBonusDes, @NonNull TextView tvCreateAccount,
            @NonNull TextView tvDesPassword, @NonNull View tvDivider,
            @NonNull TextView tvForgotPassword, @NonNull TextView tvGetTo,
            @NonNull TextView tvGettingCrypto, @NonNull TextView tvOr,
            @NonNull TextView tvRegisterNow, @NonNull TextView tvSignIn,
            @NonNull TextView tvTermAndPrivacy, @NonNull View view1, @NonNull View view2) {
        // Only assignments happen here; @NonNull is an annotation, not a check, so a caller using
        // this constructor directly must supply non-null views itself.
        this.root = root;
        this.btnLoginEmail = btnLoginEmail;
        this.btnLoginFacebook = btnLoginFacebook;
        this.btnLoginGoogle = btnLoginGoogle;
        this.btnLoginTwitter = btnLoginTwitter;
        this.btnRegister = btnRegister;
        this.edtEmail = edtEmail;
        this.edtPassword = edtPassword;
        this.imgPartyPopper = imgPartyPopper;
        this.layoutBonus = layoutBonus;
        this.layoutEmail = layoutEmail;
        this.layoutInputEmail = layoutInputEmail;
        this.layoutPassword = layoutPassword;
        this.layoutRegister = layoutRegister;
        this.layoutRegisterNow = layoutRegisterNow;
        this.layoutSignIn = layoutSignIn;
        this.layoutToolbar = layoutToolbar;
        this.layoutTop = layoutTop;
        this.layoutText = layoutText;
        this.tvBonus = tvBonus;
        this.tvBonusDes = tvBonusDes;
        this.tvCreateAccount = tvCreateAccount;
        this.tvDesPassword = tvDesPassword;
        this.tvDivider = tvDivider;
        this.tvForgotPassword = tvForgotPassword;
        this.tvGetTo = tvGetTo;
        this.tvGettingCrypto = tvGettingCrypto;
        this.tvOr = tvOr;
        this.tvRegisterNow = tvRegisterNow;
        this.tvSignIn = tvSignIn;
        this.tvTermAndPrivacy = tvTermAndPrivacy;
        this.view1 = view1;
        this.view2 = view2;
    }

    // The return type is narrowed from View to LinearLayout, so callers get the concrete root type
    // without casting.
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root that bind expects, not
        // parent; parent is used only for layout params here.
        View root = inflater.inflate(R.layout.fragment_login, parent, false);
        // Attaching is done by hand after inflation; this requires a non-null parent whenever
        // attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        // All validation happens in bind, so inflate fails the same way bind does when an id is
        // absent.
        return bind(root);
    }

    @NonNull
    public static FragmentLoginBinding bind(@NonNull View rootView) {
        // A failed lookup leaves the block with the id of the missing view.
        int id;
        // Lookups run in the order shown and id is updated before each one, so the first missing
        // view is the one reported. For example, if every view up to edtPassword exists but
        // edtPassword does not, the block exits with id equal to R.id.edtPassword and the later
        // lookups never run.
        missingId: {
            id = R.id.btnLoginEmail;
            LinearLayout btnLoginEmail = rootView.findViewById(id);
            if (btnLoginEmail == null) {
                break missingId;
            }

            id = R.id.btnLoginFacebook;
            LinearLayout btnLoginFacebook = rootView.findViewById(id);
            if (btnLoginFacebook == null) {
                break missingId;
            }

            id = R.id.btnLoginGoogle;
            LinearLayout btnLoginGoogle = rootView.findViewById(id);
            if (btnLoginGoogle == null) {
                break missingId;
            }

            id = R.id.btnLoginTwitter;
            LinearLayout btnLoginTwitter = rootView.findViewById(id);
            if (btnLoginTwitter == null) {
                break missingId;
            }

            id = R.id.btnRegister;
            AppCompatButton btnRegister = rootView.findViewById(id);
            if (btnRegister == null) {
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

            id = R.id.imgPartyPopper;
            ImageView imgPartyPopper = rootView.findViewById(id);
            if (imgPartyPopper == null) {
                break missingId;
            }

            id = R.id.layoutBonus;
            LinearLayout layoutBonus = rootView.findViewById(id);
            if (layoutBonus == null) {
                break missingId;
            }

            id = R.id.layoutEmail;
            TextInputLayout layoutEmail = rootView.findViewById(id);
            if (layoutEmail == null) {
                break missingId;
            }

            id = R.id.layoutInputEmail;
            ConstraintLayout layoutInputEmail = rootView.findViewById(id);
            if (layoutInputEmail == null) {
                break missingId;
            }

            id = R.id.layoutPassword;
            TextInputLayout layoutPassword = rootView.findViewById(id);
            if (layoutPassword == null) {
                break missingId;
            }

            id = R.id.layoutRegister;
            LinearLayout layoutRegister = rootView.findViewById(id);
            if (layoutRegister == null) {
                break missingId;
            }

            id = R.id.layoutRegisterNow;
            LinearLayout layoutRegisterNow = rootView.findViewById(id);
            if (layoutRegisterNow == null) {
                break missingId;
            }

            id = R.id.layoutSignIn;
            LinearLayout layoutSignIn = rootView.findViewById(id);
            if (layoutSignIn == null) {
                break missingId;
            }

            // The include is found as a plain View and then passed to ToolbarLogoBinding.bind,
            // which casts it to MaterialToolbar and looks up the logo inside it; a failure there
            // throws from within that call, with that class's own message.
            id = R.id.layoutToolbar;
            View layoutToolbar = rootView.findViewById(id);
            if (layoutToolbar == null) {
                break missingId;
            }
            ToolbarLogoBinding binding_layoutToolbar = ToolbarLogoBinding.bind(layoutToolbar);

            id = R.id.layoutTop;
            FrameLayout layoutTop = rootView.findViewById(id);
            if (layoutTop == null) {
                break missingId;
            }

            // The lookup id is layouttext in lowercase while the field is layoutText; renaming
            // either the layout id or this reference alone breaks the lookup.
            id = R.id.layouttext;
            FrameLayout layoutText = rootView.findViewById(id);
            if (layoutText == null) {
                break missingId;
            }

            id = R.id.tvBonus;
            TextView tvBonus = rootView.findViewById(id);
            if (tvBonus == null) {
                break missingId;
            }

            id = R.id.tvBonusDes;
            TextView tvBonusDes = rootView.findViewById(id);
            if (tvBonusDes == null) {
                break missingId;
            }

            id = R.id.tvCreateAccount;
            TextView tvCreateAccount = rootView.findViewById(id);
            if (tvCreateAccount == null) {
                break missingId;
            }

            id = R.id.tvDesPassword;
            TextView tvDesPassword = rootView.findViewById(id);
            if (tvDesPassword == null) {
                break missingId;
            }

            id = R.id.tvDivider;
            View tvDivider = rootView.findViewById(id);
            if (tvDivider == null) {
                break missingId;
            }

            id = R.id.tvForgotPassword;
            TextView tvForgotPassword = rootView.findViewById(id);
            if (tvForgotPassword == null) {
                break missingId;
            }

            id = R.id.tvGetTo;
            TextView tvGetTo = rootView.findViewById(id);
            if (tvGetTo == null) {
                break missingId;
            }

            id = R.id.tvGettingCrypto;
            TextView tvGettingCrypto = rootView.findViewById(id);
            if (tvGettingCrypto == null) {
                break missingId;
            }

            id = R.id.tvOr;
            TextView tvOr = rootView.findViewById(id);
            if (tvOr == null) {
                break missingId;
            }

            id = R.id.tvRegisterNow;
            TextView tvRegisterNow = rootView.findViewById(id);
            if (tvRegisterNow == null) {
                break missingId;
            }

            id = R.id.tvSignIn;
            TextView tvSignIn = rootView.findViewById(id);
            if (tvSignIn == null) {
                break missingId;
            }

            id = R.id.tvTermAndPrivacy;
            TextView tvTermAndPrivacy = rootView.findViewById(id);
            if (tvTermAndPrivacy == null) {
                break missingId;
            }

            id = R.id.view1;
            View view1 = rootView.findViewById(id);
            if (view1 == null) {
                break missingId;
            }

            id = R.id.view2;
            View view2 = rootView.findViewById(id);
            if (view2 == null) {
                break missingId;
            }

            // This is reached only after every lookup has succeeded; the cast requires the layout
            // root to be a LinearLayout, and the argument order must match the constructor.
            return new FragmentLoginBinding((LinearLayout) rootView, btnLoginEmail, btnLoginFacebook,
                    btnLoginGoogle, btnLoginTwitter, btnRegister, edtEmail, edtPassword,
                    imgPartyPopper, layoutBonus, layoutEmail, layoutInputEmail, layoutPassword,
                    layoutRegister, layoutRegisterNow, layoutSignIn, binding_layoutToolbar,
                    layoutTop, layoutText, tvBonus, tvBonusDes, tvCreateAccount, tvDesPassword,
                    tvDivider, tvForgotPassword, tvGetTo, tvGettingCrypto, tvOr, tvRegisterNow,
                    tvSignIn, tvTermAndPrivacy, view1, view2);
        }
        // Control reaches here only through a break, with id holding the failed lookup's id, which
        // getResourceName expands to package:id/entry.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means callers never receive a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
