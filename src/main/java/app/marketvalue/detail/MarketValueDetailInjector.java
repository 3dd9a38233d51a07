package app.marketvalue.detail;

import com.sg.melvono.home.userdetail.marketvaluesaleshistory.detail.MarketValueDetailFragment;

/**
 * Injection entry point for MarketValueDetailFragment; the caller hands over the fragment instance.
 */
public interface MarketValueDetailInjector {

  void inject(MarketValueDetailFragment fragment);
}
