// Stand-in for the MPAndroidChart library, covering only what the app calls.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BubbleDataProvider;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** The app never has bubble data, so this renderer draws nothing. */
public class BubbleChartRenderer extends DataRenderer {
  protected BubbleDataProvider mChart;

  public BubbleChartRenderer(BubbleDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
    super(animator, viewPortHandler);
    mChart = chart;
  }

  @Override public void initBuffers() {}
  @Override public void drawData(Canvas c) {}
  @Override public void drawExtras(Canvas c) {}
  @Override public void drawHighlighted(Canvas c, Highlight[] indices) {}
}
