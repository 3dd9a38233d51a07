package app.transfer;

import com.sg.melvono.home.transfer.TransferAmountInputFragment;

/**
 * Declares one inject method that receives a TransferAmountInputFragment instance.
 */
public interface TransferAmountInputFragmentInjector {
  void inject(TransferAmountInputFragment instance);
}
