// Stand-in for the MPAndroidChart library, covering only what the app calls.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.ViewPortHandler;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds one renderer per kind of data the chart has, in the chart's draw order, and draws them in
 * list order (later ones on top).
 */
public class CombinedChartRenderer extends DataRenderer {
  protected List<DataRenderer> mRenderers = new ArrayList<>(5);
  protected WeakReference<Chart> mChart;

  public CombinedChartRenderer(CombinedChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
    super(animator, viewPortHandler);
    mChart = new WeakReference<Chart>(chart);
    createRenderers();
  }

  /** Rebuilds mRenderers from the chart's draw order, skipping kinds without data. */
  public void createRenderers() {
    mRenderers.clear();
    CombinedChart chart = (CombinedChart) mChart.get();
    if (chart == null) return;
    for (CombinedChart.DrawOrder order : chart.getDrawOrder()) {
      if (order == null) continue;
      switch (order) {
        case BAR:
          if (chart.getBarData() != null) mRenderers.add(new BarChartRenderer(chart, mAnimator, mViewPortHandler));
          break;
        case BUBBLE:
          if (chart.getBubbleData() != null) mRenderers.add(new BubbleChartRenderer(chart, mAnimator, mViewPortHandler));
          break;
        case CANDLE:
          if (chart.getCandleData() != null) mRenderers.add(new CandleStickChartRenderer(chart, mAnimator, mViewPortHandler));
          break;
        case LINE:
          if (chart.getLineData() != null) mRenderers.add(new LineChartRenderer(chart, mAnimator, mViewPortHandler));
          break;
        case SCATTER:
          if (chart.getScatterData() != null) mRenderers.add(new ScatterChartRenderer(chart, mAnimator, mViewPortHandler));
          break;
      }
    }
  }

  @Override
  public void initBuffers() {
    for (DataRenderer r : mRenderers) r.initBuffers();
  }

  @Override
  public void drawData(Canvas c) {
    for (DataRenderer r : mRenderers) r.drawData(c);
  }

  @Override
  public void drawExtras(Canvas c) {
    for (DataRenderer r : mRenderers) r.drawExtras(c);
  }

  /** Hands each renderer the highlights that point into its own data. */
  @Override
  public void drawHighlighted(Canvas c, Highlight[] indices) {
    CombinedChart chart = (CombinedChart) mChart.get();
    if (chart == null || indices == null) return;
    CombinedData data = chart.getData();
    if (data == null) return;
    for (DataRenderer r : mRenderers) {
      // Only bar and line renderers get highlights here, whereas the library also routes
      // highlights to its candle, scatter and bubble renderers.
      ChartData<?> own = r instanceof BarChartRenderer ? chart.getBarData()
          : r instanceof LineChartRenderer ? chart.getLineData() : null;
      int dataIndex = own == null ? -1 : data.getDataIndex(own);
      List<Highlight> mine = new ArrayList<>();
      // The library also passes a highlight whose data index is -1 to every renderer, but this
      // stub drops such highlights.
      for (Highlight h : indices) if (h != null && h.getDataIndex() == dataIndex && dataIndex >= 0) mine.add(h);
      if (!mine.isEmpty()) r.drawHighlighted(c, mine.toArray(new Highlight[0]));
    }
  }
}
