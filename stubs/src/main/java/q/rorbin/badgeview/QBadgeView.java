// Stands in for QBadgeView: draws a red count (or dot) badge over a target view, in the target's overlay.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

/**
 * Implements only Badge and draws the badge in the target's overlay, unlike QBadgeView, which is
 * itself a View placed in a container beside the target.
 */
public class QBadgeView implements Badge {
    private final Context context;
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final BadgeDrawable drawable = new BadgeDrawable();
    private View target;
    private boolean exact;
    private int gravity = Gravity.END | Gravity.TOP;
    private float offsetX;
    private float offsetY;
    private float padding;
    private int number;

    public QBadgeView(Context context) {
        this.context = context;
        bgPaint.setColor(0xFFE84E40);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(px(11, TypedValue.COMPLEX_UNIT_SP));
        padding = px(5, TypedValue.COMPLEX_UNIT_DIP);
        offsetX = offsetY = px(1, TypedValue.COMPLEX_UNIT_DIP);
    }

    private float px(float value, int unit) {
        return TypedValue.applyDimension(unit, value, context.getResources().getDisplayMetrics());
    }

    @Override
    public Badge setExactMode(boolean isExact) {
        exact = isExact;
        refresh();
        return this;
    }

    @Override
    public Badge bindTarget(View targetView) {
        if (target != null) {
            target.getOverlay().remove(drawable);
        }
        target = targetView;
        target.getOverlay().add(drawable);
        target.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                drawable.setBounds(0, 0, r - l, b - t);
            }
        });
        drawable.setBounds(0, 0, target.getWidth(), target.getHeight());
        return this;
    }

    /**
     * The argument is ignored in this stub, whereas QBadgeView draws a shadow by default and lets
     * this call turn it off.
     */
    @Override
    public Badge setShowShadow(boolean showShadow) {
        // no shadow is drawn
        return this;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        this.gravity = gravity;
        refresh();
        return this;
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        this.offsetX = isDpValue ? px(offsetX, TypedValue.COMPLEX_UNIT_DIP) : offsetX;
        this.offsetY = isDpValue ? px(offsetY, TypedValue.COMPLEX_UNIT_DIP) : offsetY;
        refresh();
        return this;
    }

    @Override
    public Badge setBadgePadding(float padding, boolean isDpValue) {
        this.padding = isDpValue ? px(padding, TypedValue.COMPLEX_UNIT_DIP) : padding;
        refresh();
        return this;
    }

    @Override
    public Badge setBadgeTextSize(float size, boolean isSpValue) {
        textPaint.setTextSize(isSpValue ? px(size, TypedValue.COMPLEX_UNIT_SP) : size);
        refresh();
        return this;
    }

    @Override
    public Badge setBadgeNumber(int number) {
        this.number = number;
        refresh();
        return this;
    }

    private void refresh() {
        drawable.invalidateSelf();
        if (target != null) {
            target.invalidate();
        }
    }

    private String badgeText() {
        if (!exact && number > 99) {
            return "99+";
        }
        return String.valueOf(number);
    }

    private class BadgeDrawable extends Drawable {
        @Override
        public void draw(Canvas canvas) {
            if (number == 0) {
                return;
            }
            android.graphics.Rect b = getBounds();
            float w;
            float h;
            String text = null;
            if (number < 0) {
                w = h = padding * 2;
            } else {
                text = badgeText();
                Paint.FontMetrics fm = textPaint.getFontMetrics();
                h = fm.descent - fm.ascent + padding;
                w = Math.max(h, textPaint.measureText(text) + padding * 2);
            }
            int hg = Gravity.getAbsoluteGravity(gravity, target == null ? View.LAYOUT_DIRECTION_LTR
                    : target.getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
            int vg = gravity & Gravity.VERTICAL_GRAVITY_MASK;
            float left = hg == Gravity.LEFT ? b.left + offsetX
                    : hg == Gravity.RIGHT ? b.right - offsetX - w : b.exactCenterX() - w / 2;
            float top = vg == Gravity.TOP ? b.top + offsetY
                    : vg == Gravity.BOTTOM ? b.bottom - offsetY - h : b.exactCenterY() - h / 2;
            RectF r = new RectF(left, top, left + w, top + h);
            canvas.drawRoundRect(r, h / 2, h / 2, bgPaint);
            if (text != null) {
                Paint.FontMetrics fm = textPaint.getFontMetrics();
                canvas.drawText(text, r.centerX(), r.centerY() - (fm.ascent + fm.descent) / 2, textPaint);
            }
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
