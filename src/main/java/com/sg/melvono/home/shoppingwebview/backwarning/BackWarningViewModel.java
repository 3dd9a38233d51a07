/*
 * A view model type with no members of its own beyond BaseViewModel.
 */
package com.sg.melvono.home.shoppingwebview.backwarning;

import app.base.BaseViewModel;

public final class BackWarningViewModel extends BaseViewModel {}
