// Stand-in for the MPAndroidChart library, covering only what the app calls.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.BubbleData;

/** What a bubble renderer asks of its chart. */
public interface BubbleDataProvider {
  BubbleData getBubbleData();
}
