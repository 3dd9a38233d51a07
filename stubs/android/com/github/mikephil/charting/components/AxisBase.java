// Stand-in for the MPAndroidChart library, covering only what the app calls.
package com.github.mikephil.charting.components;

import android.graphics.Color;

/**
 * Axis settings (labels, grid lines and limit lines are kept, not drawn) and the axis range. A
 * minimum or maximum set by the app stays fixed; otherwise calculate() takes it from the data.
 */
public abstract class AxisBase extends ComponentBase {
  protected int mAxisLineColor = Color.GRAY;
  protected float mAxisLineWidth = 1f;
  protected boolean mDrawAxisLine = true;
  protected boolean mDrawGridLines = true;
  protected boolean mDrawLabels = true;
  protected boolean mDrawLimitLinesBehindData = false;
  protected float mGranularity = 1f;
  protected boolean mCustomAxisMin = false;
  protected boolean mCustomAxisMax = false;
  protected float mAxisMinimum = 0f;
  protected float mAxisMaximum = 0f;

  public int getAxisLineColor() { return mAxisLineColor; }
  public void setAxisLineColor(int color) { mAxisLineColor = color; }
  public float getAxisLineWidth() { return mAxisLineWidth; }
  public void setAxisLineWidth(float dp) { mAxisLineWidth = dp; }
  public boolean isDrawAxisLineEnabled() { return mDrawAxisLine; }
  public void setDrawAxisLine(boolean enabled) { mDrawAxisLine = enabled; }
  public boolean isDrawGridLinesEnabled() { return mDrawGridLines; }
  public void setDrawGridLines(boolean enabled) { mDrawGridLines = enabled; }
  public boolean isDrawLabelsEnabled() { return mDrawLabels; }
  public void setDrawLabels(boolean enabled) { mDrawLabels = enabled; }
  public boolean isDrawLimitLinesBehindDataEnabled() { return mDrawLimitLinesBehindData; }
  public void setDrawLimitLinesBehindData(boolean enabled) { mDrawLimitLinesBehindData = enabled; }
  public float getGranularity() { return mGranularity; }
  public void setGranularity(float granularity) { mGranularity = granularity; }
  public float getAxisMinimum() { return mAxisMinimum; }
  public float getAxisMaximum() { return mAxisMaximum; }

  public void setAxisMinimum(float min) {
    mCustomAxisMin = true;
    mAxisMinimum = min;
  }

  public void setAxisMaximum(float max) {
    mCustomAxisMax = true;
    mAxisMaximum = max;
  }

  public void resetAxisMinimum() { mCustomAxisMin = false; }
  public void resetAxisMaximum() { mCustomAxisMax = false; }

  /** Sets the range from the data where the app set none; an empty range is widened by 1. */
  public void calculate(float dataMin, float dataMax) {
    float min = mCustomAxisMin ? mAxisMinimum : dataMin;
    float max = mCustomAxisMax ? mAxisMaximum : dataMax;
    if (max == min) {
      if (mCustomAxisMax && !mCustomAxisMin) min -= 1f; else max += 1f;
    }
    mAxisMinimum = min;
    mAxisMaximum = max;
  }
}
