// Stand-in for the MPAndroidChart library, covering only what the app calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import java.util.ArrayList;
import java.util.List;

/** The line and bar data shown together by a CombinedChart. */
public class CombinedData {
  private LineData mLineData;
  private BarData mBarData;

  public void setData(LineData data) { mLineData = data; }
  public void setData(BarData data) { mBarData = data; }
  public LineData getLineData() { return mLineData; }
  public BarData getBarData() { return mBarData; }
  public BubbleData getBubbleData() { return null; }
  public CandleData getCandleData() { return null; }
  public ScatterData getScatterData() { return null; }

  /** Drops the line and bar data. */
  public void clearValues() {
    mLineData = null;
    mBarData = null;
  }

  /** The data present that has entries, line before bar; Highlight.getDataIndex indexes this list. */
  public List<ChartData<?>> getAllData() {
    List<ChartData<?>> all = new ArrayList<>();
    if (mLineData != null && mLineData.getEntryCount() > 0) all.add(mLineData);
    if (mBarData != null && mBarData.getEntryCount() > 0) all.add(mBarData);
    return all;
  }

  public int getDataIndex(ChartData<?> data) { return getAllData().indexOf(data); }

  /** Recomputes the ranges of all data sets. */
  public void notifyDataChanged() {
    if (mLineData != null) mLineData.calcMinMax();
    if (mBarData != null) mBarData.calcMinMax();
  }

  public int getEntryCount() {
    int n = 0;
    for (ChartData<?> d : getAllData()) n += d.getEntryCount();
    return n;
  }

  // The ranges over all data with entries (0 when there is none).
  public float getXMin() { return range(0, null); }
  public float getXMax() { return range(1, null); }
  public float getYMin(YAxis.AxisDependency axis) { return range(0, axis); }
  public float getYMax(YAxis.AxisDependency axis) { return range(1, axis); }

  private float range(int max, YAxis.AxisDependency axis) {
    List<ChartData<?>> all = getAllData();
    if (all.isEmpty()) return 0f;
    float r = max == 1 ? -Float.MAX_VALUE : Float.MAX_VALUE;
    for (ChartData<?> d : all) {
      float v = axis == null ? (max == 1 ? d.getXMax() : d.getXMin()) : (max == 1 ? d.getYMax(axis) : d.getYMin(axis));
      r = max == 1 ? Math.max(r, v) : Math.min(r, v);
    }
    return r;
  }

  /** The entry a highlight points at, or null. */
  public Entry getEntryForHighlight(Highlight h) {
    List<ChartData<?>> all = getAllData();
    if (h == null || h.getDataIndex() < 0 || h.getDataIndex() >= all.size()) return null;
    IDataSet<? extends Entry> set = all.get(h.getDataIndex()).getDataSetByIndex(h.getDataSetIndex());
    return set == null ? null : set.getEntryForXValue(h.getX());
  }
}
