package app.transfer.depositconfirm;

import com.sg.melvono.home.transfer.deposit.DepositAddressConfirmationFragment;

/**
 * Single method that receives the fragment instance to inject into.
 */
public interface DepositAddressConfirmationCallback {
  void inject(DepositAddressConfirmationFragment instance);
}
