/*
 * Gives typed access to a row made of a divider view and two TextViews, kept as label and value.
 * There is no inflate method, so the row must already exist before bind is called. bind looks up
 * divider, tvTypeInfo and tvValueInfo in that order and throws a NullPointerException naming the
 * first id it cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.socialgood_foundation.sg_app_android.R;

public final class InfoRowBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    /**
     * This is typed as a plain View, so the layout may use any widget for the divider.
     */
    @NonNull
    public final View divider;

    /**
     * This is taken from id tvTypeInfo.
     */
    @NonNull
    public final TextView label;

    /**
     * This is taken from id tvValueInfo.
     */
    @NonNull
    public final TextView value;

    public InfoRowBinding(@NonNull LinearLayout rootView, @NonNull View divider,
            @NonNull TextView tvTypeInfo, @NonNull TextView tvValueInfo) {
        this.rootView = rootView;
        this.divider = divider;
        this.label = tvTypeInfo;
        this.value = tvValueInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InfoRowBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.tvTypeInfo;
            TextView tvTypeInfo = rootView.findViewById(id);
            if (tvTypeInfo == null) {
                break missingId;
            }

            id = R.id.tvValueInfo;
            TextView tvValueInfo = rootView.findViewById(id);
            if (tvValueInfo == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException after all
            // three lookups have succeeded.
            return new InfoRowBinding((LinearLayout) rootView, divider, tvTypeInfo, tvValueInfo);
        }
        // The id that failed is turned into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
