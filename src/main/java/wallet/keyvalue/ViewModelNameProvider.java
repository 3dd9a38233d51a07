/*
 * Supplies the fixed view model class name; Dagger's checkNotNullFromProvides throws if the result
 * is null.
 */
package wallet.keyvalue;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelNameProvider {
  public static String getName() {
    return Preconditions.checkNotNullFromProvides(AssetDetailViewModelName.getClassName());
  }
}
