// Stand-in for the MPAndroidChart library, covering only what the app calls.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.utils.Transformer;

/** What a line renderer asks of its chart. */
public interface LineDataProvider {
  LineData getLineData();
  Transformer getTransformer(YAxis.AxisDependency axis);
}
