package com.github.mikephil.charting.components;

/**
 * Stand-in for com.github.mikephil.charting.components.YAxis (MPAndroidChart, not served by this
 * Maven Central): a vertical axis of the chart (the left one or the right one). Labels are drawn
 * outside the plot area, the only position the app uses.
 */
public class YAxis extends AxisBase {

    /** Which vertical axis a data set is scaled against. */
    public enum AxisDependency {
        LEFT
    }

    public enum YAxisLabelPosition {
        OUTSIDE_CHART
    }

    private YAxisLabelPosition position = YAxisLabelPosition.OUTSIDE_CHART;

    public YAxisLabelPosition getPosition() {
        return position;
    }

    public void setPosition(YAxisLabelPosition position) {
        this.position = position;
    }
}
