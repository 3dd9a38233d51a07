// Stand-in for Google Analytics v4's Tracker (com.google.android.gms.analytics): only the members the app calls.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/** Keeps the values set on it and logs every hit sent (each merged with those values); it sends nothing. */
public class Tracker {
    static final String TAG = "AnalyticsStandIn";

    private final String trackingId;
    private final Map<String, String> values = new HashMap<>();

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    /** A null value removes the key. */
    public synchronized void set(String key, String value) {
        if (key == null) return;
        if (value == null) values.remove(key);
        else values.put(key, value);
    }

    public synchronized void setScreenName(String screenName) {
        set("&cd", screenName);
    }

    public synchronized void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<>(values);
        if (params != null) hit.putAll(params);
        if (trackingId != null) hit.put("&tid", trackingId);
        Log.i(TAG, "hit " + hit);
    }
}
