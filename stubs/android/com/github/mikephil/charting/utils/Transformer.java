// Stand-in for the MPAndroidChart library, covering only what the app calls.
package com.github.mikephil.charting.utils;

/**
 * Maps values to pixels inside the content rectangle of a ViewPortHandler: x from the x-axis
 * range left to right, y from the y-axis range bottom to top (top to bottom when inverted).
 */
public class Transformer {
  protected final ViewPortHandler mViewPortHandler;
  protected float mXMin = 0f, mXRange = 1f, mYMin = 0f, mYRange = 1f;
  protected boolean mInverted;

  public Transformer(ViewPortHandler viewPortHandler) {
    mViewPortHandler = viewPortHandler;
  }

  public void prepare(float xMin, float xMax, float yMin, float yMax, boolean inverted) {
    mXMin = xMin;
    mXRange = xMax - xMin == 0f ? 1f : xMax - xMin;
    mYMin = yMin;
    mYRange = yMax - yMin == 0f ? 1f : yMax - yMin;
    mInverted = inverted;
  }

  /** Turns the (x, y) value pairs in pts into pixel pairs, in place. */
  public void pointValuesToPixel(float[] pts) {
    ViewPortHandler v = mViewPortHandler;
    for (int i = 0; i + 1 < pts.length; i += 2) {
      pts[i] = v.contentLeft() + (pts[i] - mXMin) / mXRange * v.contentWidth();
      float fy = (pts[i + 1] - mYMin) / mYRange * v.contentHeight();
      pts[i + 1] = mInverted ? v.contentTop() + fy : v.contentBottom() - fy;
    }
  }

  /** The reverse of pointValuesToPixel, in place. */
  public void pixelsToValue(float[] pixels) {
    ViewPortHandler v = mViewPortHandler;
    float w = v.contentWidth() == 0f ? 1f : v.contentWidth();
    float h = v.contentHeight() == 0f ? 1f : v.contentHeight();
    for (int i = 0; i + 1 < pixels.length; i += 2) {
      pixels[i] = mXMin + (pixels[i] - v.contentLeft()) / w * mXRange;
      float fy = mInverted ? pixels[i + 1] - v.contentTop() : v.contentBottom() - pixels[i + 1];
      pixels[i + 1] = mYMin + fy / h * mYRange;
    }
  }
}
