// Stands in for hellocharts' Axis (with the fork's last-label colour members): labels and lines of one chart axis.
package lecho.lib.hellocharts.model;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class Axis {
    public List<AxisValue> values = new ArrayList<>();
    public String name;
    public boolean hasTiltedLabels;
    public int textColor = Color.LTGRAY;
    public int textSize = 12;
    public boolean hasLines;
    public int lineColor = Color.LTGRAY;
    public boolean hasSeparationLine = true;
    public boolean lastTextColorChange;
    public int lastTextChangeColor = Color.BLACK;

    public Axis setValues(List<AxisValue> values) {
        this.values = values == null ? new ArrayList<AxisValue>() : values;
        return this;
    }

    public Axis setName(String name) {
        this.name = name;
        return this;
    }

    public Axis setHasTiltedLabels(boolean hasTiltedLabels) {
        this.hasTiltedLabels = hasTiltedLabels;
        return this;
    }

    public Axis setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    /** In sp. */
    public Axis setTextSize(int textSize) {
        this.textSize = textSize;
        return this;
    }

    /** Grid lines across the chart at each value. */
    public Axis setHasLines(boolean hasLines) {
        this.hasLines = hasLines;
        return this;
    }

    public Axis setLineColor(int lineColor) {
        this.lineColor = lineColor;
        return this;
    }

    /** The line between the axis labels and the chart. */
    public Axis setHasSeparationLine(boolean hasSeparationLine) {
        this.hasSeparationLine = hasSeparationLine;
        return this;
    }

    /** Draw the last label in the colour given to setLastTextChangeColor. */
    public Axis setLastTextColorChange(boolean lastTextColorChange) {
        this.lastTextColorChange = lastTextColorChange;
        return this;
    }

    /** A colour string such as "#FFB504". */
    public Axis setLastTextChangeColor(String color) {
        this.lastTextChangeColor = Color.parseColor(color);
        return this;
    }
}
