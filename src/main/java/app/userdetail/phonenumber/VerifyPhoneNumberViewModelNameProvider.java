/*
 * Returns that class name through Dagger's checkNotNullFromProvides, which throws when the value
 * is null, so callers always get a string.
 */
package app.userdetail.phonenumber;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VerifyPhoneNumberViewModelNameProvider {

  public static String getViewModelName() {
    return Preconditions.checkNotNullFromProvides(VerifyPhoneNumberViewModelClassName.getViewModelClassName());
  }
}
