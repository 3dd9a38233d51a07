package com.sg.melvono.ui.home.items

import app.home.merchantlist.items.SpaceModel

/** The space row's height in dp, under the name the detail controllers set it by. */
fun SpaceModel.height(dp: Int): SpaceModel = setHeight(dp)
