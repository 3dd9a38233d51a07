/*
 * Member-injection contract that fills the injectable fields of an AssetFragment.
 */
package app.home.assets;

import com.sg.melvono.home.assets.AssetFragment;

public interface AssetFragmentInjector
{
    public abstract void inject(AssetFragment assetfragment);
}
