// Stands in for the sunrun framework's PullToRefreshBase.
package com.sunrun.sunrunframwork.weight.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A LinearLayout around a refreshable view that turns a drag down at the top into a pull-down refresh and reaching
 * (or dragging past) the end into a pull-up refresh.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        BOTH, DISABLED, PULL_FROM_START, PULL_FROM_END;

        boolean allowsStart() {
            return this == BOTH || this == PULL_FROM_START;
        }

        boolean allowsEnd() {
            return this == BOTH || this == PULL_FROM_END;
        }
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private static final int PULL_NONE = 0, PULL_START = 1, PULL_END = 2;

    private final T mRefreshableView;
    private final FrameLayout mContainer;
    private final TextView mHeader;
    private final TextView mFooter;
    private final int mTouchSlop;
    private final int mPullThreshold;
    private Mode mMode = Mode.PULL_FROM_START;
    private OnRefreshListener<T> mListener;
    private OnRefreshListener2<T> mListener2;
    private float mDownY;
    private int mPull = PULL_NONE;
    private boolean mPullPassed;
    private boolean mEndArmed = true;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mPullThreshold = (int) (48 * getResources().getDisplayMetrics().density);
        mHeader = createHint(context);
        mFooter = createHint(context);
        mContainer = new FrameLayout(context);
        mRefreshableView = createRefreshableView(context, attrs);
        mContainer.addView(mRefreshableView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        super.addView(mHeader, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        super.addView(mContainer, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        super.addView(mFooter, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The layout's app:ptrMode (an attr of the app's resources): disabled, pullFromStart, pullFromEnd or both.
        int modeAttr = context.getResources().getIdentifier("ptrMode", "attr", context.getPackageName());
        for (int i = 0; attrs != null && modeAttr != 0 && i < attrs.getAttributeCount(); i++) {
            if (attrs.getAttributeNameResource(i) == modeAttr) {
                setMode(new Mode[]{Mode.DISABLED, Mode.PULL_FROM_START, Mode.PULL_FROM_END, Mode.BOTH}[attrs.getAttributeIntValue(i, 1)]);
            }
        }
    }

    private TextView createHint(Context context) {
        TextView hint = new TextView(context);
        hint.setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        hint.setPadding(0, pad, 0, pad);
        hint.setVisibility(GONE);
        return hint;
    }

    /** The scrolling view this layout wraps. */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** True when the refreshable view shows its first content (a drag down may refresh). */
    protected boolean isReadyForPullStart() {
        return !mRefreshableView.canScrollVertically(-1);
    }

    /** True when the refreshable view shows its last content (a drag up may load more). */
    protected boolean isReadyForPullEnd() {
        return !mRefreshableView.canScrollVertically(1);
    }

    /** Frame around the refreshable view, where subclasses may put an empty view. */
    protected FrameLayout getRefreshableViewWrapper() {
        return mContainer;
    }

    /** Children declared inside the layout XML go into the refreshable view (a ScrollView takes one). */
    @Override
    public void addView(View child, int index, android.view.ViewGroup.LayoutParams params) {
        if (mRefreshableView instanceof android.view.ViewGroup && !(mRefreshableView instanceof android.widget.AdapterView)) {
            ((android.view.ViewGroup) mRefreshableView).addView(child, params);
        } else {
            super.addView(child, index, params);
        }
    }

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public void setMode(Mode mode) {
        mMode = mode == null ? Mode.PULL_FROM_START : mode;
    }

    public Mode getMode() {
        return mMode;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        mListener = listener;
        mListener2 = null;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mListener2 = listener;
        mListener = null;
    }

    /** Ends the refresh shown in the header or footer. */
    public void onRefreshComplete() {
        mHeader.setVisibility(GONE);
        mFooter.setVisibility(GONE);
        mEndArmed = true;
    }

    /** Starts a refresh as a pull would: from the start (pull down) or from the end (pull up). */
    public void pullToRefresh(boolean fromStart) {
        if (fromStart ? !mMode.allowsStart() : !mMode.allowsEnd()) {
            return;
        }
        TextView hint = fromStart ? mHeader : mFooter;
        hint.setText(fromStart ? "正在刷新..." : "正在加载...");
        hint.setVisibility(VISIBLE);
        if (mListener != null) {
            mListener.onRefresh(this);
        } else if (mListener2 != null) {
            if (fromStart) {
                mListener2.onPullDownToRefresh(this);
            } else {
                mListener2.onPullUpToRefresh(this);
            }
        }
    }

    /** Subclasses call this when their view has scrolled; reaching the end after a scroll loads more once. */
    protected void onRefreshableViewScrolled() {
        boolean atEnd = isReadyForPullEnd();
        if (!atEnd) {
            mEndArmed = true;
        } else if (mEndArmed && mPull == PULL_NONE && mMode.allowsEnd()
                && mRefreshableView.canScrollVertically(-1)) {
            mEndArmed = false;
            pullToRefresh(false);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startGesture(ev);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            detectPull(ev);
        }
        return mPull != PULL_NONE;
    }

    private void startGesture(MotionEvent ev) {
        mDownY = ev.getY();
        mPull = PULL_NONE;
        mPullPassed = false;
    }

    private void detectPull(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        if (mPull == PULL_NONE && mMode != Mode.DISABLED) {
            if (dy > mTouchSlop && mMode.allowsStart() && isReadyForPullStart()) {
                mPull = PULL_START;
            } else if (dy < -mTouchSlop && mMode.allowsEnd() && isReadyForPullEnd()) {
                mPull = PULL_END;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Touches no child took (e.g. on an empty view) come here from the start.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startGesture(ev);
            return mMode != Mode.DISABLED;
        }
        if (mPull == PULL_NONE) {
            detectPull(ev);
            if (mPull == PULL_NONE) {
                return super.onTouchEvent(ev);
            }
        }
        float dy = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                mPullPassed = mPull == PULL_START ? dy >= mPullThreshold : -dy >= mPullThreshold;
                TextView hint = mPull == PULL_START ? mHeader : mFooter;
                if (mPull == PULL_START) {
                    hint.setText(mPullPassed ? "松开刷新" : "下拉刷新");
                } else {
                    hint.setText(mPullPassed ? "松开加载更多" : "上拉加载更多");
                }
                hint.setVisibility(VISIBLE);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean start = mPull == PULL_START;
                boolean fire = mPullPassed && ev.getActionMasked() == MotionEvent.ACTION_UP;
                mPull = PULL_NONE;
                mPullPassed = false;
                if (fire) {
                    pullToRefresh(start);
                } else {
                    (start ? mHeader : mFooter).setVisibility(GONE);
                }
                return true;
            default:
                return true;
        }
    }
}
