package com.obritor.baobaoshu.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Vertical LinearLayout that holds a short list of rows inside a scrolling page.
 */
public class LinearLayoutListView extends LinearLayout {

    public LinearLayoutListView(Context context) {
        this(context, null);
    }

    public LinearLayoutListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set after super, so this overrides any orientation attribute from XML.
        setOrientation(VERTICAL);
    }
}
