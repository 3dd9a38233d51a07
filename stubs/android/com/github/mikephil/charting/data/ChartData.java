// Stand-in for the MPAndroidChart library, covering only what the app calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A list of data sets of one kind, with their joint x range and y range per axis. */
public abstract class ChartData<T extends IDataSet<? extends Entry>> {
  protected final List<T> mDataSets = new ArrayList<>();
  protected float mXMin, mXMax, mLeftMin, mLeftMax, mRightMin, mRightMax;

  @SafeVarargs
  protected ChartData(T... dataSets) {
    mDataSets.addAll(Arrays.asList(dataSets));
    calcMinMax();
  }

  /** Recomputes every set's range and then the joint ranges. Empty data gives 0..0. */
  public void calcMinMax() {
    mXMin = mLeftMin = mRightMin = Float.MAX_VALUE;
    mXMax = mLeftMax = mRightMax = -Float.MAX_VALUE;
    for (T set : mDataSets) {
      set.calcMinMax();
      if (set.getEntryCount() == 0) continue;
      mXMin = Math.min(mXMin, set.getXMin());
      mXMax = Math.max(mXMax, set.getXMax());
      if (set.getAxisDependency() == YAxis.AxisDependency.LEFT) {
        mLeftMin = Math.min(mLeftMin, set.getYMin());
        mLeftMax = Math.max(mLeftMax, set.getYMax());
      } else {
        mRightMin = Math.min(mRightMin, set.getYMin());
        mRightMax = Math.max(mRightMax, set.getYMax());
      }
    }
    if (mXMin > mXMax) mXMin = mXMax = 0f;
    // An axis without sets of its own follows the other one.
    if (mLeftMin > mLeftMax) { mLeftMin = mRightMin; mLeftMax = mRightMax; }
    if (mRightMin > mRightMax) { mRightMin = mLeftMin; mRightMax = mLeftMax; }
    if (mLeftMin > mLeftMax) mLeftMin = mLeftMax = mRightMin = mRightMax = 0f;
  }

  public void notifyDataChanged() { calcMinMax(); }

  public void addDataSet(T set) {
    if (set == null) return;
    mDataSets.add(set);
    calcMinMax();
  }

  public List<T> getDataSets() { return mDataSets; }
  public int getDataSetCount() { return mDataSets.size(); }

  public T getDataSetByIndex(int index) {
    return index >= 0 && index < mDataSets.size() ? mDataSets.get(index) : null;
  }

  public int getEntryCount() {
    int n = 0;
    for (T set : mDataSets) n += set.getEntryCount();
    return n;
  }

  public float getXMin() { return mXMin; }
  public float getXMax() { return mXMax; }
  public float getYMin() { return Math.min(mLeftMin, mRightMin); }
  public float getYMax() { return Math.max(mLeftMax, mRightMax); }

  public float getYMin(YAxis.AxisDependency axis) {
    return axis == YAxis.AxisDependency.LEFT ? mLeftMin : mRightMin;
  }

  public float getYMax(YAxis.AxisDependency axis) {
    return axis == YAxis.AxisDependency.LEFT ? mLeftMax : mRightMax;
  }

  public void clearValues() {
    mDataSets.clear();
    calcMinMax();
  }
}
