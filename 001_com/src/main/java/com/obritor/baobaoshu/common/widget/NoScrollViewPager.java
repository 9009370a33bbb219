/*
 * ViewPager that ignores touch and fans page events out to a list of listeners. The constructor
 * installs one dispatcher on the superclass. Both setOnPageChangeListener and
 * addOnPageChangeListener only add to the list, so no listener replaces another. setCurrentItem
 * always jumps without animation.
 */
package com.obritor.baobaoshu.common.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager that pages only through setCurrentItem (tabs, buttons), never by swiping. Several page
 * listeners may be added.
 */
public class NoScrollViewPager extends ViewPager {
    private final List<OnPageChangeListener> listeners = new ArrayList<OnPageChangeListener>();

    public NoScrollViewPager(Context context) {
        this(context, null);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Calls super directly; the override below would put the dispatcher in its own list
        // instead of installing it.
        super.setOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Loops over a copy so that a listener adding another during dispatch does not
                // break the loop.
                for (OnPageChangeListener l : new ArrayList<OnPageChangeListener>(listeners)) {
                    l.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                for (OnPageChangeListener l : new ArrayList<OnPageChangeListener>(listeners)) {
                    l.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                for (OnPageChangeListener l : new ArrayList<OnPageChangeListener>(listeners)) {
                    l.onPageScrollStateChanged(state);
                }
            }
        });
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    /** Adds the listener too, so a tab strip that sets one does not drop the others. */
    @Override
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        addOnPageChangeListener(listener);
    }

    @Override
    public void setCurrentItem(int item) {
        // Jumps straight to the page with no smooth scroll.
        super.setCurrentItem(item, false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Because it consumes no touch, the pager never drags between pages.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepting leaves touches to the page content, such as its lists and buttons.
        return false;
    }
}
