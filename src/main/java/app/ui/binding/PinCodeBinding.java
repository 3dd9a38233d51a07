/*
 * Binds the single PinView of a pin code layout: bind finds it by id under the given root, stores
 * it with the root cast to FrameLayout, and throws naming the id if it is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.chaos.view.PinView;
import com.socialgood_foundation.sg_app_android.R;

public final class PinCodeBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final PinView edtCode;

    public PinCodeBinding(FrameLayout rootView, PinView edtCode) {
        this.rootView = rootView;
        this.edtCode = edtCode;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static PinCodeBinding bind(View rootView) {
        int id = R.id.edtCode;
        PinView edtCode = rootView.findViewById(id);
        // A null lookup is reported before the cast, so a missing view is reported ahead of a
        // wrong root type.
        if (edtCode == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new PinCodeBinding((FrameLayout) rootView, edtCode);
    }
}
