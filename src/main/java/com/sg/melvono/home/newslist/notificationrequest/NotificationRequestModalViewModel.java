/*
 * Declares a view model with only an empty public no-argument constructor over BaseViewModel.
 */
package com.sg.melvono.home.newslist.notificationrequest;

import app.base.BaseViewModel;

public final class NotificationRequestModalViewModel extends BaseViewModel {
  public NotificationRequestModalViewModel() {
  }
}
