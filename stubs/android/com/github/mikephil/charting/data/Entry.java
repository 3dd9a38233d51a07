// Stand-in for the MPAndroidChart library, covering only what the app calls.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

/** One point: x and y values, plus an optional payload and icon. */
public class Entry {
  private float x = 0f;
  private float y = 0f;
  private Object mData = null;
  private Drawable mIcon = null;

  public Entry() {}

  public Entry(float x, float y) {
    this.x = x;
    this.y = y;
  }

  public float getX() { return x; }
  public void setX(float x) { this.x = x; }
  public float getY() { return y; }
  public void setY(float y) { this.y = y; }
  public Object getData() { return mData; }
  public void setData(Object data) { mData = data; }
  public Drawable getIcon() { return mIcon; }
  public void setIcon(Drawable icon) { mIcon = icon; }
}
