// Stand-in for the MPAndroidChart library, covering only what the app calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/** Only a type here: the app never creates bubble data. */
public class BubbleData extends ChartData<IDataSet<Entry>> {
  @SafeVarargs
  public BubbleData(IDataSet<Entry>... dataSets) { super(dataSets); }
}
