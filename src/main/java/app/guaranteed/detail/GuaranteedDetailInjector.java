package app.guaranteed.detail;

import com.sg.melvono.home.userdetail.guaranteed.detail.GuaranteedDetailFragment;

/**
 * Injection entry point for GuaranteedDetailFragment; the caller hands over the fragment instance.
 */
public interface GuaranteedDetailInjector {

  void inject(GuaranteedDetailFragment fragment);
}
