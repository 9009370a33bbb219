// Stands in for support-recyclerview-v7's GridLayoutManager: spanCount items per row (vertical only).
package android.support.v7.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    private final int mSpanCount;

    public GridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        // A count below 1 becomes 1; the library throws IllegalArgumentException.
        mSpanCount = Math.max(1, spanCount);
    }

    @Override
    public int getSpanCount() {
        return mSpanCount;
    }
}
