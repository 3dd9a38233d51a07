/*
 * Click handler for the copy icon of a guide step. It copies the model's URL to the clipboard and
 * shows a tooltip on the holder's URL view, doing each only when the model has a Context.
 */
package app.home.coinbaseguide;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.socialgood_foundation.sg_app_android.R;

import app.common.AppExtensionsKt;
import app.common.DebouncedClickListener;

public final class CopyUrlClickListener extends DebouncedClickListener {
    public final CoinbaseGuideCopyUrlBase model;
    public final CoinbaseGuideCopyUrlBase.CoinbaseGuideCopyUrlHolder holder;

    public CopyUrlClickListener(long debouncedMillis, CoinbaseGuideCopyUrlBase model, CoinbaseGuideCopyUrlBase.CoinbaseGuideCopyUrlHolder holder) {
        super(debouncedMillis);
        this.model = model;
        this.holder = holder;
    }

    @Override
    public void onDebouncedClick(View view) {
        Context context = this.model.getContext();
        if (context != null) {
            String key = "Copy coinbase url";
            String url = this.model.getUrl();
            if (url == null) {
                // A null URL is copied as an empty string rather than skipping the copy.
                url = "";
            }
            AppExtensionsKt.copyToClipboard(context, key, url);
        }
        // The Context is read again, so the tooltip follows the same null rule as the copy.
        Context tooltipContext = this.model.getContext();
        if (tooltipContext != null) {

            TextView urlView = this.holder.getTvUrl();
            // The tooltip text comes from the clicked view's Context, not the model's.
            String copiedText = view.getContext().getString(R.string.common_copied);
            AppExtensionsKt.showTooltip(tooltipContext, urlView, copiedText);
        }
    }
}
