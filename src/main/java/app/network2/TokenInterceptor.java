/*
 * Decorates each outgoing request with app and device headers, then picks up a refreshed access
 * token from the response. The form factor and the app language code come from the application's
 * resources when an instance exists. Version, model and identifier come from extension helpers.
 * The device locale joins the default locale's language with its script. After the call proceeds,
 * a non-empty access token header is saved to the session store, but only while a user is logged
 * in.
 */
package app.network2;

import android.app.Application;
import android.content.res.Resources;
import android.os.Build;

import app.common.AppExtensionsKt;
import app.common.SessionStore;

import com.sg.melvono.base.BaseApplication;
import com.socialgood_foundation.sg_app_android.R;

import kotlin.text.StringsKt;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

/**
 * Interceptor that adds app, device and locale headers to the request and saves an access token
 * returned in the response to the session store.
 */
public final class TokenInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        BaseApplication.Companion companion = BaseApplication.Companion;
        Application application = companion.getInstance();
        Resources resources;
        boolean isMobile;
        // Without an application instance or its resources, the platform header falls back to
        // mobile.
        if (application != null && (resources = application.getResources()) != null) {
            isMobile = resources.getBoolean(R.bool.isMobile);
        } else {
            isMobile = true;
        }
        builder.addHeader("SG-App-Platform", "Android-" + (isMobile ? "mobile" : "tablet"));
        String release = Build.VERSION.RELEASE;
        builder.addHeader("SG-App-Platform-Version", release);
        builder.addHeader("SG-App-Version", AppExtensionsKt.getVersionName());
        builder.addHeader("SG-App-Bundle-Id", "com.socialgood_foundation.sg_app_android");
        Application localeApplication = companion.getInstance();
        Resources localeResources;
        String stringResource;
        if (localeApplication != null && (localeResources = localeApplication.getResources()) != null) {
            stringResource = localeResources.getString(R.string.language_code);
        } else {
            stringResource = null;
        }
        // String.valueOf turns a missing language code into the text "null", so the header value
        // is never a null reference.
        builder.addHeader("SG-App-Locale", String.valueOf(stringResource));
        String script = Locale.getDefault().getScript();
        String language = Locale.getDefault().getLanguage();
        boolean noScript = script == null || script.length() == 0;
        String deviceScript = !noScript ? script : "";
        if (noScript) {
            // Chinese without a script: Hong Kong and Taiwan use Traditional, Macau follows the app's language code
            deviceScript = StringsKt.contains(language, "zh", false)
                    ? (!StringsKt.contains(Locale.getDefault().toString(), "HK", false)
                        && !StringsKt.contains(Locale.getDefault().toString(), "TW", false)
                        && (!StringsKt.contains(Locale.getDefault().toString(), "MO", false)
                            || (stringResource != null && StringsKt.contains(stringResource, "Hans", false)))
                        ? "Hans" : "Hant")
                    : "";
        }
        // For example, a default locale of zh_TW with no script gives "zh-Hant", zh_CN gives
        // "zh-Hans", and en_US gives "en-" with an empty script.
        builder.addHeader("SG-Device-Locale", Locale.getDefault().getLanguage() + "-" + deviceScript);
        builder.addHeader("SG-Device-Model", AppExtensionsKt.getDeviceName());
        String appIdentifier = AppExtensionsKt.getAppIdentifier();
        // A null or empty identifier is sent as an empty value rather than leaving the header out.
        builder.addHeader("SG-App-Captcha-Token", appIdentifier == null || appIdentifier.length() == 0 ? "" : appIdentifier);
        builder.addHeader("Content-Type", "application/json");
        builder.addHeader("Accept", "application/json");
        Response response = chain.proceed(builder.build());
        // OkHttp matches header names case-insensitively, so this lowercase name finds the token
        // whatever casing the server uses.
        String accessToken = response.headers().get("sg-app-access-token");
        SessionStore sessionStore = SessionStore.instance;
        if (sessionStore.isLoggedIn() && accessToken != null && accessToken.length() != 0) {
            sessionStore.saveToken(accessToken, true);
        }
        return response;
    }
}
