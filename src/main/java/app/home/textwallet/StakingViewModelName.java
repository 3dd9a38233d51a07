/*
 * Returns a fixed, fully qualified class name that serves as the view model key.
 */
package app.home.textwallet;

public final class StakingViewModelName {
  public static String getName() {
    return "com.sg.melvono.home.staking.StakingViewModel";
  }
}
