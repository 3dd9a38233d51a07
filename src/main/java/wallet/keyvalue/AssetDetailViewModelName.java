/*
 * Returns a fixed, fully qualified view model class name as a string.
 */
package wallet.keyvalue;

public final class AssetDetailViewModelName {
  public static String getClassName() {
    return "com.sg.melvono.home.assets.assetdetail.AssetDetailViewModel";
  }
}
