package app.marketvalue.list;

import com.sg.melvono.home.userdetail.marketvaluesaleshistory.list.MarketValueSalesHistoryFragment;

/**
 * Injection entry point for MarketValueSalesHistoryFragment; the caller hands over the fragment
 * instance.
 */
public interface MarketValueListInjector {

  void inject(MarketValueSalesHistoryFragment fragment);
}
