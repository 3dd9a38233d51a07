// Stand-in for the MPAndroidChart library, covering only what the app calls.
package com.github.mikephil.charting.animation;

/** Holds the animation phases (0..1) that renderers multiply x counts and y values by. */
public class ChartAnimator {
  protected float mPhaseX = 1f;
  protected float mPhaseY = 1f;

  public float getPhaseX() { return mPhaseX; }
  public float getPhaseY() { return mPhaseY; }
  public void setPhaseX(float phase) { mPhaseX = Math.max(0f, Math.min(1f, phase)); }
  public void setPhaseY(float phase) { mPhaseY = Math.max(0f, Math.min(1f, phase)); }

  /** No timed animation here: the y phase simply ends at 1. */
  public void animateY(int durationMillis) { mPhaseY = 1f; }
}
