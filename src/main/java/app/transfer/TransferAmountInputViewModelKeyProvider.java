/*
 * Returns TransferAmountInputViewModelName's name as the key; checkNotNullFromProvides throws if
 * that name is null.
 */
package app.transfer;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransferAmountInputViewModelKeyProvider {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(TransferAmountInputViewModelName.getName());
  }
}
