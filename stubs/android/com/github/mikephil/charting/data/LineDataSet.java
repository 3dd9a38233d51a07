// Stand-in for the MPAndroidChart library, covering only what the app calls.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import java.util.ArrayList;
import java.util.List;

/** A straight-segment line through the entries, with circles on the points. Sizes in dp. */
public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
  /**
   * This stub starts with a 1 dp line, a 4 dp circle radius and a 2 dp hole, while the library
   * starts at 2.5, 8 and 4 dp.
   */
  private float mLineWidth = 1f;
  private boolean mDrawCircles = true;
  private float mCircleRadius = 4f;
  private float mCircleHoleRadius = 2f;
  private final List<Integer> mCircleColors = new ArrayList<>();
  private boolean mDrawCircleHole = true;
  private int mCircleHoleColor = Color.WHITE;
  private int mFillColor = Color.rgb(140, 234, 255);

  public LineDataSet(List<Entry> entries, String label) {
    super(entries, label);
    mCircleColors.add(Color.rgb(140, 234, 255));
  }

  @Override public float getLineWidth() { return mLineWidth; }
  /**
   * The width is stored as given, without the library's limit of 0 to 10 dp.
   */
  public void setLineWidth(float dp) { mLineWidth = dp; }
  @Override public boolean isDrawCirclesEnabled() { return mDrawCircles; }
  public void setDrawCircles(boolean enabled) { mDrawCircles = enabled; }
  @Override public float getCircleRadius() { return mCircleRadius; }
  /**
   * Any radius is stored here, while the library ignores a radius below 1 dp.
   */
  public void setCircleRadius(float dp) { mCircleRadius = dp; }
  @Override public float getCircleHoleRadius() { return mCircleHoleRadius; }
  public void setCircleHoleRadius(float dp) { mCircleHoleRadius = dp; }
  @Override public int getCircleColor(int index) { return mCircleColors.get(index % mCircleColors.size()); }

  public void setCircleColor(int color) {
    mCircleColors.clear();
    mCircleColors.add(color);
  }

  @Override public boolean isDrawCircleHoleEnabled() { return mDrawCircleHole; }
  public void setDrawCircleHole(boolean enabled) { mDrawCircleHole = enabled; }
  @Override public int getCircleHoleColor() { return mCircleHoleColor; }
  public void setCircleHoleColor(int color) { mCircleHoleColor = color; }
  /** Kept only: this stand-in draws no fill under the line. */
  public int getFillColor() { return mFillColor; }
  public void setFillColor(int color) { mFillColor = color; }
}
