package com.github.mikephil.charting.components;

import android.graphics.Color;

/**
 * Stand-in for com.github.mikephil.charting.components.ComponentBase (MPAndroidChart, not served by
 * this Maven Central): the settings every chart part shares (shown or not, text size in dp, text
 * colour, horizontal offset in dp). Only the members the app calls.
 */
public abstract class ComponentBase {

    private boolean enabled = true;
    private float xOffset = 5f;
    private float textSize = 10f;
    private int textColor = Color.BLACK;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public float getXOffset() {
        return xOffset;
    }

    public void setXOffset(float xOffset) {
        this.xOffset = xOffset;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }
}
