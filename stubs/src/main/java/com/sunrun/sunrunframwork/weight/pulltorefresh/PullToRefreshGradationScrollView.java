// Stands in for the sunrun framework's PullToRefreshGradationScrollView.
package com.sunrun.sunrunframwork.weight.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.sunrun.sunrunframwork.weight.pulltorefresh.extras.GradationScrollView;

/**
 * Pull-to-refresh around a GradationScrollView that takes the XML's child.
 */
public class PullToRefreshGradationScrollView extends PullToRefreshBase<GradationScrollView> {

    public PullToRefreshGradationScrollView(Context context) {
        super(context);
    }

    public PullToRefreshGradationScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected GradationScrollView createRefreshableView(Context context, AttributeSet attrs) {
        GradationScrollView scrollView = new GradationScrollView(context);
        scrollView.setOnScrollChangeListener(new OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int x, int y, int oldX, int oldY) {
                onRefreshableViewScrolled();
            }
        });
        return scrollView;
    }
}
