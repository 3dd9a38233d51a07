// Stand-in for the MPAndroidChart library, covering only what the app calls.
package com.github.mikephil.charting.data;

import android.content.Context;
import android.graphics.Color;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import java.util.ArrayList;
import java.util.List;

/** A labelled list of entries with its colours and options (the value-text flag is kept, not drawn). */
public abstract class DataSet<T extends Entry> implements IDataSet<T> {
  protected List<T> mEntries;
  protected String mLabel;
  protected List<Integer> mColors = new ArrayList<>();
  protected YAxis.AxisDependency mAxisDependency = YAxis.AxisDependency.LEFT;
  protected boolean mHighlightEnabled = true;
  protected int mHighLightColor = Color.rgb(255, 187, 115);
  protected boolean mDrawValues = true;
  protected boolean mVisible = true;
  protected float mXMin, mXMax, mYMin, mYMax;

  public DataSet(List<T> entries, String label) {
    mEntries = entries == null ? new ArrayList<T>() : entries;
    mLabel = label;
    mColors.add(Color.rgb(140, 234, 255));
    calcMinMax();
  }

  @Override
  public void calcMinMax() {
    mXMin = mYMin = Float.MAX_VALUE;
    mXMax = mYMax = -Float.MAX_VALUE;
    for (T e : mEntries) {
      mXMin = Math.min(mXMin, e.getX());
      mXMax = Math.max(mXMax, e.getX());
      mYMin = Math.min(mYMin, entryYMin(e));
      mYMax = Math.max(mYMax, entryYMax(e));
    }
  }

  protected float entryYMin(T e) { return e.getY(); }
  protected float entryYMax(T e) { return e.getY(); }

  public List<T> getEntries() { return mEntries; }
  public void notifyDataSetChanged() { calcMinMax(); }
  @Override public String getLabel() { return mLabel; }
  @Override public int getEntryCount() { return mEntries.size(); }
  @Override public T getEntryForIndex(int index) { return mEntries.get(index); }

  @Override
  public T getEntryForXValue(float x) {
    // Only an entry whose x equals the argument exactly is found here, otherwise null, while the
    // library's lookup by x returns the entry closest to that x.
    for (T e : mEntries) if (e.getX() == x) return e;
    return null;
  }

  @Override public float getXMin() { return mXMin; }
  @Override public float getXMax() { return mXMax; }
  @Override public float getYMin() { return mYMin; }
  @Override public float getYMax() { return mYMax; }
  @Override public YAxis.AxisDependency getAxisDependency() { return mAxisDependency; }
  public void setAxisDependency(YAxis.AxisDependency dependency) { mAxisDependency = dependency; }
  @Override public List<Integer> getColors() { return mColors; }
  @Override public int getColor() { return mColors.get(0); }
  @Override public int getColor(int index) { return mColors.get(index % mColors.size()); }

  public void setColor(int color) {
    mColors.clear();
    mColors.add(color);
  }

  /** Colours given as resource ids, resolved through the context. */
  public void setColors(int[] colorResIds, Context context) {
    mColors.clear();
    for (int id : colorResIds) mColors.add(context.getResources().getColor(id, context.getTheme()));
  }

  @Override public boolean isHighlightEnabled() { return mHighlightEnabled; }
  public void setHighlightEnabled(boolean enabled) { mHighlightEnabled = enabled; }
  @Override public int getHighLightColor() { return mHighLightColor; }
  public void setHighLightColor(int color) { mHighLightColor = color; }
  @Override public boolean isDrawValuesEnabled() { return mDrawValues; }
  public void setDrawValues(boolean enabled) { mDrawValues = enabled; }
  @Override public boolean isVisible() { return mVisible; }
  public void setVisible(boolean visible) { mVisible = visible; }
}
