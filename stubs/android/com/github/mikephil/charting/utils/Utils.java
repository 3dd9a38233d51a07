// Stand-in for the MPAndroidChart library, covering only what the app calls.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;
import java.text.DecimalFormat;

/** Small helpers: dp to pixels, and number formatting for labels and values. */
public final class Utils {
  private Utils() {}

  public static float convertDpToPixel(float dp) {
    return dp * Resources.getSystem().getDisplayMetrics().density;
  }

  public static String formatNumber(float value) {
    return new DecimalFormat("#.##").format(value);
  }
}
