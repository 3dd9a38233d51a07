// Stand-in for the MPAndroidChart library, covering only what the app calls.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

/** A data set drawn as a line through its entries, with optional circles. Sizes are in dp. */
public interface ILineDataSet extends IDataSet<Entry> {
  float getLineWidth();
  boolean isDrawCirclesEnabled();
  float getCircleRadius();
  float getCircleHoleRadius();
  int getCircleColor(int index);
  boolean isDrawCircleHoleEnabled();
  int getCircleHoleColor();
}
