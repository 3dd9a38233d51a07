/*
 * Draws one bar data set for the chart library's bar renderer, giving selected bars rounded top
 * corners while their bottom corners stay square. Each call fills the set's BarBuffer with one
 * left, top, right, bottom quadruple per bar and converts those values to pixels. It then walks
 * the quadruples, drawing an optional full-height shadow and then the bar itself. With several
 * colors, the rounding is chosen per bar from its color, and the public cornerRadius field is
 * rewritten for each bar, so its value carries into later bars and later calls. With a single
 * color, the current cornerRadius is used unchanged.
 */
package app.home.assets;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import kotlin.collections.CollectionsKt;

public final class CustomBarChartRenderer extends BarChartRenderer {
  /**
   * Radius in pixels for the rounded corners, where zero selects plain rectangles. Both the shadow
   * and the bar read it, and the multi-color loop overwrites it with 13 or 0 for each bar.
   */
  public float cornerRadius = 13f;
  /**
   * Pixel bottom of the last bar drawn by the multi-color loop; the single-color path leaves it
   * untouched.
   */
  public float lastBarBottom;

  public CustomBarChartRenderer(
      BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
    super(chart, animator, viewPortHandler);
  }

  @Override
  public void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {
    Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());

    mShadowPaint.setColor(dataSet.getBarShadowColor());

    float phaseX = mAnimator.getPhaseX();
    float phaseY = mAnimator.getPhaseY();

    // There is one buffer per data set, indexed like the data set. The settings below must be
    // applied before feed, because feed computes the rectangles from them.
    BarBuffer buffer = mBarBuffers[index];
    buffer.setPhases(phaseX, phaseY);
    buffer.setDataSet(index);
    buffer.setBarWidth(mChart.getBarData().getBarWidth());
    buffer.setInverted(mChart.isInverted(dataSet.getAxisDependency()));

    buffer.feed(dataSet);
    // Converts the value-space coordinates in place, so every later read of buffer.buffer is in
    // screen pixels.
    trans.pointValuesToPixel(buffer.buffer);

    if (dataSet.getColors().size() > 1) {
      int j = 0;
      // buffer.size() counts floats, so j advances by four per bar and j / 4 is the bar index; for
      // example, j = 8 is the third bar, colored by getColor(2).
      while (j < buffer.size()) {
        // Skips bars whose right edge lies left of the content area.
        if (!mViewPortHandler.isInBoundsLeft(buffer.buffer[j + 2])) {
          j += 4;
          continue;
        }

        // Stops at the first bar whose left edge lies past the right of the content area, so no
        // later bar is drawn.
        if (!mViewPortHandler.isInBoundsRight(buffer.buffer[j])) break;

        if (mChart.isDrawBarShadowEnabled()) {
          if (cornerRadius > 0) {
            RectF rect =
                new RectF(
                    buffer.buffer[j],
                    mViewPortHandler.contentTop(),
                    buffer.buffer[j + 2],
                    mViewPortHandler.contentBottom());
            // The shadow spans the full content height and rounds all four corners.
            c.drawRoundRect(rect, cornerRadius, cornerRadius, mShadowPaint);
          } else {
            c.drawRect(
                buffer.buffer[j],
                mViewPortHandler.contentTop(),
                buffer.buffer[j + 2],
                mViewPortHandler.contentBottom(),
                mShadowPaint);
          }
        }

        mRenderPaint.setColor(dataSet.getColor(j / 4));
        int color = dataSet.getColor(j / 4);
        // Only bars in the last two colors of the set get rounded top corners
        boolean roundedBar =
            Integer.valueOf(color).equals(CollectionsKt.last(dataSet.getColors()))
                || Integer.valueOf(color).equals(dataSet.getColors().get(dataSet.getColors().size() - 2));
        // For colors [A, B, C], a bar colored B or C gets 13 and a bar colored A gets 0; with
        // exactly two colors, every bar qualifies. The size check on this branch keeps the size -
        // 2 index at zero or more.
        cornerRadius = roundedBar ? 13f : 0f;

        if (cornerRadius > 0) {
          // The eight radii are x/y pairs for top-left, top-right, bottom-right and bottom-left,
          // so only the top corners are rounded.
          float[] radii =
              new float[] {
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                0f,
                0f,
                0f,
                0f
              };
          Path path = new Path();
          path.addRoundRect(
              new RectF(
                  buffer.buffer[j],
                  buffer.buffer[j + 1],
                  buffer.buffer[j + 2],
                  buffer.buffer[j + 3]),
              radii,
              Path.Direction.CW);
          c.drawPath(path, mRenderPaint);
        } else {
          c.drawRect(
              buffer.buffer[j],
              buffer.buffer[j + 1],
              buffer.buffer[j + 2],
              buffer.buffer[j + 3],
              mRenderPaint);
        }

        lastBarBottom = buffer.buffer[j + 3];
        j += 4;
      }
    } else {
      // With a single color the paint is set once for every bar, and cornerRadius keeps whatever
      // value it had, including one left by an earlier multi-color call.
      mRenderPaint.setColor(dataSet.getColor());

      // Uses the same left-skip and right-stop bounds rules as the multi-color loop.
      for (int j = 0; j < buffer.size(); j += 4) {
        if (!mViewPortHandler.isInBoundsLeft(buffer.buffer[j + 2])) {
          continue;
        }

        if (!mViewPortHandler.isInBoundsRight(buffer.buffer[j])) break;

        if (mChart.isDrawBarShadowEnabled()) {
          if (cornerRadius > 0) {
            RectF rect =
                new RectF(
                    buffer.buffer[j],
                    mViewPortHandler.contentTop(),
                    buffer.buffer[j + 2],
                    mViewPortHandler.contentBottom());
            c.drawRoundRect(rect, cornerRadius, cornerRadius, mShadowPaint);
          } else {
            c.drawRect(
                buffer.buffer[j],
                mViewPortHandler.contentTop(),
                buffer.buffer[j + 2],
                mViewPortHandler.contentBottom(),
                mShadowPaint);
          }
        }

        if (cornerRadius > 0) {
          float[] radii =
              new float[] {
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                0f,
                0f,
                0f,
                0f
              };
          Path path = new Path();
          path.addRoundRect(
              new RectF(
                  buffer.buffer[j],
                  buffer.buffer[j + 1],
                  buffer.buffer[j + 2],
                  buffer.buffer[j + 3]),
              radii,
              Path.Direction.CW);
          c.drawPath(path, mRenderPaint);
        } else {
          c.drawRect(
              buffer.buffer[j],
              buffer.buffer[j + 1],
              buffer.buffer[j + 2],
              buffer.buffer[j + 3],
              mRenderPaint);
        }
      }
    }
  }
}
