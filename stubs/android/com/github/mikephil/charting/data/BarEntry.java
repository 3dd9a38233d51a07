// Stand-in for the MPAndroidChart library, covering only what the app calls.
package com.github.mikephil.charting.data;

/**
 * A bar: either one y value, or a stack of values drawn on top of each other (positive values
 * upward from 0, negative ones downward). Its y is the sum of the stack.
 */
public class BarEntry extends Entry {
  private float[] mYVals;

  public BarEntry(float x, float y) { super(x, y); }

  public BarEntry(float x, float[] vals) {
    super(x, sum(vals));
    mYVals = vals;
  }

  private static float sum(float[] vals) {
    float s = 0f;
    if (vals != null) for (float v : vals) s += v;
    return s;
  }

  public float[] getYVals() { return mYVals; }
  public boolean isStacked() { return mYVals != null; }

  public float getPositiveSum() {
    if (mYVals == null) return Math.max(0f, getY());
    float s = 0f;
    for (float v : mYVals) if (v > 0) s += v;
    return s;
  }

  public float getNegativeSum() {
    if (mYVals == null) return Math.max(0f, -getY());
    float s = 0f;
    for (float v : mYVals) if (v < 0) s -= v;
    return s;
  }

  /**
   * The value range of each segment as pairs [low0, high0, low1, high1, ...]: one pair for a
   * plain bar (from 0 to y), one per stack value for a stacked bar.
   */
  public float[] getRanges() {
    if (mYVals == null) return new float[] {Math.min(0f, getY()), Math.max(0f, getY())};
    float[] ranges = new float[mYVals.length * 2];
    float pos = 0f, neg = 0f;
    for (int i = 0; i < mYVals.length; i++) {
      float v = mYVals[i];
      if (v >= 0) {
        ranges[2 * i] = pos;
        ranges[2 * i + 1] = pos += v;
      } else {
        ranges[2 * i + 1] = neg;
        ranges[2 * i] = neg += v;
      }
    }
    return ranges;
  }
}
