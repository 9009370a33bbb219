// Stands in for hellocharts' Line (with the fork's label colour and gradient members): one series of points.
package lecho.lib.hellocharts.model;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class Line {
    public final List<PointValue> values;
    public int color = Color.DKGRAY;
    /**
     * Points stay dark grey until setPointColor is called, whereas in hellocharts an unset point
     * colour follows the line colour.
     */
    public int pointColor = Color.DKGRAY;
    public int labelTextColor = Color.WHITE;
    public ValueShape shape = ValueShape.CIRCLE;
    public boolean cubic;
    public boolean filled;
    public boolean hasLabels;
    public boolean hasLines = true;
    public boolean hasPoints = true;
    public boolean hasGradientToTransparent;
    public int pointRadius = 6;
    public int strokeWidth = 3;

    public Line(List<PointValue> values) {
        this.values = values == null ? new ArrayList<PointValue>() : values;
    }

    public Line setColor(int color) {
        this.color = color;
        return this;
    }

    public Line setPointColor(int pointColor) {
        this.pointColor = pointColor;
        return this;
    }

    public Line setLabelTextColor(int labelTextColor) {
        this.labelTextColor = labelTextColor;
        return this;
    }

    public Line setShape(ValueShape shape) {
        this.shape = shape;
        return this;
    }

    public Line setCubic(boolean cubic) {
        this.cubic = cubic;
        return this;
    }

    public Line setFilled(boolean filled) {
        this.filled = filled;
        return this;
    }

    public Line setHasLabels(boolean hasLabels) {
        this.hasLabels = hasLabels;
        return this;
    }

    public Line setHasLines(boolean hasLines) {
        this.hasLines = hasLines;
        return this;
    }

    public Line setHasPoints(boolean hasPoints) {
        this.hasPoints = hasPoints;
        return this;
    }

    /** Fill fades from the line colour to transparent at the bottom. */
    public Line setHasGradientToTransparent(boolean hasGradientToTransparent) {
        this.hasGradientToTransparent = hasGradientToTransparent;
        return this;
    }

    /** In dp. */
    public Line setPointRadius(int pointRadius) {
        this.pointRadius = pointRadius;
        return this;
    }

    /** In dp. */
    public Line setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        return this;
    }
}
