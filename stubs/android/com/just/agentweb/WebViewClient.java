// Stand-in for the AgentWeb library's WebViewClient (com.just.agentweb): only the members the app calls.
package com.just.agentweb;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

/**
 * A plain android.webkit.WebViewClient; when AgentWeb is set to open other pages DERECT, a link
 * with a scheme other than http(s), about, data, file or javascript opens in the app that handles it.
 */
public class WebViewClient extends android.webkit.WebViewClient {

    DefaultWebClient.OpenOtherPageWays openOtherPageWays;

    @Override
    @SuppressWarnings("deprecation")
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return url != null && openOther(view, Uri.parse(url));
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return request != null && openOther(view, request.getUrl());
    }

    private boolean openOther(WebView view, Uri uri) {
        String scheme = uri == null ? null : uri.getScheme();
        if (view == null || scheme == null || openOtherPageWays != DefaultWebClient.OpenOtherPageWays.DERECT) return false;
        switch (scheme.toLowerCase(java.util.Locale.ROOT)) {
            case "http": case "https": case "about": case "data": case "file": case "javascript":
                return false;
            default:
                try {
                    Intent intent = "intent".equalsIgnoreCase(scheme)
                            ? Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME)
                            : new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    view.getContext().startActivity(intent);
                } catch (ActivityNotFoundException | java.net.URISyntaxException ignored) {
                    // No app handles the link: the page stays where it is.
                }
                return true;
        }
    }
}
