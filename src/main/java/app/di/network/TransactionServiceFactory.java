package app.di.network;

import app.network.api.NewsApi;

import g.b.c_2;

import i.a.a;

import o.t;

public final class TransactionServiceFactory implements a
{
    public TransactionServiceFactory()
    {
    }

    /**
     * Despite the class name, this supplies NewsApi through createTransactionService.
     */
    public static NewsApi provideTransactionService(t retrofit)
    {
        return c_2.c(NetworkModule.INSTANCE.createTransactionService(retrofit));
    }
}
