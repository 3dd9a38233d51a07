/*
 * Replaces MPAndroidChart's renderer selection for a CombinedChart, so bar data is drawn by
 * CustomBarChartRenderer while bubble, candle, line and scatter data keep the library's own
 * renderers. createRenderers rebuilds mRenderers from scratch by walking the chart's draw order.
 * Renderers are therefore added, and later drawn, in that order, and only for data kinds the chart
 * actually has. The chart is read through the weak reference mChart, so if it is gone the list
 * stays empty.
 */
package app.home.assets;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.renderer.BubbleChartRenderer;
import com.github.mikephil.charting.renderer.CandleStickChartRenderer;
import com.github.mikephil.charting.renderer.CombinedChartRenderer;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.renderer.ScatterChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public final class CustomCombinedChartRenderer extends CombinedChartRenderer {
    public CustomCombinedChartRenderer(final CombinedChart combinedChart, final ChartAnimator chartAnimator, final ViewPortHandler viewPortHandler) {
        super(combinedChart, chartAnimator, viewPortHandler);
    }

    @Override
    public void createRenderers() {
        // Clearing first keeps repeated calls, such as after data or the draw order changes, from
        // stacking duplicate renderers.
        this.mRenderers.clear();
        final CombinedChart combinedChart = (CombinedChart)this.mChart.get();
        if(combinedChart != null) {
            final CombinedChart.DrawOrder[] drawOrder = combinedChart.getDrawOrder();
            int i;
            int index = i = 0;
            // An empty draw order skips the loop entirely and leaves no renderers.
            if(drawOrder.length > 0) {
                do {
                    // i is the next index, and the loop repeats while i is below drawOrder.length.
                    // A five-entry order therefore visits indexes 0 to 4 once each.
                    i = index + 1;
                    final CombinedChart.DrawOrder drawOrder2 = drawOrder[index];
                    // Null entries in the order array are skipped without adding anything.
                    if(drawOrder2 != null) {
                        switch(drawOrder2) {
                            case BUBBLE: {
                                // A kind that is listed but has no data adds nothing. Take the
                                // order BAR, BUBBLE, LINE on a chart with only bar and line data:
                                // it gets two renderers, bar first and then line.
                                if(combinedChart.getBubbleData() != null) {
                                    this.mRenderers.add(new BubbleChartRenderer(combinedChart, this.mAnimator, this.mViewPortHandler));
                                    break;
                                }
                                break;
                            }
                            case CANDLE: {
                                if(combinedChart.getCandleData() != null) {
                                    this.mRenderers.add(new CandleStickChartRenderer(combinedChart, this.mAnimator, this.mViewPortHandler));
                                    break;
                                }
                                break;
                            }
                            case LINE: {
                                if(combinedChart.getLineData() != null) {
                                    this.mRenderers.add(new LineChartRenderer(combinedChart, this.mAnimator, this.mViewPortHandler));
                                    break;
                                }
                                break;
                            }
                            case SCATTER: {
                                if(combinedChart.getScatterData() != null) {
                                    this.mRenderers.add(new ScatterChartRenderer(combinedChart, this.mAnimator, this.mViewPortHandler));
                                    break;
                                }
                                break;
                            }
                            case BAR: {
                                if(combinedChart.getBarData() != null) {
                                    // Only the bar case swaps in a custom renderer; it takes the
                                    // same chart, animator and viewport handler as the stock
                                    // renderers.
                                    this.mRenderers.add(new CustomBarChartRenderer(combinedChart, this.mAnimator, this.mViewPortHandler));
                                    break;
                                }
                                break;
                            }
                        }
                    }
                    if(i < drawOrder.length) {
                        index = i;
                        continue;
                    }
                    break;
                } while(true);
                return;
            }
            return;
        }
    }
}
