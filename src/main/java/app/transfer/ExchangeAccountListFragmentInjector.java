package app.transfer;

import com.sg.melvono.home.transfer.ExchangeAccountListFragment;

/**
 * Declares one inject method that receives an ExchangeAccountListFragment instance.
 */
public interface ExchangeAccountListFragmentInjector {
  void inject(ExchangeAccountListFragment instance);
}
