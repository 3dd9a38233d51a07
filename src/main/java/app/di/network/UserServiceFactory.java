package app.di.network;

import app.network.api.ReferralApi;

import g.b.c_2;

import i.a.a;

import o.t;

public final class UserServiceFactory implements a
{
    public UserServiceFactory()
    {
    }

    /**
     * Despite the class name, this supplies ReferralApi through createUserService.
     */
    public static ReferralApi provideUserService(t retrofit)
    {
        return c_2.c(NetworkModule.INSTANCE.createUserService(retrofit));
    }
}
