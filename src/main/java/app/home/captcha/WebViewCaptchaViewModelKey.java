/*
 * Yields the captcha view model's class name as a non-null key, either from the static method or
 * through Provider.get, which returns the same string.
 */
package app.home.captcha;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebViewCaptchaViewModelKey implements Provider {

  public static String viewModelKey() {
    return Preconditions.checkNotNullFromProvides(WebViewCaptchaViewModelClass.className());
  }

  @Override
  public Object get() {
    return viewModelKey();
  }
}
