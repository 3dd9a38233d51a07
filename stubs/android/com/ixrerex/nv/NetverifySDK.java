// Stand-in for the identity-check SDK's NetverifySDK (com.ixrerex.nv): only the members the app calls.
package com.ixrerex.nv;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.ixrerex.core.enums.IxrerexDataCenter;
import com.ixrerex.core.exceptions.PlatformNotSupportedException;

/**
 * Holds the settings and hands out an Intent with action {@link #ACTION_VERIFY} and no component:
 * no activity of this stand-in answers it, so nothing is shown.
 */
public class NetverifySDK {
    public static final int REQUEST_CODE = 200;
    public static final String ACTION_VERIFY = "com.ixrerex.nv.VERIFY";

    /** Extras of the result Intent that the app reads. */
    public static final String EXTRA_SCAN_REFERENCE = "com.ixrerex.nv.NetverifySDK.EXTRA_SCAN_REFERENCE";
    public static final String EXTRA_SCAN_DATA = "com.ixrerex.nv.NetverifySDK.EXTRA_SCAN_DATA";
    public static final String EXTRA_ERROR_CODE = "com.ixrerex.nv.NetverifySDK.EXTRA_ERROR_CODE";
    public static final String EXTRA_ERROR_MESSAGE = "com.ixrerex.nv.NetverifySDK.EXTRA_ERROR_MESSAGE";

    private final String apiToken;
    private final String apiSecret;
    private final IxrerexDataCenter dataCenter;
    private boolean enableVerification;
    private boolean enableIdentityVerification;
    private String userReference;
    private int customTheme;
    private boolean destroyed;

    private NetverifySDK(String apiToken, String apiSecret, IxrerexDataCenter dataCenter) {
        this.apiToken = apiToken;
        this.apiSecret = apiSecret;
        this.dataCenter = dataCenter;
    }

    /** Android 5.0 (API 21) and newer. */
    public static boolean isSupportedPlatform(Context context) {
        return context != null && Build.VERSION.SDK_INT >= 21;
    }

    public static NetverifySDK create(Activity activity, String apiToken, String apiSecret, IxrerexDataCenter dataCenter)
            throws PlatformNotSupportedException {
        if (activity == null) throw new NullPointerException("activity");
        if (dataCenter == null) throw new NullPointerException("dataCenter");
        if (!isSupportedPlatform(activity)) throw new PlatformNotSupportedException("Android " + Build.VERSION.SDK_INT + " is not supported");
        return new NetverifySDK(apiToken, apiSecret, dataCenter);
    }

    public void setEnableVerification(boolean enable) {
        enableVerification = enable;
    }

    public void setUserReference(String userReference) {
        this.userReference = userReference;
    }

    public void setEnableIdentityVerification(boolean enable) {
        enableIdentityVerification = enable;
    }

    public void setCustomTheme(int themeResId) {
        customTheme = themeResId;
    }

    /** Succeeds when both credentials are present. */
    public void initiate(NetverifyInitiateCallback callback) {
        // This stub only checks that both values are non-empty and answers before it returns, so
        // no server ever checks them and a wrong token or secret still succeeds.
        if (apiToken == null || apiToken.isEmpty() || apiSecret == null || apiSecret.isEmpty()) {
            callback.onNetverifyInitiateError("100", "The API token and secret are required", false);
        } else {
            callback.onNetverifyInitiateSuccess();
        }
    }

    public Intent getIntent() {
        if (destroyed) throw new IllegalStateException("The SDK instance was destroyed");
        return new Intent(ACTION_VERIFY)
                .putExtra("dataCenter", dataCenter)
                .putExtra("userReference", userReference)
                .putExtra("enableVerification", enableVerification)
                .putExtra("enableIdentityVerification", enableIdentityVerification)
                .putExtra("customTheme", customTheme);
    }

    public void destroy() {
        destroyed = true;
    }

    /** Reports at once when destroy() has run; otherwise does nothing. */
    public void checkDeallocation(NetverifyDeallocationCallback callback) {
        if (destroyed) callback.onNetverifyDeallocated();
    }
}
