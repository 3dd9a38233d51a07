package app.home.notificationrequest;

/**
 * Full class name of the notification request modal view model.
 */
public final class NotificationRequestViewModelName {
    public static String getName() {
        // The key class derives its key from this exact string.
        return "com.sg.melvono.home.newslist.notificationrequest.NotificationRequestModalViewModel";
    }
}
