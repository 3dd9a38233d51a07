// Stand-in for the MPAndroidChart library, covering only what the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * The View side of a chart: legend and description settings, extra offsets, the animator, the
 * view port, the data renderer, and turning taps into highlights reported to the listener.
 */
public abstract class Chart extends View {
  protected final ChartAnimator mAnimator = new ChartAnimator();
  protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
  protected final Legend mLegend = new Legend();
  protected final Description mDescription = new Description();
  protected DataRenderer mRenderer;
  protected OnChartValueSelectedListener mSelectionListener;
  protected Highlight[] mIndicesToHighlight;
  protected boolean mHighlightPerTapEnabled = true;
  protected boolean mHighlightPerDragEnabled = true;
  protected float mExtraLeftOffset, mExtraTopOffset, mExtraRightOffset, mExtraBottomOffset;
  private float mDownX, mDownY;
  private boolean mDragging;

  public Chart(Context context) { super(context); }

  public Chart(Context context, AttributeSet attrs) { super(context, attrs); }

  public Chart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

  /** The highlight for a touch at these pixels, or null when it is off the data. */
  public abstract Highlight getHighlightByTouchPoint(float x, float y);

  public abstract Entry getEntryForHighlight(Highlight h);

  /** Sets the view port's content rectangle from the offsets. */
  protected abstract void calculateOffsets();

  public abstract boolean isEmpty();

  /** Drops the data and any highlight. */
  public abstract void clear();

  public ChartAnimator getAnimator() { return mAnimator; }
  public ViewPortHandler getViewPortHandler() { return mViewPortHandler; }
  public Legend getLegend() { return mLegend; }
  public Description getDescription() { return mDescription; }
  public DataRenderer getRenderer() { return mRenderer; }

  public void setRenderer(DataRenderer renderer) {
    mRenderer = renderer;
    if (renderer != null) renderer.initBuffers();
  }

  public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) { mSelectionListener = listener; }
  public boolean isHighlightPerTapEnabled() { return mHighlightPerTapEnabled; }
  public void setHighlightPerTapEnabled(boolean enabled) { mHighlightPerTapEnabled = enabled; }
  public boolean isHighlightPerDragEnabled() { return mHighlightPerDragEnabled; }
  public void setHighlightPerDragEnabled(boolean enabled) { mHighlightPerDragEnabled = enabled; }
  public float getExtraLeftOffset() { return mExtraLeftOffset; }
  public void setExtraLeftOffset(float dp) { mExtraLeftOffset = dp; }
  public float getExtraTopOffset() { return mExtraTopOffset; }
  public void setExtraTopOffset(float dp) { mExtraTopOffset = dp; }
  public float getExtraRightOffset() { return mExtraRightOffset; }
  public void setExtraRightOffset(float dp) { mExtraRightOffset = dp; }
  public float getExtraBottomOffset() { return mExtraBottomOffset; }
  public void setExtraBottomOffset(float dp) { mExtraBottomOffset = dp; }

  /** No timed animation: the y phase goes straight to 1 and the chart redraws. */
  public void animateY(int durationMillis) {
    mAnimator.animateY(durationMillis);
    invalidate();
  }

  public Highlight[] getHighlighted() { return mIndicesToHighlight; }

  public boolean valuesToHighlight() {
    return mIndicesToHighlight != null && mIndicesToHighlight.length > 0 && mIndicesToHighlight[0] != null;
  }

  /** Highlights h (null or an unknown entry clears) and, if asked, tells the listener. */
  public void highlightValue(Highlight h, boolean callListener) {
    Entry e = h == null ? null : getEntryForHighlight(h);
    if (e == null) h = null;
    mIndicesToHighlight = h == null ? null : new Highlight[] {h};
    if (callListener && mSelectionListener != null) {
      if (h == null) mSelectionListener.onNothingSelected(); else mSelectionListener.onValueSelected(e, h);
    }
    invalidate();
  }

  public void highlightValue(Highlight h) { highlightValue(h, false); }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    mViewPortHandler.setChartDimens(w, h);
    calculateOffsets();
    super.onSizeChanged(w, h, oldw, oldh);
  }

  /** A tap highlights the entry under it (or clears); with per-drag highlighting, so does a drag. */
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (!isEnabled() || isEmpty()) return super.onTouchEvent(event);
    float x = event.getX(), y = event.getY();
    float slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        mDownX = x;
        mDownY = y;
        mDragging = false;
        return true;
      case MotionEvent.ACTION_MOVE:
        if (!mDragging && Math.hypot(x - mDownX, y - mDownY) > slop) mDragging = true;
        if (mDragging && mHighlightPerDragEnabled) highlightIfChanged(getHighlightByTouchPoint(x, y));
        return true;
      case MotionEvent.ACTION_UP:
        if (!mDragging) {
          if (mHighlightPerTapEnabled) highlightValue(getHighlightByTouchPoint(x, y), true);
          performClick();
        }
        mDragging = false;
        return true;
      default:
        mDragging = false;
        return true;
    }
  }

  private void highlightIfChanged(Highlight h) {
    Highlight last = valuesToHighlight() ? mIndicesToHighlight[0] : null;
    if (h == null ? last != null : !h.equalTo(last)) highlightValue(h, true);
  }
}
