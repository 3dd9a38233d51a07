package app.home.captcha;

import g.b.c_2;

import i.a.a;

public final class WebViewCaptchaViewModelKey implements a {

  public static String viewModelKey() {
    // The key follows the class-name string above.
    return c_2.c(WebViewCaptchaViewModelClass.className());
  }
}
