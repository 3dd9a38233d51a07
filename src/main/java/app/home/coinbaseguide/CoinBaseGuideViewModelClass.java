/*
 * Returns a fixed, fully qualified class name for a guide view model.
 */
package app.home.coinbaseguide;

public final class CoinBaseGuideViewModelClass {

  public static String className() {
    return "com.sg.melvono.home.assets.choosewallet.CoinBaseGuideViewModel";
  }
}
