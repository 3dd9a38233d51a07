/*
 * Empty ViewModel that adds no state or behavior to BaseViewModel.
 */
package com.sg.melvono.home.assets.choosewallet;

import app.base.BaseViewModel;

public final class CoinBaseGuideViewModel extends BaseViewModel {
}
