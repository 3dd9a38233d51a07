// Stand-in for the MPAndroidChart library, covering only what the app calls.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import java.util.List;

/** Bars, possibly stacked; with several colours, stack segment i takes colour i. */
public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
  /**
   * Keeps bar settings and reports stacking: the stack size is the longest stack among entries,
   * recounted on each call, and stacked bars span their full extent.
   */
  private int mBarShadowColor = Color.rgb(215, 215, 215);
  private int mHighLightAlpha = 120;

  public BarDataSet(List<BarEntry> entries, String label) {
    super(entries, label);
    mHighLightColor = Color.BLACK;
  }

  @Override protected float entryYMin(BarEntry e) { return e.isStacked() ? e.getExtent()[0] : e.getY(); }
  @Override protected float entryYMax(BarEntry e) { return e.isStacked() ? e.getExtent()[1] : e.getY(); }

  @Override
  public int getStackSize() {
    int size = 1;
    for (BarEntry e : mEntries) if (e.isStacked()) size = Math.max(size, e.getYVals().length);
    return size;
  }

  @Override public boolean isStacked() { return getStackSize() > 1; }
  @Override public int getBarShadowColor() { return mBarShadowColor; }
  public void setBarShadowColor(int color) { mBarShadowColor = color; }
  @Override public int getHighLightAlpha() { return mHighLightAlpha; }
  public void setHighLightAlpha(int alpha) { mHighLightAlpha = alpha; }
}
