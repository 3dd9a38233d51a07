/*
 * Declares one method that receives a WebViewCaptchaFragment for binding.
 */
package app.home.captcha;

import com.sg.melvono.home.captcha.WebViewCaptchaFragment;

public interface WebViewCaptchaBinder {
  void bindFragment(WebViewCaptchaFragment fragment);
}
