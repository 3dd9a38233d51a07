package app.di.network;

import g.b.c_2;

import i.a.a;

import l.a0;

public final class OkHttpClientFactory implements a
{
    public OkHttpClientFactory()
    {
    }

    /**
     * Delegates to createOkHttpClient, which runs a new builder on every call.
     */
    public static a0 provideOkHttpClient()
    {
        return c_2.c(NetworkModule.INSTANCE.createOkHttpClient());
    }
}
