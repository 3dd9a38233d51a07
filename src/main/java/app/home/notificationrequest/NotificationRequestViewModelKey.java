package app.home.notificationrequest;

import g.b.c_2;

import i.a.a;

public final class NotificationRequestViewModelKey implements a {
    public static String getKey() {
        // Changing the name string in NotificationRequestViewModelName changes this key too.
        return c_2.c(NotificationRequestViewModelName.getName());
    }
}
