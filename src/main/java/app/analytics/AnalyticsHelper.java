/*
 * Forwards analytics events, the user id and user properties to Firebase Analytics, and echoes
 * each call to Logcat under the tag FirebaseAnalyticsHelper. updateUserProperties reads a possibly
 * null UserInfo and pushes the id, login flag, default locale and region code through setUserId
 * and setUserProperty. The singleton INSTANCE holds no state, and every call fetches the Firebase
 * Analytics instance afresh.
 */
package app.analytics;

import android.os.Bundle;
import android.util.Log;

import app.common.CommonUtilsKt;
import app.common.DateUtils;

import com.sg.melvono.base.BaseApplication;
import com.sg.melvono.model.UserInfo;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;
import java.util.Locale;

public final class AnalyticsHelper {
    public static final AnalyticsHelper INSTANCE = new AnalyticsHelper();

    public final void updateUserProperties(UserInfo userInfo) {
        // A null userInfo counts as logged out: the user id is set to null and is_logged_in to
        // "false".
        boolean isLoggedIn = (userInfo != null);
        setUserId((userInfo == null) ? null : userInfo.getId());
        setUserProperty("is_logged_in", String.valueOf(isLoggedIn));
        setUserProperty("locale", Locale.getDefault().toString());
        BaseApplication application = BaseApplication.Companion.getInstance();
        // When no application instance exists, the region property is still written, with a null
        // value, rather than skipped.
        setUserProperty("shopping_region_code", (application == null) ? null : CommonUtilsKt.getRegionCode(application));
    }

    public final String currentTimestamp() {
        return DateUtils.formatDateJapan(new Date());
    }

    public final void logEvent(final String eventName, final Bundle bundle) {
        // Only eventName is checked; a null bundle goes to Firebase and the log line as is.
        Intrinsics.checkNotNullParameter(eventName, "event");
        com.google.firebase.analytics.ktx.AnalyticsKt.getAnalytics(com.google.firebase.ktx.Firebase.INSTANCE).logEvent(eventName, bundle);
        Log.d("FirebaseAnalyticsHelper", "event: " + eventName + ", " + bundle);
    }

    public final void setUserId(final String s) {
        com.google.firebase.analytics.ktx.AnalyticsKt.getAnalytics(com.google.firebase.ktx.Firebase.INSTANCE).setUserId(s);
        Log.d("FirebaseAnalyticsHelper", Intrinsics.stringPlus("analytics setUserId: ", s));
    }

    public final void setUserProperty(final String s, final String value) {
        Intrinsics.checkNotNullParameter(s, "key");
        com.google.firebase.analytics.ktx.AnalyticsKt.getAnalytics(com.google.firebase.ktx.Firebase.INSTANCE).setUserProperty(s, value);
        Log.d("FirebaseAnalyticsHelper", "property: key: " + s + " - value: " + value + " ");
    }
}
