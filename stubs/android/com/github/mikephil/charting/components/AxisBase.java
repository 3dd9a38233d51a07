// Stand-in for the MPAndroidChart library, covering only what the app calls.
package com.github.mikephil.charting.components;

import android.graphics.Color;

/**
 * Axis settings and its current range. A minimum or maximum set by the app stays fixed; otherwise
 * calculate() takes it from the data.
 */
public abstract class AxisBase extends ComponentBase {
  protected int mAxisLineColor = Color.GRAY;
  protected float mAxisLineWidth = 1f;
  protected int mGridColor = Color.GRAY;
  protected float mGridLineWidth = 1f;
  protected boolean mDrawAxisLine = true;
  protected boolean mDrawGridLines = true;
  protected boolean mDrawLabels = true;
  protected boolean mDrawLimitLinesBehindData = false;
  protected float mGranularity = 1f;
  protected boolean mGranularityEnabled = false;
  protected int mLabelCount = 6;
  protected boolean mCustomAxisMin = false;
  protected boolean mCustomAxisMax = false;
  protected float mAxisMinimum = 0f;
  protected float mAxisMaximum = 0f;

  public int getAxisLineColor() { return mAxisLineColor; }
  public void setAxisLineColor(int color) { mAxisLineColor = color; }
  public float getAxisLineWidth() { return mAxisLineWidth; }
  public void setAxisLineWidth(float dp) { mAxisLineWidth = dp; }
  public int getGridColor() { return mGridColor; }
  public void setGridColor(int color) { mGridColor = color; }
  public boolean isDrawAxisLineEnabled() { return mDrawAxisLine; }
  public void setDrawAxisLine(boolean enabled) { mDrawAxisLine = enabled; }
  public boolean isDrawGridLinesEnabled() { return mDrawGridLines; }
  public void setDrawGridLines(boolean enabled) { mDrawGridLines = enabled; }
  public boolean isDrawLabelsEnabled() { return mDrawLabels; }
  public void setDrawLabels(boolean enabled) { mDrawLabels = enabled; }
  public boolean isDrawLimitLinesBehindDataEnabled() { return mDrawLimitLinesBehindData; }
  public void setDrawLimitLinesBehindData(boolean enabled) { mDrawLimitLinesBehindData = enabled; }
  public int getLabelCount() { return mLabelCount; }
  public void setLabelCount(int count) { mLabelCount = Math.max(2, count); }
  public float getGranularity() { return mGranularity; }
  public boolean isGranularityEnabled() { return mGranularityEnabled; }

  public void setGranularity(float granularity) {
    mGranularity = granularity;
    mGranularityEnabled = true;
  }

  public float getAxisMinimum() { return mAxisMinimum; }
  public float getAxisMaximum() { return mAxisMaximum; }
  public float getAxisRange() { return Math.abs(mAxisMaximum - mAxisMinimum); }
  public boolean isAxisMinCustom() { return mCustomAxisMin; }
  public boolean isAxisMaxCustom() { return mCustomAxisMax; }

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
    if (max - min == 0f) {
      if (!mCustomAxisMax) max += 1f; else if (!mCustomAxisMin) min -= 1f; else max += 1f;
    }
    mAxisMinimum = min;
    mAxisMaximum = max;
  }

  /** The values that get a label or grid line: multiples of a round step within the range. */
  public float[] computeEntries() {
    float min = Math.min(mAxisMinimum, mAxisMaximum), max = Math.max(mAxisMinimum, mAxisMaximum);
    double raw = (max - min) / Math.max(1, mLabelCount - 1);
    if (raw <= 0 || Double.isNaN(raw) || Double.isInfinite(raw)) return new float[0];
    double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
    double step = raw / magnitude > 5 ? 10 * magnitude : raw / magnitude > 2 ? 5 * magnitude
        : raw / magnitude > 1 ? 2 * magnitude : magnitude;
    if (mGranularityEnabled && mGranularity > 0) step = Math.max(mGranularity, Math.ceil(step / mGranularity) * mGranularity);
    double first = Math.ceil(min / step) * step;
    int n = 0;
    for (double v = first; v <= max + step * 1e-6; v += step) n++;
    float[] out = new float[n];
    for (int i = 0; i < n; i++) out[i] = (float) (first + i * step);
    return out;
  }
}
