// Stands in for hellocharts' LineChartView: draws the given lines (fill, line, points, value labels) over a bottom axis.
package lecho.lib.hellocharts.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.text.DecimalFormat;
import java.util.List;

import lecho.lib.hellocharts.gesture.ContainerScrollType;
import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;

public class LineChartView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DecimalFormat labelFormat = new DecimalFormat("0.##");
    private LineChartData data;
    // Kept for the callers' settings; the stand-in draws the whole data set and takes no gestures.
    private boolean interactive = true;
    private ZoomType zoomType;
    private float maxZoom = 20;

    public LineChartView(Context context) {
        this(context, null);
    }

    public LineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    public void setZoomType(ZoomType zoomType) {
        this.zoomType = zoomType;
    }

    public void setMaxZoom(float maxZoom) {
        this.maxZoom = maxZoom;
    }

    public void setContainerScrollEnabled(boolean enabled, ContainerScrollType type) {
        // nothing to hand over: the chart never scrolls itself
    }

    public void setLineChartData(LineChartData data) {
        this.data = data;
        invalidate();
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private float sp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, v, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            return;
        }
        // Starting minY at 0 keeps zero inside the y range, whereas hellocharts fits its viewport
        // to the data's own minimum and maximum.
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = 0, maxY = -Float.MAX_VALUE;
        for (Line line : data.getLines()) {
            for (PointValue p : line.values) {
                minX = Math.min(minX, p.getX());
                maxX = Math.max(maxX, p.getX());
                minY = Math.min(minY, p.getY());
                maxY = Math.max(maxY, p.getY());
            }
        }
        Axis axis = data.getAxisXBottom();
        if (axis != null) {
            for (AxisValue v : axis.values) {
                minX = Math.min(minX, v.getValue());
                maxX = Math.max(maxX, v.getValue());
            }
        }
        if (minX > maxX) {
            return;
        }
        if (maxY <= minY) {
            maxY = minY + 1;
        }
        float labelSpace = sp(12) + dp(8);
        float left = getPaddingLeft() + dp(16);
        float right = getWidth() - getPaddingRight() - dp(16);
        float top = getPaddingTop() + labelSpace;
        float bottom = getHeight() - getPaddingBottom() - dp(4);
        if (axis != null) {
            bottom -= sp(axis.textSize) + dp(8);
            if (axis.name != null && axis.name.length() > 0) {
                bottom -= sp(axis.textSize) + dp(4);
            }
        }
        float spanX = maxX - minX;
        float spanY = maxY - minY;

        if (axis != null) {
            drawAxis(canvas, axis, minX, spanX, left, right, top, bottom);
        }
        for (Line line : data.getLines()) {
            List<PointValue> values = line.values;
            if (values.isEmpty()) {
                continue;
            }
            float[] xs = new float[values.size()];
            float[] ys = new float[values.size()];
            for (int i = 0; i < xs.length; i++) {
                PointValue p = values.get(i);
                xs[i] = spanX == 0 ? (left + right) / 2 : left + (p.getX() - minX) / spanX * (right - left);
                ys[i] = bottom - (p.getY() - minY) / spanY * (bottom - top);
            }
            Path path = new Path();
            path.moveTo(xs[0], ys[0]);
            for (int i = 1; i < xs.length; i++) {
                if (line.cubic) {
                    // Both control points sit at the horizontal midpoint, a simpler curve than the
                    // smoothed cubic that hellocharts draws.
                    float mid = (xs[i - 1] + xs[i]) / 2;
                    path.cubicTo(mid, ys[i - 1], mid, ys[i], xs[i], ys[i]);
                } else {
                    path.lineTo(xs[i], ys[i]);
                }
            }
            if (line.filled) {
                Path fill = new Path(path);
                fill.lineTo(xs[xs.length - 1], bottom);
                fill.lineTo(xs[0], bottom);
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                int faded = (line.color & 0x00FFFFFF) | 0x40000000;
                if (line.hasGradientToTransparent) {
                    paint.setShader(new LinearGradient(0, top, 0, bottom, faded, Color.TRANSPARENT,
                            Shader.TileMode.CLAMP));
                } else {
                    paint.setColor(faded);
                }
                canvas.drawPath(fill, paint);
                paint.setShader(null);
            }
            if (line.hasLines) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(dp(line.strokeWidth));
                paint.setColor(line.color);
                canvas.drawPath(path, paint);
            }
            paint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < xs.length; i++) {
                if (line.hasPoints) {
                    paint.setColor(line.pointColor);
                    canvas.drawCircle(xs[i], ys[i], dp(line.pointRadius), paint);
                }
                if (line.hasLabels) {
                    paint.setColor(line.labelTextColor);
                    paint.setTextSize(sp(12));
                    paint.setTextAlign(Paint.Align.CENTER);
                    // Only the label text is drawn here, whereas hellocharts by default draws
                    // value labels on a coloured background box.
                    canvas.drawText(labelFormat.format(values.get(i).getY()), xs[i],
                            ys[i] - dp(line.pointRadius) - dp(4), paint);
                }
            }
        }
    }

    private void drawAxis(Canvas canvas, Axis axis, float minX, float spanX,
                          float left, float right, float top, float bottom) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1));
        paint.setColor(axis.lineColor);
        if (axis.hasSeparationLine) {
            canvas.drawLine(left, bottom, right, bottom, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(sp(axis.textSize));
        paint.setTextAlign(Paint.Align.CENTER);
        float textY = bottom + dp(6) - paint.ascent();
        for (int i = 0; i < axis.values.size(); i++) {
            AxisValue v = axis.values.get(i);
            float x = spanX == 0 ? (left + right) / 2 : left + (v.getValue() - minX) / spanX * (right - left);
            if (axis.hasLines) {
                paint.setColor(axis.lineColor);
                canvas.drawLine(x, top, x, bottom, paint);
            }
            boolean last = i == axis.values.size() - 1;
            paint.setColor(last && axis.lastTextColorChange ? axis.lastTextChangeColor : axis.textColor);
            if (axis.hasTiltedLabels) {
                canvas.save();
                canvas.rotate(-45, x, textY);
                canvas.drawText(v.getLabel(), x, textY, paint);
                canvas.restore();
            } else {
                canvas.drawText(v.getLabel(), x, textY, paint);
            }
        }
        if (axis.name != null && axis.name.length() > 0) {
            paint.setColor(axis.textColor);
            canvas.drawText(axis.name, (left + right) / 2, textY + paint.getTextSize() + dp(4), paint);
        }
    }
}
