package com.github.mikephil.charting.components;

/**
 * Stand-in for com.github.mikephil.charting.components.Description (MPAndroidChart, not served by
 * this Maven Central): the chart's caption. The app only switches it off and sets its size, so it
 * holds no text.
 */
public class Description extends ComponentBase {
}
