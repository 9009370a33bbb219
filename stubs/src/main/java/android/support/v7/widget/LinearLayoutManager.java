// Stands in for support-recyclerview-v7's LinearLayoutManager: one item per row (vertical only).
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    /**
     * Orientation and reverseLayout are ignored; items always run top down.
     */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
    }
}
