package app.di.network;

import g.b.c_2;

import i.a.a;

import l.a0;

import o.t;

public final class RetrofitFactory implements a
{
    public RetrofitFactory()
    {
    }

    /**
     * Wraps NetworkModule.createRetrofit for the given okhttpclient argument.
     */
    public static t provideRetrofit(a0 okhttpclient)
    {
        return c_2.c(NetworkModule.INSTANCE.createRetrofit(okhttpclient));
    }
}
