// Stand-in for the MPAndroidChart library, covering only what the app calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/** Bar data sets plus the bar width, in x units (bars are centred on their x). */
public class BarData extends ChartData<IBarDataSet> {
  private float mBarWidth = 0.85f;

  public BarData(IBarDataSet... dataSets) { super(dataSets); }

  public float getBarWidth() { return mBarWidth; }
  public void setBarWidth(float barWidth) { mBarWidth = barWidth; }
}
