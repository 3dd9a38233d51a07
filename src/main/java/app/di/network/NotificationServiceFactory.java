package app.di.network;

import app.network.api.UserApi;

import g.b.c_2;

import i.a.a;

import o.t;

public final class NotificationServiceFactory implements a
{
    public NotificationServiceFactory()
    {
    }

    /**
     * Despite the class name, this supplies UserApi through createNotificationService.
     */
    public static UserApi provideNotificationService(t retrofit)
    {
        return c_2.c(NetworkModule.INSTANCE.createNotificationService(retrofit));
    }
}
