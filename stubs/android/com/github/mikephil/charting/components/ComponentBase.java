// Stand-in for the MPAndroidChart library, covering only what the app calls.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Typeface;

/** Settings shared by the legend, the description and the axes. Sizes are in dp. */
public abstract class ComponentBase {
  protected boolean mEnabled = true;
  protected Typeface mTypeface;
  protected float mTextSize = 10f;
  protected int mTextColor = Color.BLACK;

  public boolean isEnabled() { return mEnabled; }
  public void setEnabled(boolean enabled) { mEnabled = enabled; }
  public Typeface getTypeface() { return mTypeface; }
  public void setTypeface(Typeface typeface) { mTypeface = typeface; }
  public float getTextSize() { return mTextSize; }
  public void setTextSize(float dp) { mTextSize = dp; }
  public int getTextColor() { return mTextColor; }
  public void setTextColor(int color) { mTextColor = color; }
}
