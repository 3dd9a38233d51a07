// Stand-in for the MPAndroidChart library, covering only what the app calls.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.CandleData;

/** What a candle renderer asks of its chart. */
public interface CandleDataProvider {
  CandleData getCandleData();
}
