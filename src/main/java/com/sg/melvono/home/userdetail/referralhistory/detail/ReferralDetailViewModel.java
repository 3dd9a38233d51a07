package com.sg.melvono.home.userdetail.referralhistory.detail;

import app.base.BaseViewModel;

/**
 * Adds nothing to BaseViewModel: the campaign's result is handed to the screen, which loads nothing.
 */
public final class ReferralDetailViewModel extends BaseViewModel {}
