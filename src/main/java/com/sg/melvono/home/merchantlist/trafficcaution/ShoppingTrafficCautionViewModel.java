/*
 * Declares a view model type with no members of its own beyond BaseViewModel.
 */
package com.sg.melvono.home.merchantlist.trafficcaution;

import app.base.BaseViewModel;

public final class ShoppingTrafficCautionViewModel extends BaseViewModel {

}
