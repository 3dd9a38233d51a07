package app.transfer.methodlist;

import com.sg.melvono.home.transfermethodlist.TransferMethodListFragment;

/**
 * Single method that receives the fragment instance to inject into.
 */
public interface TransferMethodListCallback {
  void inject(TransferMethodListFragment instance);
}
