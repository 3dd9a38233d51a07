// Stand-in for the MPAndroidChart library, covering only what the app calls.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Draws line data: straight segments between the points, circles on top. */
public class LineChartRenderer extends DataRenderer {
  protected LineDataProvider mChart;

  public LineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
    super(animator, viewPortHandler);
    mChart = chart;
  }

  @Override
  public void initBuffers() {}

  /** The pixel positions of the first phaseX share of the set's entries, y scaled by phaseY. */
  protected float[] pixels(ILineDataSet set) {
    int count = (int) Math.ceil(set.getEntryCount() * mAnimator.getPhaseX());
    float[] pts = new float[count * 2];
    for (int i = 0; i < count; i++) {
      Entry e = set.getEntryForIndex(i);
      pts[2 * i] = e.getX();
      pts[2 * i + 1] = e.getY() * mAnimator.getPhaseY();
    }
    mChart.getTransformer(set.getAxisDependency()).pointValuesToPixel(pts);
    return pts;
  }

  @Override
  public void drawData(Canvas c) {
    LineData data = mChart.getLineData();
    if (data == null) return;
    for (ILineDataSet set : data.getDataSets()) {
      if (set.isVisible() && set.getEntryCount() > 0) drawDataSet(c, set);
    }
  }

  protected void drawDataSet(Canvas c, ILineDataSet set) {
    float[] pts = pixels(set);
    if (pts.length < 4) return;
    Path path = new Path();
    path.moveTo(pts[0], pts[1]);
    for (int i = 2; i < pts.length; i += 2) path.lineTo(pts[i], pts[i + 1]);
    mRenderPaint.setStyle(Paint.Style.STROKE);
    mRenderPaint.setStrokeWidth(Utils.convertDpToPixel(set.getLineWidth()));
    mRenderPaint.setColor(set.getColor());
    c.drawPath(path, mRenderPaint);
    mRenderPaint.setStyle(Paint.Style.FILL);
  }

  /** Circles, with an optional hole, on every point of the sets that draw them. */
  @Override
  public void drawExtras(Canvas c) {
    LineData data = mChart.getLineData();
    if (data == null) return;
    mRenderPaint.setStyle(Paint.Style.FILL);
    for (ILineDataSet set : data.getDataSets()) {
      if (!set.isVisible() || !set.isDrawCirclesEnabled()) continue;
      float radius = Utils.convertDpToPixel(set.getCircleRadius());
      float hole = Utils.convertDpToPixel(set.getCircleHoleRadius());
      float[] pts = pixels(set);
      for (int i = 0; i < pts.length; i += 2) {
        if (!mViewPortHandler.isInBounds(pts[i], pts[i + 1])) continue;
        mRenderPaint.setColor(set.getCircleColor(i / 2));
        c.drawCircle(pts[i], pts[i + 1], radius, mRenderPaint);
        if (set.isDrawCircleHoleEnabled() && hole < radius) {
          mRenderPaint.setColor(set.getCircleHoleColor());
          c.drawCircle(pts[i], pts[i + 1], hole, mRenderPaint);
        }
      }
    }
  }

  /** Line highlights are not drawn by this stand-in (the app highlights bars only). */
  @Override
  public void drawHighlighted(Canvas c, Highlight[] indices) {}
}
