/*
 * Holds the login token and the user profile. Each is stored in PreferencesStore under "TOKEN" or
 * "USER_INFO", and changes are also posted to LiveData for observers. isLoggedIn depends only on
 * the stored token, not on the user info.
 */
package app.common;

import com.google.gson.Gson;
import com.sg.melvono.model.UserInfo;

/**
 * Store used for keeping track of the current session.
 */
public final class SessionStore {
    public static final SessionStore instance = new SessionStore();
    public static final androidx.lifecycle.MutableLiveData<UserInfo> userInfoLiveData = new androidx.lifecycle.MutableLiveData<>();
    public static final androidx.lifecycle.MutableLiveData<String> tokenLiveData = new androidx.lifecycle.MutableLiveData<>();

    public final String getToken() {
        return PreferencesStore.INSTANCE.get(
                "TOKEN",
                String.class);
    }

    /**
     * When z is true, the token is stored but observers are not notified.
     */
    public final void saveToken(String token, boolean z) {
        if (!z) {
            // postValue delivers the new token later on the main thread, so observers may see it
            // after the preference write below.
            tokenLiveData.postValue(token);
        }
        PreferencesStore.INSTANCE.put("TOKEN", token);
    }

    public final androidx.lifecycle.MutableLiveData<String> getTokenLiveData() {
        return tokenLiveData;
    }

    public final void clearToken() {
        tokenLiveData.postValue(null);
        PreferencesStore.INSTANCE.remove("TOKEN");
    }

    public final UserInfo getUserInfo() {
        String string = PreferencesStore.INSTANCE.get(
                "USER_INFO",
                String.class);
        // The stored JSON is parsed on every call; Gson returns null when nothing is stored.
        return new Gson().fromJson(string, UserInfo.class);
    }

    public final void saveUserInfo(UserInfo userInfo) {
        userInfoLiveData.postValue(userInfo);
        PreferencesStore.INSTANCE.put(
                "USER_INFO",
                new Gson().toJson(userInfo));
    }

    public final androidx.lifecycle.MutableLiveData<UserInfo> getUserInfoLiveData() {
        return userInfoLiveData;
    }

    public final void clearUserInfo() {
        userInfoLiveData.postValue(null);
        PreferencesStore.INSTANCE.remove("USER_INFO");
    }

    /**
     * Returns true only for a non-blank token, so a token of "  " counts as logged out.
     */
    public final boolean isLoggedIn() {
        String token = getToken();
        return token != null && !kotlin.text.StringsKt.isBlank(token);
    }
}
