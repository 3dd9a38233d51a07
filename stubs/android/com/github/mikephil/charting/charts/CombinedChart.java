// Stand-in for the MPAndroidChart library, covering only what the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.BubbleData;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.dataprovider.BubbleDataProvider;
import com.github.mikephil.charting.interfaces.dataprovider.CandleDataProvider;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.dataprovider.ScatterDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.renderer.CombinedChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import java.util.List;

/**
 * Bars and lines (and, in name only, bubbles, candles and scatter points) over one x axis and two
 * y axes. No zooming or scrolling: the whole x and y range is shown.
 */
public class CombinedChart extends Chart
    implements BarDataProvider, LineDataProvider, BubbleDataProvider, CandleDataProvider, ScatterDataProvider {

  /** The order the kinds of data are drawn in; later ones are drawn on top. */
  public enum DrawOrder { BAR, BUBBLE, LINE, CANDLE, SCATTER }

  protected CombinedData mData;
  protected DrawOrder[] mDrawOrder = {DrawOrder.BAR, DrawOrder.BUBBLE, DrawOrder.LINE, DrawOrder.CANDLE, DrawOrder.SCATTER};
  protected final XAxis mXAxis = new XAxis();
  protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
  protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
  protected final Transformer mLeftAxisTransformer = new Transformer(mViewPortHandler);
  protected final Transformer mRightAxisTransformer = new Transformer(mViewPortHandler);
  protected boolean mDrawBarShadow = false;
  protected boolean mHighlightFullBarEnabled = false;
  protected boolean mPinchZoomEnabled = false;
  protected boolean mScaleEnabled = true;
  protected boolean mDrawGridBackground = false;
  protected boolean mCustomViewPortEnabled = false;
  protected float[] mCustomOffsets = new float[4];
  protected final Paint mGridBackgroundPaint = new Paint();
  protected final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

  public CombinedChart(Context context) {
    super(context);
    init();
  }

  public CombinedChart(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public CombinedChart(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }

  private void init() {
    mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
    mLinePaint.setStyle(Paint.Style.STROKE);
    mRenderer = new CombinedChartRenderer(this, mAnimator, mViewPortHandler);
    setWillNotDraw(false);
  }

  // ---- data ----

  public CombinedData getData() { return mData; }

  public void setData(CombinedData data) {
    mData = data;
    mIndicesToHighlight = null;
    if (data != null) data.notifyDataChanged();
    rebuildRenderers();
    calcMinMax();
    invalidate();
  }

  @Override
  public void clear() {
    mData = null;
    mIndicesToHighlight = null;
    rebuildRenderers();
    invalidate();
  }

  /** After the data's entries or sets changed: recomputes the ranges and rebuilds the renderers. */
  public void notifyDataSetChanged() {
    if (mData == null) return;
    mData.notifyDataChanged();
    rebuildRenderers();
    calcMinMax();
    calculateOffsets();
  }

  private void rebuildRenderers() {
    if (mRenderer instanceof CombinedChartRenderer) ((CombinedChartRenderer) mRenderer).createRenderers();
    if (mRenderer != null) mRenderer.initBuffers();
  }

  @Override
  public boolean isEmpty() { return mData == null || mData.getEntryCount() <= 0; }

  @Override public BarData getBarData() { return mData == null ? null : mData.getBarData(); }
  @Override public LineData getLineData() { return mData == null ? null : mData.getLineData(); }
  @Override public BubbleData getBubbleData() { return mData == null ? null : mData.getBubbleData(); }
  @Override public CandleData getCandleData() { return mData == null ? null : mData.getCandleData(); }
  @Override public ScatterData getScatterData() { return mData == null ? null : mData.getScatterData(); }

  @Override
  public Entry getEntryForHighlight(Highlight h) { return mData == null ? null : mData.getEntryForHighlight(h); }

  /** Axis ranges: what the app set, else the data's (x padded by half a bar, y including 0 for bars). */
  protected void calcMinMax() {
    if (mData == null) return;
    BarData bars = mData.getBarData();
    float pad = bars != null && bars.getEntryCount() > 0 ? bars.getBarWidth() / 2f : 0f;
    mXAxis.calculate(mData.getXMin() - pad, mData.getXMax() + pad);
    for (YAxis axis : new YAxis[] {mAxisLeft, mAxisRight}) {
      float min = mData.getYMin(axis.getAxisDependency()), max = mData.getYMax(axis.getAxisDependency());
      if (pad > 0f) {
        min = Math.min(min, 0f);
        max = Math.max(max, 0f);
      }
      axis.calculate(min, max);
    }
  }

  // ---- settings ----

  public DrawOrder[] getDrawOrder() { return mDrawOrder; }

  public void setDrawOrder(DrawOrder[] order) {
    if (order != null && order.length > 0) mDrawOrder = order;
  }

  public XAxis getXAxis() { return mXAxis; }
  public YAxis getAxisLeft() { return mAxisLeft; }
  public YAxis getAxisRight() { return mAxisRight; }
  public YAxis getAxis(YAxis.AxisDependency axis) { return axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight; }

  @Override
  public Transformer getTransformer(YAxis.AxisDependency axis) {
    return axis == YAxis.AxisDependency.LEFT ? mLeftAxisTransformer : mRightAxisTransformer;
  }

  @Override public boolean isInverted(YAxis.AxisDependency axis) { return getAxis(axis).isInverted(); }
  @Override public boolean isDrawBarShadowEnabled() { return mDrawBarShadow; }
  public void setDrawBarShadow(boolean enabled) { mDrawBarShadow = enabled; }
  @Override public boolean isHighlightFullBarEnabled() { return mHighlightFullBarEnabled; }
  public void setHighlightFullBarEnabled(boolean enabled) { mHighlightFullBarEnabled = enabled; }
  /** Kept only: this stand-in does not zoom. */
  public boolean isPinchZoomEnabled() { return mPinchZoomEnabled; }
  public void setPinchZoom(boolean enabled) { mPinchZoomEnabled = enabled; }
  /** Kept only: this stand-in does not zoom. */
  public boolean isScaleEnabled() { return mScaleEnabled; }
  public void setScaleEnabled(boolean enabled) { mScaleEnabled = enabled; }
  public void setDrawGridBackground(boolean enabled) { mDrawGridBackground = enabled; }

  /** Fixed offsets (pixels) of the content from the view's edges, instead of computed ones. */
  public void setViewPortOffsets(float left, float top, float right, float bottom) {
    mCustomViewPortEnabled = true;
    mCustomOffsets = new float[] {left, top, right, bottom};
    calculateOffsets();
    invalidate();
  }

  // ---- layout and drawing ----

  /** The content rectangle: the view minus the fixed offsets, or minus the extra offsets (dp). */
  @Override
  protected void calculateOffsets() {
    if (mCustomViewPortEnabled) {
      mViewPortHandler.restrainViewPort(mCustomOffsets[0], mCustomOffsets[1], mCustomOffsets[2], mCustomOffsets[3]);
    } else {
      mViewPortHandler.restrainViewPort(Utils.convertDpToPixel(mExtraLeftOffset), Utils.convertDpToPixel(mExtraTopOffset),
          Utils.convertDpToPixel(mExtraRightOffset), Utils.convertDpToPixel(mExtraBottomOffset));
    }
  }

  protected void prepareTransformers() {
    mLeftAxisTransformer.prepare(mXAxis.getAxisMinimum(), mXAxis.getAxisMaximum(),
        mAxisLeft.getAxisMinimum(), mAxisLeft.getAxisMaximum(), mAxisLeft.isInverted());
    mRightAxisTransformer.prepare(mXAxis.getAxisMinimum(), mXAxis.getAxisMaximum(),
        mAxisRight.getAxisMinimum(), mAxisRight.getAxisMaximum(), mAxisRight.isInverted());
  }

  /** Grid background, the data in draw order, axis lines, highlights, then extras (line circles). */
  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (mData == null || mRenderer == null) return;
    calculateOffsets();
    prepareTransformers();
    if (mDrawGridBackground) canvas.drawRect(mViewPortHandler.getContentRect(), mGridBackgroundPaint);
    mRenderer.drawData(canvas);
    drawAxisLines(canvas);
    if (valuesToHighlight()) mRenderer.drawHighlighted(canvas, mIndicesToHighlight);
    mRenderer.drawExtras(canvas);
  }

  /** Axis lines along the content edges. (Axis labels, grid lines and the description are not drawn.) */
  protected void drawAxisLines(Canvas c) {
    float l = mViewPortHandler.contentLeft(), t = mViewPortHandler.contentTop();
    float r = mViewPortHandler.contentRight(), b = mViewPortHandler.contentBottom();
    if (mXAxis.isEnabled() && mXAxis.isDrawAxisLineEnabled()) {
      XAxis.XAxisPosition p = mXAxis.getPosition();
      boolean top = p == XAxis.XAxisPosition.TOP || p == XAxis.XAxisPosition.TOP_INSIDE || p == XAxis.XAxisPosition.BOTH_SIDED;
      if (top) line(c, l, t, r, t, mXAxis);
      if (!top || p == XAxis.XAxisPosition.BOTH_SIDED) line(c, l, b, r, b, mXAxis);
    }
    if (mAxisLeft.isEnabled() && mAxisLeft.isDrawAxisLineEnabled()) line(c, l, t, l, b, mAxisLeft);
    if (mAxisRight.isEnabled() && mAxisRight.isDrawAxisLineEnabled()) line(c, r, t, r, b, mAxisRight);
  }

  private void line(Canvas c, float x0, float y0, float x1, float y1, AxisBase axis) {
    mLinePaint.setColor(axis.getAxisLineColor());
    mLinePaint.setStrokeWidth(Utils.convertDpToPixel(axis.getAxisLineWidth()));
    c.drawLine(x0, y0, x1, y1, mLinePaint);
  }

  // ---- touch ----

  /**
   * The entry nearest the touch among the sets that allow highlighting: a bar when the touch is
   * within its width (and, for a stacked bar, the segment at the touch height), a line point when
   * the touch is within 20dp of it. Null off the data.
   */
  @Override
  public Highlight getHighlightByTouchPoint(float x, float y) {
    if (mData == null || !mViewPortHandler.isInBounds(x, y)) return null;
    prepareTransformers();
    List<ChartData<?>> all = mData.getAllData();
    float lineRadius = Utils.convertDpToPixel(20f);
    Highlight best = null;
    float bestScore = Float.MAX_VALUE;
    for (int di = 0; di < all.size(); di++) {
      ChartData<?> data = all.get(di);
      for (int si = 0; si < data.getDataSetCount(); si++) {
        IDataSet<? extends Entry> set = data.getDataSetByIndex(si);
        if (!set.isVisible() || !set.isHighlightEnabled()) continue;
        Transformer t = getTransformer(set.getAxisDependency());
        for (int ei = 0; ei < set.getEntryCount(); ei++) {
          Entry e = set.getEntryForIndex(ei);
          float score;
          int stack = -1;
          if (data instanceof BarData) {
            float half = ((BarData) data).getBarWidth() / 2f;
            float[] p = {e.getX() - half, 0f, e.getX() + half, 0f};
            t.pointValuesToPixel(p);
            if (x < Math.min(p[0], p[2]) || x > Math.max(p[0], p[2])) continue;
            score = Math.abs((p[0] + p[2]) / 2f - x);
            if (e instanceof BarEntry && ((BarEntry) e).isStacked() && !mHighlightFullBarEnabled) {
              stack = stackIndexAt((BarEntry) e, t, y);
            }
          } else {
            float[] p = {e.getX(), e.getY() * mAnimator.getPhaseY()};
            t.pointValuesToPixel(p);
            score = (float) Math.hypot(p[0] - x, p[1] - y);
            if (score > lineRadius) continue;
          }
          if (score < bestScore) {
            bestScore = score;
            best = new Highlight(e.getX(), e.getY(), si, stack);
            best.setDataIndex(di);
          }
        }
      }
    }
    return best;
  }

  /** The stack segment containing the touch height, or the nearest one. */
  private int stackIndexAt(BarEntry e, Transformer t, float y) {
    float[] v = {0f, y};
    t.pixelsToValue(v);
    float value = v[1] / Math.max(mAnimator.getPhaseY(), 1e-6f);
    float[] ranges = e.getRanges();
    int best = 0;
    float bestDist = Float.MAX_VALUE;
    for (int k = 0; k < ranges.length / 2; k++) {
      float lo = ranges[2 * k], hi = ranges[2 * k + 1];
      float dist = value < lo ? lo - value : value > hi ? value - hi : 0f;
      if (dist < bestDist) {
        bestDist = dist;
        best = k;
      }
    }
    return best;
  }
}
