// Stand-in for the MPAndroidChart library, covering only what the app calls.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

/** A data set of bars. */
public interface IBarDataSet extends IDataSet<BarEntry> {
  int getBarShadowColor();
  int getHighLightAlpha();
  boolean isStacked();
  /** The largest number of stack values of any entry (1 when no entry is stacked). */
  int getStackSize();
}
