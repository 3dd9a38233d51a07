// Stand-in for Google Analytics v4's Tracker (com.google.android.gms.analytics): only the members the app calls.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Keeps the values set on it and every hit sent (each merged with those values) and logs each hit; it sends nothing. */
public class Tracker {
    static final String TAG = "AnalyticsStandIn";

    private final String trackingId;
    private final Map<String, String> values = new HashMap<>();
    private final List<Map<String, String>> hits = new ArrayList<>();
    private String screenName;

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
        this.screenName = screenName;
        set("&cd", screenName);
    }

    public synchronized void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<>(values);
        if (params != null) hit.putAll(params);
        if (trackingId != null) hit.put("&tid", trackingId);
        hits.add(Collections.unmodifiableMap(hit));
        Log.i(TAG, "hit " + hit);
    }

    public synchronized String getScreenName() {
        return screenName;
    }

    /** The hits sent so far, oldest first. */
    public synchronized List<Map<String, String>> getHits() {
        return Collections.unmodifiableList(new ArrayList<>(hits));
    }
}
