// Stands in for support-design's CoordinatorLayout.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Its children stacked top to bottom (app bar above the content, which fills the rest); no scroll-driven
 * collapsing.
 */
public class CoordinatorLayout extends LinearLayout {

    public CoordinatorLayout(Context context) {
        this(context, null);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stacks children vertically; the real one overlaps them and runs behaviors.
        setOrientation(VERTICAL);
    }
}
