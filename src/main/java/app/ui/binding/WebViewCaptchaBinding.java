/*
 * Binds the fragment_web_view_captcha layout to a content FrameLayout, a progress bar, a
 * MaterialToolbar, and a toolbar title TextView. inflate creates the layout and passes it to bind,
 * which also binds any existing tree with these ids. bind checks the four ids in order and throws
 * a NullPointerException naming the first one not found. Unlike WebViewBinding, it uses no nested
 * bindings, and the toolbar is a MaterialToolbar found directly by id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.socialgood_foundation.sg_app_android.R;

public final class WebViewCaptchaBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    /**
     * This is the FrameLayout under id layoutContentWebViewCaptcha.
     */
    @NonNull
    public final FrameLayout layoutContentWebViewCaptcha;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * This is the MaterialToolbar under id toolbar, cast at lookup, so a different widget type
     * throws ClassCastException.
     */
    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * This is found under id tvToolbarTitle through the root, so it need not be a child of the
     * toolbar for lookup to succeed.
     */
    @NonNull
    public final TextView tvToolbarTitle;

    public WebViewCaptchaBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout layoutContentWebViewCaptcha, @NonNull ProgressBar progressBar,
            @NonNull MaterialToolbar toolbar, @NonNull TextView tvToolbarTitle) {
        this.rootView = rootView;
        this.layoutContentWebViewCaptcha = layoutContentWebViewCaptcha;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.tvToolbarTitle = tvToolbarTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebViewCaptchaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies only layout params, and this layout's root is returned for bind. A
        // true attachToParent needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.fragment_web_view_captcha, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebViewCaptchaBinding bind(@NonNull View rootView) {
        int id;
        // A break from any lookup leaves id set to the failed one and jumps to the throw.
        missingId:
        {
            id = R.id.layoutContentWebViewCaptcha;
            FrameLayout layoutContentWebViewCaptcha = rootView.findViewById(id);
            if (layoutContentWebViewCaptcha == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvToolbarTitle;
            TextView tvToolbarTitle = rootView.findViewById(id);
            if (tvToolbarTitle == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException after all
            // four lookups have passed.
            return new WebViewCaptchaBinding((LinearLayout) rootView,
                    layoutContentWebViewCaptcha, progressBar, toolbar, tvToolbarTitle);
        }
        // The exception message carries the failed id's resource name rather than its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
