// Stand-in for the MPAndroidChart library, covering only what the app calls.
package com.github.mikephil.charting.components;

/** A text drawn in the bottom right corner of the chart when enabled and not empty. */
public class Description extends ComponentBase {
  private String mText = "";

  public String getText() { return mText; }
  public void setText(String text) { mText = text == null ? "" : text; }
}
