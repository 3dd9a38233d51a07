/*
 * Declares an empty final BaseViewModel subclass with no added state or behavior.
 */
package com.sg.melvono.home.merchantlist.recentviewer;

import app.base.BaseViewModel;

public final class RecentViewerViewModel extends BaseViewModel {
}
