/*
 * Draws the held LineData itself in onDraw, from axis ranges, fixed dp margins and padding. Being
 * a plain View with no touch handling, it only stores the double-tap flag, which zooms nothing,
 * unlike MPAndroidChart.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

/**
 * Stand-in for com.github.mikephil.charting.charts.LineChart (MPAndroidChart, not served by this
 * Maven Central): a plain View that holds the LineData it was given (getData() returns what is
 * shown) and draws it simply: x labels along the top, left-axis labels on the left, each data set
 * as a straight or stepped line in its colour and width, with circles and value texts when the
 * set asks for them. No touch, zoom, animation or legend. Only the members the app calls.
 */
public class LineChart extends View {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Description description = new Description();
    private LineData data;
    private boolean doubleTapToZoomEnabled = true;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint();

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Description getDescription() {
        return description;
    }

    public LineData getData() {
        return data;
    }

    /** Holds the data; like the library, the caller calls invalidate() to redraw. */
    public void setData(LineData data) {
        this.data = data;
    }

    public boolean isDoubleTapToZoomEnabled() {
        return doubleTapToZoomEnabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        this.doubleTapToZoomEnabled = enabled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Null data draws nothing here, unlike MPAndroidChart, which draws its no-data text.
        if (data == null) return;
        float density = getResources().getDisplayMetrics().density;

        // Data ends, used for every axis end that was not set.
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (minX > maxX) {
            minX = 0f; maxX = 1f; minY = 0f; maxY = 1f;
        }
        float[] xr = xAxis.range(minX, maxX);
        float[] yr = axisLeft.range(minY, maxY);

        float left = getPaddingLeft() + (axisLeft.isEnabled() ? 36f * density : 4f * density);
        float right = getWidth() - getPaddingRight() - (axisRight.isEnabled() ? 36f * density : 4f * density);
        float top = getPaddingTop() + (xAxis.isEnabled() ? (xAxis.getTextSize() + 6f) * density : 4f * density);
        float bottom = getHeight() - getPaddingBottom() - 4f * density;
        if (right <= left || bottom <= top) return;

        gridPaint.setColor(Color.LTGRAY);
        gridPaint.setStrokeWidth(1f);
        textPaint.setTextAlign(Paint.Align.CENTER);

        // X axis: labelCount labels spread over the range, on whole steps when granularity is on.
        if (xAxis.isEnabled() && xAxis.getLabelCount() > 0) {
            textPaint.setColor(xAxis.getTextColor());
            textPaint.setTextSize(xAxis.getTextSize() * density);
            int count = xAxis.getLabelCount();
            float interval = count > 1 ? (xr[1] - xr[0]) / (count - 1) : 0f;
            if (xAxis.isGranularityEnabled() && xAxis.getGranularity() > 0f && interval < xAxis.getGranularity()) {
                interval = xAxis.getGranularity();
            }
            for (int i = 0; i < count; i++) {
                float value = xr[0] + i * interval;
                if (value > xr[1] + 0.0001f) break;
                float px = toPx(value, xr, left, right);
                canvas.drawLine(px, top, px, bottom, gridPaint);
                float labelPx = xAxis.isCenterAxisLabels() ? px + toPx(interval, xr, 0f, right - left) / 2f : px;
                canvas.drawText(xAxis.label(value), labelPx + xAxis.getXOffset() * density, top - 3f * density, textPaint);
            }
        }

        // Y axes: one label per granularity step from the lower to the upper end.
        drawYLabels(canvas, axisLeft, yr, top, bottom, left - 4f * density, Paint.Align.RIGHT, density);
        drawYLabels(canvas, axisRight, yr, top, bottom, right + 4f * density, Paint.Align.LEFT, density);

        for (LineDataSet set : data.getDataSets()) {
            List<Entry> entries = set.getEntries();
            if (entries.isEmpty()) continue;
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setColor(set.getColor());
            linePaint.setStrokeWidth(set.getLineWidth() * density);
            Path path = new Path();
            float prevY = 0f;
            for (int i = 0; i < entries.size(); i++) {
                float px = toPx(entries.get(i).getX(), xr, left, right);
                float py = toPy(entries.get(i).getY(), yr, top, bottom);
                if (i == 0) {
                    path.moveTo(px, py);
                } else if (set.getMode() == LineDataSet.Mode.STEPPED) {
                    path.lineTo(px, prevY);
                    path.lineTo(px, py);
                } else {
                    path.lineTo(px, py);
                }
                prevY = py;
            }
            canvas.drawPath(path, linePaint);

            for (Entry e : entries) {
                float px = toPx(e.getX(), xr, left, right);
                float py = toPy(e.getY(), yr, top, bottom);
                if (set.isDrawCirclesEnabled()) {
                    linePaint.setStyle(Paint.Style.FILL);
                    canvas.drawCircle(px, py, set.getCircleRadius() * density, linePaint);
                    linePaint.setColor(Color.WHITE);
                    canvas.drawCircle(px, py, set.getCircleHoleRadius() * density, linePaint);
                    linePaint.setColor(set.getColor());
                }
                if (set.isDrawValuesEnabled()) {
                    textPaint.setTextAlign(Paint.Align.CENTER);
                    textPaint.setColor(set.getValueTextColor());
                    textPaint.setTextSize(set.getValueTextSize() * density);
                    canvas.drawText(String.valueOf(e.getY()), px, py - 4f * density, textPaint);
                }
            }
        }
    }

    private void drawYLabels(Canvas canvas, YAxis axis, float[] yr, float top, float bottom, float x,
                             Paint.Align align, float density) {
        if (!axis.isEnabled()) return;
        float step = axis.getGranularity() > 0f ? axis.getGranularity() : 1f;
        textPaint.setTextAlign(align);
        textPaint.setColor(axis.getTextColor());
        textPaint.setTextSize(axis.getTextSize() * density);
        for (float value = yr[0]; value <= yr[1] + 0.0001f; value += step) {
            float py = toPy(value, yr, top, bottom);
            if (axis.isCenterAxisLabels()) py -= (toPy(yr[0], yr, top, bottom) - toPy(yr[0] + step, yr, top, bottom)) / 2f;
            canvas.drawText(axis.label(value), x, py + axis.getTextSize() * density / 3f, textPaint);
        }
    }

    private static float toPx(float value, float[] range, float left, float right) {
        return left + (value - range[0]) / (range[1] - range[0]) * (right - left);
    }

    private static float toPy(float value, float[] range, float top, float bottom) {
        return bottom - (value - range[0]) / (range[1] - range[0]) * (bottom - top);
    }
}
