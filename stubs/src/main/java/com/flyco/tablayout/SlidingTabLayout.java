// Stands in for FlycoTabLayout's SlidingTabLayout: scrollable tab titles with an underline, kept in step with a ViewPager.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.reflect.Method;

public class SlidingTabLayout extends HorizontalScrollView {
    private final LinearLayout container;
    private final Paint indicatorPaint = new Paint();
    private final int color;
    private ViewPager viewPager;
    private int currentTab;
    private float offset;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        color = SegmentTabLayout.appColor(context, "colorPrimary", 0xFFFFB504);
        indicatorPaint.setColor(color);
        container = new LinearLayout(context);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager vp, String[] titles) {
        // This stub makes no checks. The library throws IllegalStateException when the pager or
        // its adapter is null, when the titles are empty, or when their count differs from the
        // adapter's page count.
        viewPager = vp;
        container.removeAllViews();
        int ph = (int) (10 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setTextSize(14);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setPadding(ph, 0, ph, 0);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            container.addView(tab, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        ViewPager.OnPageChangeListener l = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                currentTab = position;
                offset = positionOffset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                select(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
        // The served support-v4 ViewPager keeps one listener; a subclass may offer addOnPageChangeListener.
        try {
            Method add = vp.getClass().getMethod("addOnPageChangeListener", ViewPager.OnPageChangeListener.class);
            add.invoke(vp, l);
        } catch (Exception e) {
            vp.setOnPageChangeListener(l);
        }
        select(vp.getCurrentItem());
    }

    private void select(int position) {
        currentTab = position;
        offset = 0;
        for (int i = 0; i < container.getChildCount(); i++) {
            ((TextView) container.getChildAt(i)).setTextColor(i == position ? color : 0xFF666666);
        }
        View tab = container.getChildAt(position);
        if (tab != null) {
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = container.getChildAt(currentTab);
        if (tab == null) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = container.getChildAt(currentTab + 1);
        if (next != null && offset > 0) {
            left += (next.getLeft() - left) * offset;
            right += (next.getRight() - right) * offset;
        }
        float h = 2 * getResources().getDisplayMetrics().density;
        float inset = (right - left) / 4;
        canvas.drawRect(container.getLeft() + left + inset, getHeight() - getPaddingBottom() - h,
                container.getLeft() + right - inset, getHeight() - getPaddingBottom(), indicatorPaint);
    }
}
