/*
 * Returns that class name through Dagger's checkNotNullFromProvides, which throws when the value
 * is null, so callers always get a string.
 */
package app.userdetail.purchase.models;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PurchaseDetailViewModelNameProvider {

  public static String getViewModelName() {
    return Preconditions.checkNotNullFromProvides(PurchaseDetailViewModelClassName.getViewModelClassName());
  }
}
