package app.transfer;

import com.sg.melvono.home.transfer.RequestConfirmationFragment;

/**
 * Declares one inject method that receives a RequestConfirmationFragment instance.
 */
public interface RequestConfirmationFragmentInjector {
   void inject(RequestConfirmationFragment instance);
}
