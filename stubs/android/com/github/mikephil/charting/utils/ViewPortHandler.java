// Stand-in for the MPAndroidChart library, covering only what the app calls.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/** The chart's size and its content rectangle: the view minus the offsets. */
public class ViewPortHandler {
  protected final RectF mContentRect = new RectF();
  protected float mChartWidth;
  protected float mChartHeight;

  public void setChartDimens(float width, float height) {
    mChartWidth = width;
    mChartHeight = height;
  }

  public void restrainViewPort(float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
    mContentRect.set(offsetLeft, offsetTop,
        Math.max(offsetLeft, mChartWidth - offsetRight), Math.max(offsetTop, mChartHeight - offsetBottom));
  }

  public float getChartWidth() { return mChartWidth; }
  public float getChartHeight() { return mChartHeight; }
  public RectF getContentRect() { return mContentRect; }
  public float contentLeft() { return mContentRect.left; }
  public float contentTop() { return mContentRect.top; }
  public float contentRight() { return mContentRect.right; }
  public float contentBottom() { return mContentRect.bottom; }
  public float contentWidth() { return mContentRect.width(); }
  public float contentHeight() { return mContentRect.height(); }

  // A small tolerance keeps rounding errors from dropping a bar that sits on an edge.
  public boolean isInBoundsLeft(float x) { return x + 0.01f >= mContentRect.left; }
  public boolean isInBoundsRight(float x) { return x - 0.01f <= mContentRect.right; }
  public boolean isInBoundsTop(float y) { return y + 0.01f >= mContentRect.top; }
  public boolean isInBoundsBottom(float y) { return y - 0.01f <= mContentRect.bottom; }

  public boolean isInBounds(float x, float y) {
    return isInBoundsLeft(x) && isInBoundsRight(x) && isInBoundsTop(y) && isInBoundsBottom(y);
  }
}
