/*
 * Pairs a user name with an OAuth token and holds nothing else, whereas the Twitter SDK's session
 * also carries a user id.
 */
package com.twitter.sdk.android.core;

/** Stand-in: a signed-in Twitter user and its OAuth token. */
public final class TwitterSession {
    private final TwitterAuthToken authToken;
    private final String userName;

    public TwitterSession(TwitterAuthToken authToken, String userName) {
        this.authToken = authToken;
        this.userName = userName;
    }

    public TwitterAuthToken getAuthToken() {
        return authToken;
    }

    public String getUserName() {
        return userName;
    }
}
