package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

/**
 * Stand-in for com.github.mikephil.charting.formatter.ValueFormatter (MPAndroidChart, not served by
 * this Maven Central): turns an axis value into the label the chart draws. Only the method the app
 * overrides is here; without an override the value is shown as a number.
 */
public abstract class ValueFormatter {

    public String getAxisLabel(float value, AxisBase axis) {
        return String.valueOf(value);
    }
}
