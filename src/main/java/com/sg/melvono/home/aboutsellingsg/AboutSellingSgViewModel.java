/*
 * Empty ViewModel that adds no state or behavior to BaseViewModel.
 */
package com.sg.melvono.home.aboutsellingsg;

import app.base.BaseViewModel;

public final class AboutSellingSgViewModel extends BaseViewModel {
}
