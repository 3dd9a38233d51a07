// Stand-in for the identity-check SDK's MobileSDK (com.ixrerex): only the members the app calls.
package com.ixrerex;

import android.content.Context;

import java.io.File;

public class MobileSDK {
    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk"};

    protected MobileSDK() {}

    /** True when a su binary or superuser app is found in the usual places. */
    public static boolean isRooted(Context context) {
        for (String path : SU_PATHS) if (new File(path).exists()) return true;
        return false;
    }
}
