// Stand-in for the MPAndroidChart library, covering only what the app calls.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import java.util.List;

/** What every data set offers the chart and its renderers. */
public interface IDataSet<T extends Entry> {
  String getLabel();
  int getEntryCount();
  T getEntryForIndex(int index);
  /** The first entry whose x equals the given x, or null. */
  T getEntryForXValue(float x);
  void calcMinMax();
  float getXMin();
  float getXMax();
  float getYMin();
  float getYMax();
  YAxis.AxisDependency getAxisDependency();
  List<Integer> getColors();
  int getColor();
  int getColor(int index);
  boolean isHighlightEnabled();
  int getHighLightColor();
  boolean isDrawValuesEnabled();
  boolean isVisible();
}
