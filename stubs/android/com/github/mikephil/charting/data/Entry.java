package com.github.mikephil.charting.data;

/**
 * Stand-in for com.github.mikephil.charting.data.Entry (MPAndroidChart, not served by this Maven
 * Central): one point of a line, x and y. The fields keep the names x and y, so Gson writes and
 * reads an entry as {"x":..,"y":..} (the app passes a graph to the edit screen as JSON).
 */
public class Entry {

    private float x;
    private float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
