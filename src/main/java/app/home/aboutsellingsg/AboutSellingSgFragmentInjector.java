/*
 * Member-injection contract: an implementation fills the injectable fields of the given
 * AboutSellingSgFragment.
 */
package app.home.aboutsellingsg;

import com.sg.melvono.home.aboutsellingsg.AboutSellingSgFragment;

public interface AboutSellingSgFragmentInjector
{
    public abstract void inject(AboutSellingSgFragment aboutsellingsgfragment);
}
