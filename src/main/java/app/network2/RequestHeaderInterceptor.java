package app.network2;

import app.common.SessionStore;

import j.z.o_2;

import java.io.IOException;

import l.c0;
import l.e0;
import l.g0;
import l.x;

public final class RequestHeaderInterceptor implements x, l.b {
    @Override   // l.x
    public e0 a(x.a chain) throws IOException {
        String token = SessionStore.INSTANCE.getToken();
        c0.a builder = chain.h().i();
        boolean blank = true;
        if (token != null && !o_2.u(token)) {
            blank = false;
        }
        // The Authorization header is set only when the session holds a token that passes the
        // check above; otherwise no bearer value is sent.
        if (!blank) {
            builder.g("Authorization");
            builder.a("Authorization", "Bearer " + token);
        }
        // Content-Type and Accept are added on every request, whether or not a token is present.
        builder.a("Content-Type", "application/json");
        builder.a("Accept", "application/json");
        return chain.a(builder.b());
    }

    @Override   // l.b
    public c0 b(g0 route, e0 response) {
        return response.H().i().b();
    }
}
