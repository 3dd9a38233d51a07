package com.sg.melvono.home.userdetail.marketvaluesaleshistory.detail

import app.base.BaseViewModel

/**
 * The market-value transfer detail shows the record the history hands it, so nothing is loaded.
 */
class MarketValueDetailViewModel : BaseViewModel()
