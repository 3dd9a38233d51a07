/*
 * Attaches the session's bearer token to outgoing calls and answers authentication challenges. As
 * an interceptor, it replaces any Authorization header with the current non-blank token and adds
 * JSON Content-Type and Accept headers. As an authenticator, it retries the failed request with
 * the current token.
 */
package app.network2;

import app.common.SessionStore;

import kotlin.text.StringsKt;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;
import okhttp3.Interceptor;

public final class RequestHeaderInterceptor implements Interceptor, okhttp3.Authenticator {
    @Override   // okhttp3.Interceptor
    public Response intercept(Interceptor.Chain chain) throws IOException {
        String token = SessionStore.instance.getToken();
        Request.Builder builder = chain.request().newBuilder();
        boolean blank = true;
        if (token != null && !StringsKt.isBlank(token)) {
            blank = false;
        }
        if (!blank) {
            // The old header is removed first because addHeader appends, and two Authorization
            // values could otherwise reach the server.
            builder.removeHeader("Authorization");
            builder.addHeader("Authorization", "Bearer " + token);
        }
        builder.addHeader("Content-Type", "application/json");
        builder.addHeader("Accept", "application/json");
        return chain.proceed(builder.build());
    }

    @Override   // okhttp3.Authenticator
    public Request authenticate(Route route, Response response) {
        String token = SessionStore.instance.getToken();
        // Returning null tells OkHttp not to retry. That happens when no usable token exists, or
        // when the failed request already carried this exact token, since a retry would only
        // resend the same credentials.
        if (token == null || StringsKt.isBlank(token)
                || ("Bearer " + token).equals(response.request().header("Authorization"))) {
            return null;
        }
        return response.request().newBuilder().header("Authorization", "Bearer " + token).build();
    }
}
