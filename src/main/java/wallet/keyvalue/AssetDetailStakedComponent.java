/*
 * Injection hook that supplies dependencies to an AssetDetailStakedFragment instance.
 */
package wallet.keyvalue;

import com.sg.melvono.home.assets.assetdetail.AssetDetailStakedFragment;

public interface AssetDetailStakedComponent {
  void inject(AssetDetailStakedFragment fragment);
}
