package com.twitter.sdk.android.core;

/**
 * Stand-in for the Twitter SDK (not served here): the device's signed-in Twitter account is the
 * system property stub.twitter.user (default twitter_user).
 */
public final class TwitterCore {
    private static final TwitterCore INSTANCE = new TwitterCore();

    public static TwitterCore getInstance() {
        return INSTANCE;
    }

    public SessionManager<TwitterSession> getSessionManager() {
        String user = System.getProperty("stub.twitter.user", "twitter_user");
        return () -> new TwitterSession(new TwitterAuthToken("twitter-token-" + user, "twitter-secret-" + user), user);
    }
}
