/*
 * Returns a fixed, fully qualified class name that serves as the view model key.
 */
package app.transfer;

public final class TransferAmountInputViewModelName {
  public static String getName() {
    return "com.sg.melvono.home.transfer.TransferAmountInputViewModel";
  }
}
