// Stand-in for the MPAndroidChart library, covering only what the app calls.
package com.github.mikephil.charting.highlight;

/**
 * A selected entry: its x and y value, the index of the data set inside its data, the index of
 * that data inside the CombinedData (see CombinedData.getAllData), and for stacked bars the
 * stack segment (-1 for the whole bar).
 */
public class Highlight {
  private final float mX;
  private final float mY;
  private final int mDataSetIndex;
  private final int mStackIndex;
  private int mDataIndex = -1;

  public Highlight(float x, float y, int dataSetIndex) { this(x, y, dataSetIndex, -1); }

  public Highlight(float x, float y, int dataSetIndex, int stackIndex) {
    mX = x;
    mY = y;
    mDataSetIndex = dataSetIndex;
    mStackIndex = stackIndex;
  }

  public float getX() { return mX; }
  public float getY() { return mY; }
  public int getDataSetIndex() { return mDataSetIndex; }
  public int getStackIndex() { return mStackIndex; }
  public boolean isStacked() { return mStackIndex >= 0; }
  public int getDataIndex() { return mDataIndex; }
  public void setDataIndex(int dataIndex) { mDataIndex = dataIndex; }

  public boolean equalTo(Highlight h) {
    return h != null && h.mX == mX && h.mDataSetIndex == mDataSetIndex
        && h.mStackIndex == mStackIndex && h.mDataIndex == mDataIndex;
  }
}
