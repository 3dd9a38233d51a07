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
    super(x, 0f);
    mYVals = vals;
    float sum = 0f;
    for (float v : vals) sum += v;
    setY(sum);
  }

  public float[] getYVals() { return mYVals; }
  public boolean isStacked() { return mYVals != null; }

  /**
   * The value range of each segment as pairs [low0, high0, low1, high1, ...]: one pair for a
   * plain bar (from 0 to y), one per stack value for a stacked bar.
   */
  public float[] getRanges() {
    float[] vals = mYVals != null ? mYVals : new float[] {getY()};
    float[] ranges = new float[vals.length * 2];
    float pos = 0f, neg = 0f;
    for (int i = 0; i < vals.length; i++) {
      float from = vals[i] >= 0 ? pos : neg, to = from + vals[i];
      if (vals[i] >= 0) pos = to; else neg = to;
      ranges[2 * i] = Math.min(from, to);
      ranges[2 * i + 1] = Math.max(from, to);
    }
    return ranges;
  }

  /** The lowest and highest value the bar reaches: [min, max]. */
  public float[] getExtent() {
    float min = 0f, max = 0f;
    for (float r : getRanges()) {
      min = Math.min(min, r);
      max = Math.max(max, r);
    }
    return new float[] {min, max};
  }
}
