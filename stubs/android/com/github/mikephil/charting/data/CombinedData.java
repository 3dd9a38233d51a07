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
  private float mXMin, mXMax, mLeftMin, mLeftMax, mRightMin, mRightMax;

  public CombinedData() {}

  public void setData(LineData data) { mLineData = data; calcMinMax(); }
  public void setData(BarData data) { mBarData = data; calcMinMax(); }
  public LineData getLineData() { return mLineData; }
  public BarData getBarData() { return mBarData; }
  public BubbleData getBubbleData() { return null; }
  public CandleData getCandleData() { return null; }
  public ScatterData getScatterData() { return null; }

  /** The data present, in a fixed order (line, then bar); Highlight.getDataIndex indexes it. */
  public List<ChartData<?>> getAllData() {
    List<ChartData<?>> all = new ArrayList<>();
    if (mLineData != null) all.add(mLineData);
    if (mBarData != null) all.add(mBarData);
    return all;
  }

  public int getDataIndex(ChartData<?> data) { return getAllData().indexOf(data); }

  /** Drops the line and bar data. */
  public void clearValues() {
    mLineData = null;
    mBarData = null;
    calcMinMax();
  }

  public void notifyDataChanged() { calcMinMax(); }

  public void calcMinMax() {
    List<ChartData<?>> all = getAllData();
    mXMin = mLeftMin = mRightMin = Float.MAX_VALUE;
    mXMax = mLeftMax = mRightMax = -Float.MAX_VALUE;
    for (ChartData<?> d : all) {
      d.calcMinMax();
      if (d.getEntryCount() == 0) continue;
      mXMin = Math.min(mXMin, d.getXMin());
      mXMax = Math.max(mXMax, d.getXMax());
      mLeftMin = Math.min(mLeftMin, d.getYMin(YAxis.AxisDependency.LEFT));
      mLeftMax = Math.max(mLeftMax, d.getYMax(YAxis.AxisDependency.LEFT));
      mRightMin = Math.min(mRightMin, d.getYMin(YAxis.AxisDependency.RIGHT));
      mRightMax = Math.max(mRightMax, d.getYMax(YAxis.AxisDependency.RIGHT));
    }
    if (mXMin > mXMax) mXMin = mXMax = mLeftMin = mLeftMax = mRightMin = mRightMax = 0f;
  }

  public float getXMin() { return mXMin; }
  public float getXMax() { return mXMax; }

  public float getYMin(YAxis.AxisDependency axis) {
    return axis == YAxis.AxisDependency.LEFT ? mLeftMin : mRightMin;
  }

  public float getYMax(YAxis.AxisDependency axis) {
    return axis == YAxis.AxisDependency.LEFT ? mLeftMax : mRightMax;
  }

  public int getEntryCount() {
    int n = 0;
    for (ChartData<?> d : getAllData()) n += d.getEntryCount();
    return n;
  }

  /** The entry a highlight points at, or null. */
  public Entry getEntryForHighlight(Highlight h) {
    List<ChartData<?>> all = getAllData();
    if (h == null || h.getDataIndex() < 0 || h.getDataIndex() >= all.size()) return null;
    IDataSet<? extends Entry> set = all.get(h.getDataIndex()).getDataSetByIndex(h.getDataSetIndex());
    return set == null ? null : set.getEntryForXValue(h.getX());
  }
}
