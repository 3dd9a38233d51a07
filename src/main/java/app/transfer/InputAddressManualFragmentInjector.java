package app.transfer;

import com.sg.melvono.home.transfer.InputAddressManualFragment;

/**
 * Declares one inject method that receives an InputAddressManualFragment instance.
 */
public interface InputAddressManualFragmentInjector {
  void inject(InputAddressManualFragment instance);
}
