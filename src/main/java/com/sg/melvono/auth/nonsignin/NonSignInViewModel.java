package com.sg.melvono.auth.nonsignin;

import app.base.BaseViewModel;

/**
 * 不登录界面视图模型
 */
public final class NonSignInViewModel extends BaseViewModel {
}
