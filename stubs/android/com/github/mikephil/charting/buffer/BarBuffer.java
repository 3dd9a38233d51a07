// Stand-in for the MPAndroidChart library, covering only what the app calls.
package com.github.mikephil.charting.buffer;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * Lays out the bars of one data set in value space: four floats per bar, or per stack segment of
 * a stacked bar, as left, top, right, bottom. A Transformer then turns them into pixels.
 */
public class BarBuffer {
  public float[] buffer;
  protected int index = 0;
  protected float phaseX = 1f;
  protected float phaseY = 1f;
  protected int mDataSetIndex = 0;
  protected float mBarWidth = 1f;
  protected boolean mInverted = false;

  /** size: the number of floats to make room for (feed grows the array if needed). */
  public BarBuffer(int size) { buffer = new float[Math.max(0, size)]; }

  public void setPhases(float phaseX, float phaseY) {
    this.phaseX = phaseX;
    this.phaseY = phaseY;
  }

  public void setDataSet(int index) { mDataSetIndex = index; }
  public int getDataSetIndex() { return mDataSetIndex; }
  public void setBarWidth(float barWidth) { mBarWidth = barWidth; }
  public void setInverted(boolean inverted) { mInverted = inverted; }

  /** The number of floats written by the last feed. */
  public int size() { return index; }

  public void reset() { index = 0; }

  /** Fills the buffer from the first phaseX share of the set's entries; y values are scaled by phaseY. */
  public void feed(IBarDataSet data) {
    int count = (int) Math.ceil(data.getEntryCount() * phaseX);
    int needed = 0;
    for (int i = 0; i < count; i++) {
      BarEntry e = data.getEntryForIndex(i);
      needed += 4 * (e.isStacked() ? e.getYVals().length : 1);
    }
    if (buffer.length < needed) buffer = new float[needed];
    reset();
    float half = mBarWidth / 2f;
    for (int i = 0; i < count; i++) {
      BarEntry e = data.getEntryForIndex(i);
      float[] ranges = e.getRanges();
      for (int k = 0; k < ranges.length; k += 2) {
        addBar(e.getX() - half, ranges[k + 1] * phaseY, e.getX() + half, ranges[k] * phaseY);
      }
    }
  }

  /** Inverted axes map high values downward, so top and bottom swap to stay top-above-bottom in pixels. */
  protected void addBar(float left, float top, float right, float bottom) {
    buffer[index++] = left;
    buffer[index++] = mInverted ? bottom : top;
    buffer[index++] = right;
    buffer[index++] = mInverted ? top : bottom;
  }
}
