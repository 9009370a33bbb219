// Stands in for the sunrun framework's AutoScrollViewPager.
package com.sunrun.sunrunframwork.weight;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager whose slide-border mode 2 hands a drag past the first or last page to the parent (other modes keep
 * it).
 */
public class AutoScrollViewPager extends ViewPager {

    private static final int SLIDE_BORDER_MODE_TO_PARENT = 2;

    private int mSlideBorderMode;
    private float mDownX;

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSlideBorderMode(int mode) {
        mSlideBorderMode = mode;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = super.dispatchTouchEvent(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
        } else if (mSlideBorderMode == SLIDE_BORDER_MODE_TO_PARENT && getAdapter() != null && getParent() != null) {
            float dx = ev.getX() - mDownX;
            int current = getCurrentItem();
            if ((current == 0 && dx > 0) || (current == getAdapter().getCount() - 1 && dx < 0)) {
                getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        return handled;
    }
}
