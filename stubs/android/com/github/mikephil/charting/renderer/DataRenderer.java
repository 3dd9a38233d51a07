// Stand-in for the MPAndroidChart library, covering only what the app calls.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Draws one kind of data onto the chart's canvas. (Value texts are not drawn by this stand-in.) */
public abstract class DataRenderer {
  protected ChartAnimator mAnimator;
  protected ViewPortHandler mViewPortHandler;
  protected Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  protected Paint mHighlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

  public DataRenderer(ChartAnimator animator, ViewPortHandler viewPortHandler) {
    mAnimator = animator;
    mViewPortHandler = viewPortHandler;
    mRenderPaint.setStyle(Paint.Style.FILL);
  }

  /** Prepares per-data-set buffers; called when the data changes. */
  public abstract void initBuffers();

  public abstract void drawData(Canvas c);

  /** Drawn after all data and highlights, e.g. line circles. */
  public abstract void drawExtras(Canvas c);

  public abstract void drawHighlighted(Canvas c, Highlight[] indices);
}
