/*
 * Wraps the Adjust SDK for the rest of the app: it reads Adjust's device id, sends event tokens
 * and adds or removes session callback parameters. It also requests the Google advertising id and
 * the Firebase messaging token asynchronously. Their callbacks come back through the static
 * onGoogleAdIdReceived and onFirebaseTokenResult. The advertising id is kept in the static gaid
 * field, which the instance getter and setter share. The Firebase token is handed to Adjust as the
 * push token.
 */
package app.common;

import android.app.Application;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.OnDeviceIdsRead;
import com.google.firebase.messaging.FirebaseMessaging;
import com.sg.melvono.base.BaseApplication;

import com.google.android.gms.tasks.Task;

/**
 * Tracks events and session data for analytics.
 */
public final class AdjustTracker {
    /**
     * Shared instance; the static callbacks write the advertising id through it.
     */
    public static final AdjustTracker instance = new AdjustTracker();
    /**
     * Stays "" until a non-null advertising id arrives through onGoogleAdIdReceived.
     */
    public static String gaid = "";
    public static String oaid = "";

    public final String getAdid() {
        String str = Adjust.getAdid();
        // Maps a null id from the SDK to "", so callers never get null.
        return str == null ? "" : str;
    }

    public final void fetchGoogleAdId() {
        Application application = BaseApplication.Companion.getInstance();
        // Asynchronous: the id arrives later in the callback, and a null context is passed when no
        // application instance exists.
        Adjust.getGoogleAdId(
                application == null ? null : application.getApplicationContext(),
                new OnDeviceIdsRead() {
                    @Override // com.adjust.sdk.OnDeviceIdsRead
                    public void onGoogleAdIdRead(String googleAdId) {
                        AdjustTracker.onGoogleAdIdReceived(googleAdId);
                    }
                });
    }

    public final void trackEvent(String eventToken) {
        // Any exception from building or sending the event is swallowed, so the caller never sees
        // a tracking failure.
        try {
            AdjustEvent adjustEvent = new AdjustEvent(eventToken);
            Adjust.getDefaultInstance().trackEvent(adjustEvent);
        } catch (Exception e) {
        }
    }

    public final String getGaid() {
        return AdjustTracker.gaid;
    }

    public final void setGaid(String value) {
        AdjustTracker.gaid = value;
    }

    public final String getOaid() {
        return AdjustTracker.oaid;
    }

    public final void setOaid(String oaidValue) {
        oaid = oaidValue;
    }

    public final void addSessionParameter(String key, String value) {
        Adjust.addSessionCallbackParameter(key, value);
    }

    public final void removeSessionParameter(String key) {
        Adjust.removeSessionCallbackParameter(key);
    }

    public final void fetchFirebaseToken() {
        try {
            // The token arrives later through onFirebaseTokenResult; an exception while starting
            // the request is swallowed.
            FirebaseMessaging
                    .getInstance()
                    .getToken()
                    .addOnCompleteListener(task -> onFirebaseTokenResult(task));
        } catch (Exception e) {
        }
    }

    public static final void onGoogleAdIdReceived(String googleAdId) {
        // A null id is ignored, so the previously stored value (or "") is kept.
        if (googleAdId != null) {
            AdjustTracker adjustTracker = AdjustTracker.instance;
            adjustTracker.setGaid(googleAdId);
        }
    }

    public static final void onFirebaseTokenResult(Task task) {
        // A failed task sends no push token; only a successful result is passed on.
        if (task.isSuccessful()) {
            String token = (String) task.getResult();
            Application application = BaseApplication.Companion.getInstance();
            Adjust.setPushToken(token, application == null
                                       ? null
                                       : application.getApplicationContext());
        }
    }
}
