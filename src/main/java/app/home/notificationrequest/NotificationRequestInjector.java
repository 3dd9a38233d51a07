/*
 * Declares one void inject method that takes a NotificationRequestModalFragment instance.
 */
package app.home.notificationrequest;

import com.sg.melvono.home.newslist.notificationrequest.NotificationRequestModalFragment;

public interface NotificationRequestInjector {
    void inject(NotificationRequestModalFragment notificationRequestModalFragment);
}
