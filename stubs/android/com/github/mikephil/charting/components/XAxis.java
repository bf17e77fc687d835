package com.github.mikephil.charting.components;

/**
 * Stand-in for com.github.mikephil.charting.components.XAxis (MPAndroidChart, not served by this
 * Maven Central): the horizontal axis. The app puts its labels at the top, the only position here.
 */
public class XAxis extends AxisBase {

    public enum XAxisPosition {
        TOP
    }

    private XAxisPosition position = XAxisPosition.TOP;

    public XAxisPosition getPosition() {
        return position;
    }

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }
}
