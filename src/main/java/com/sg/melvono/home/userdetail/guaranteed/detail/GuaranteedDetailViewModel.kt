package com.sg.melvono.home.userdetail.guaranteed.detail

import app.base.BaseViewModel

/**
 * The guaranteed-value transfer detail shows the record the history hands it, so nothing is loaded.
 */
class GuaranteedDetailViewModel : BaseViewModel()
