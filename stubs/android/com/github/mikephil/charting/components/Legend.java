// Stand-in for the MPAndroidChart library, covering only what the app calls.
package com.github.mikephil.charting.components;

/** Legend settings. This stand-in keeps them but draws no legend. */
public class Legend extends ComponentBase {}
