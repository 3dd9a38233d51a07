// Stand-in for the MPAndroidChart library, covering only what the app calls.
package com.github.mikephil.charting.components;

/** A vertical axis, on the left or the right side of the content. */
public class YAxis extends AxisBase {
  /** Which y axis a data set's values are mapped against. */
  public enum AxisDependency { LEFT, RIGHT }

  private final AxisDependency mAxisDependency;
  private boolean mInverted = false;

  public YAxis() { this(AxisDependency.LEFT); }

  public YAxis(AxisDependency position) { mAxisDependency = position; }

  public AxisDependency getAxisDependency() { return mAxisDependency; }
  public boolean isInverted() { return mInverted; }
  public void setInverted(boolean inverted) { mInverted = inverted; }
}
