/*
 * Injection hook that supplies dependencies to an AssetDetailFragment instance.
 */
package wallet.keyvalue;

import com.sg.melvono.home.assets.assetdetail.AssetDetailFragment;

public interface AssetDetailComponent {
  void inject(AssetDetailFragment fragment);
}
