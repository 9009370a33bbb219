// Stands in for the sunrun framework's GradationScrollView: the ScrollView inside PullToRefreshGradationScrollView.
package com.sunrun.sunrunframwork.weight.pulltorefresh.extras;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class GradationScrollView extends ScrollView {

    public GradationScrollView(Context context) {
        super(context);
    }

    public GradationScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
