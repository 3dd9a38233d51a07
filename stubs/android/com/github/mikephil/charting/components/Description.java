// Stand-in for the MPAndroidChart library, covering only what the app calls.
package com.github.mikephil.charting.components;

/** Description settings. This stand-in keeps them but draws no description. */
public class Description extends ComponentBase {
  private String mText = "";

  public String getText() { return mText; }
  public void setText(String text) { mText = text == null ? "" : text; }
}
