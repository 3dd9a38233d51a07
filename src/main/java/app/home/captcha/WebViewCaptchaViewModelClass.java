/*
 * Returns a fixed, fully qualified class name for the captcha view model.
 */
package app.home.captcha;

public final class WebViewCaptchaViewModelClass {

  public static String className() {
    return "com.sg.melvono.home.captcha.WebViewCaptchaViewModel";
  }
}
