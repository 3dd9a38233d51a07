package com.twitter.sdk.android.core;

/** Stand-in: the active session, or null. */
public interface SessionManager<T> {
    T getActiveSession();
}
