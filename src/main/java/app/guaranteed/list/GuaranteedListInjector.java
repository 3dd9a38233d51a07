package app.guaranteed.list;

import com.sg.melvono.home.userdetail.guaranteed.list.GuaranteedFragment;

/**
 * Injection entry point for GuaranteedFragment; the caller hands over the fragment instance.
 */
public interface GuaranteedListInjector {

  void inject(GuaranteedFragment fragment);
}
