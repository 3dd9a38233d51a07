/*
 * Binds the fragment_non_sign_in layout to a sign-in button, an image, and two TextViews. inflate
 * creates the layout under an optional parent and passes it to bind, which can also be called on
 * an existing tree. bind checks the four ids in a fixed order and throws a NullPointerException
 * naming the first one that does not resolve. The root is a LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.socialgood_foundation.sg_app_android.R;

public final class NonSignInBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatButton btnSignIn;

    @NonNull
    public final ImageView imgTop;

    /**
     * This is filled from id tagStateDescription and is typed as a TextView.
     */
    @NonNull
    public final TextView tagStateDescription;

    @NonNull
    public final TextView tvTitleNonSignIn;

    public NonSignInBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnSignIn,
            @NonNull ImageView imgTop, @NonNull TextView tagStateDescription,
            @NonNull TextView tvTitleNonSignIn) {
        this.rootView = rootView;
        this.btnSignIn = btnSignIn;
        this.imgTop = imgTop;
        this.tagStateDescription = tagStateDescription;
        this.tvTitleNonSignIn = tvTitleNonSignIn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NonSignInBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the parent only gives layout params, and bind receives this
        // layout's root. A true attachToParent requires a non-null parent because addView is
        // called on it.
        View root = inflater.inflate(R.layout.fragment_non_sign_in, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NonSignInBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block skips the return. id then still holds the id that failed and
        // is used for the message.
        missingId:
        {
            id = R.id.btnSignIn;
            AppCompatButton btnSignIn = rootView.findViewById(id);
            if (btnSignIn == null) {
                break missingId;
            }

            id = R.id.imgTop;
            // The result is cast to ImageView here, so a different widget type under imgTop throws
            // ClassCastException.
            ImageView imgTop = rootView.findViewById(id);
            if (imgTop == null) {
                break missingId;
            }

            id = R.id.tagStateDescription;
            TextView tagStateDescription = rootView.findViewById(id);
            if (tagStateDescription == null) {
                break missingId;
            }

            id = R.id.tvTitleNonSignIn;
            TextView tvTitleNonSignIn = rootView.findViewById(id);
            if (tvTitleNonSignIn == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, which throws ClassCastException if the layout root
            // is another type.
            return new NonSignInBinding((LinearLayout) rootView, btnSignIn, imgTop,
                    tagStateDescription, tvTitleNonSignIn);
        }
        // The failed id is resolved to its resource name for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
