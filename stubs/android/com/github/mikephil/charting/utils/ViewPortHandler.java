// Stand-in for the MPAndroidChart library, covering only what the app calls.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/** The chart's size and its content rectangle: the view minus the offsets. */
public class ViewPortHandler {
  protected final RectF mContentRect = new RectF();
  protected float mChartWidth;
  protected float mChartHeight;

  public void setChartDimens(float width, float height) {
    float left = offsetLeft(), top = offsetTop(), right = offsetRight(), bottom = offsetBottom();
    mChartWidth = width;
    mChartHeight = height;
    restrainViewPort(left, top, right, bottom);
  }

  public void restrainViewPort(float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
    mContentRect.set(offsetLeft, offsetTop,
        Math.max(offsetLeft, mChartWidth - offsetRight), Math.max(offsetTop, mChartHeight - offsetBottom));
  }

  public boolean hasChartDimens() { return mChartWidth > 0 && mChartHeight > 0; }
  public float getChartWidth() { return mChartWidth; }
  public float getChartHeight() { return mChartHeight; }
  public RectF getContentRect() { return mContentRect; }
  public float contentLeft() { return mContentRect.left; }
  public float contentTop() { return mContentRect.top; }
  public float contentRight() { return mContentRect.right; }
  public float contentBottom() { return mContentRect.bottom; }
  public float contentWidth() { return mContentRect.width(); }
  public float contentHeight() { return mContentRect.height(); }
  public float offsetLeft() { return mContentRect.left; }
  public float offsetTop() { return mContentRect.top; }
  public float offsetRight() { return mChartWidth - mContentRect.right; }
  public float offsetBottom() { return mChartHeight - mContentRect.bottom; }

  // A small tolerance keeps rounding errors from dropping a bar that sits on an edge.
  public boolean isInBoundsLeft(float x) { return x + 0.01f >= mContentRect.left; }
  public boolean isInBoundsRight(float x) { return x - 0.01f <= mContentRect.right; }
  public boolean isInBoundsTop(float y) { return y + 0.01f >= mContentRect.top; }
  public boolean isInBoundsBottom(float y) { return y - 0.01f <= mContentRect.bottom; }
  public boolean isInBoundsX(float x) { return isInBoundsLeft(x) && isInBoundsRight(x); }
  public boolean isInBoundsY(float y) { return isInBoundsTop(y) && isInBoundsBottom(y); }
  public boolean isInBounds(float x, float y) { return isInBoundsX(x) && isInBoundsY(y); }
}
