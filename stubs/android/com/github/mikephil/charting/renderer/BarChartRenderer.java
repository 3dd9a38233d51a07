// Stand-in for the MPAndroidChart library, covering only what the app calls.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Draws bar data: drawDataSet once per visible set, each through its own BarBuffer. */
public class BarChartRenderer extends DataRenderer {
  protected BarDataProvider mChart;
  protected BarBuffer[] mBarBuffers;
  protected Paint mShadowPaint;
  protected RectF mBarRect = new RectF();

  public BarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
    super(animator, viewPortHandler);
    mChart = chart;
    mShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  }

  @Override
  public void initBuffers() {
    BarData data = mChart.getBarData();
    int count = data == null ? 0 : data.getDataSetCount();
    mBarBuffers = new BarBuffer[count];
    for (int i = 0; i < count; i++) {
      IBarDataSet set = data.getDataSetByIndex(i);
      mBarBuffers[i] = new BarBuffer(set.getEntryCount() * set.getStackSize() * 4);
    }
  }

  @Override
  public void drawData(Canvas c) {
    BarData data = mChart.getBarData();
    if (data == null) return;
    // The library rebuilds bar buffers only when the chart calls initBuffers after a data change,
    // but this stub also rebuilds them here whenever the buffer count no longer matches the set
    // count.
    if (mBarBuffers == null || mBarBuffers.length != data.getDataSetCount()) initBuffers();
    for (int i = 0; i < data.getDataSetCount(); i++) {
      IBarDataSet set = data.getDataSetByIndex(i);
      if (set.isVisible() && set.getEntryCount() > 0) drawDataSet(c, set, i);
    }
  }

  /** Draws the bars of one set; with several colours, segment n of the buffer takes colour n. */
  public void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {
    Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
    mShadowPaint.setColor(dataSet.getBarShadowColor());
    BarBuffer buffer = mBarBuffers[index];
    buffer.setPhases(mAnimator.getPhaseX(), mAnimator.getPhaseY());
    buffer.setDataSet(index);
    buffer.setBarWidth(mChart.getBarData().getBarWidth());
    buffer.setInverted(mChart.isInverted(dataSet.getAxisDependency()));
    buffer.feed(dataSet);
    trans.pointValuesToPixel(buffer.buffer);

    boolean singleColor = dataSet.getColors().size() == 1;
    if (singleColor) mRenderPaint.setColor(dataSet.getColor());
    for (int j = 0; j < buffer.size(); j += 4) {
      float[] b = buffer.buffer;
      if (!mViewPortHandler.isInBoundsLeft(b[j + 2])) continue;
      if (!mViewPortHandler.isInBoundsRight(b[j])) break;
      if (mChart.isDrawBarShadowEnabled()) {
        c.drawRect(b[j], mViewPortHandler.contentTop(), b[j + 2], mViewPortHandler.contentBottom(), mShadowPaint);
      }
      if (!singleColor) mRenderPaint.setColor(dataSet.getColor(j / 4));
      c.drawRect(b[j], b[j + 1], b[j + 2], b[j + 3], mRenderPaint);
    }
  }

  @Override
  public void drawExtras(Canvas c) {}

  /** Paints the highlighted bar, or only its stack segment, in the set's highlight colour and alpha. */
  @Override
  public void drawHighlighted(Canvas c, Highlight[] indices) {
    BarData data = mChart.getBarData();
    if (data == null || indices == null) return;
    for (Highlight h : indices) {
      IBarDataSet set = data.getDataSetByIndex(h.getDataSetIndex());
      if (set == null || !set.isHighlightEnabled()) continue;
      BarEntry e = set.getEntryForXValue(h.getX());
      if (e == null) continue;
      float[] ranges = e.getRanges();
      int s = h.getStackIndex();
      boolean segment = e.isStacked() && s >= 0 && s * 2 + 1 < ranges.length && !mChart.isHighlightFullBarEnabled();
      float low = segment ? ranges[s * 2] : e.getExtent()[0], high = segment ? ranges[s * 2 + 1] : e.getExtent()[1];
      float half = data.getBarWidth() / 2f, phaseY = mAnimator.getPhaseY();
      float[] p = {e.getX() - half, high * phaseY, e.getX() + half, low * phaseY};
      mChart.getTransformer(set.getAxisDependency()).pointValuesToPixel(p);
      mBarRect.set(Math.min(p[0], p[2]), Math.min(p[1], p[3]), Math.max(p[0], p[2]), Math.max(p[1], p[3]));
      int color = set.getHighLightColor();
      mHighlightPaint.setColor(Color.argb(set.getHighLightAlpha(), Color.red(color), Color.green(color), Color.blue(color)));
      c.drawRect(mBarRect, mHighlightPaint);
    }
  }
}
