// Stands in for support-recyclerview-v7's RecyclerView.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical scrolling view that creates and binds a view holder for every adapter item and lays them out as a list
 * or grid (span count from the layout manager).
 */
public class RecyclerView extends ScrollView {

    public static final int NO_POSITION = -1;

    private final Items mItems;
    /**
     * Every adapter item keeps its own holder and view for as long as it exists, so nothing is
     * recycled or created lazily, unlike the library, which binds only about as many rows as fit
     * on screen.
     */
    private final List<ViewHolder> mHolders = new ArrayList<>();
    private final List<ItemDecoration> mDecorations = new ArrayList<>();
    private final State mState = new State();
    private Adapter mAdapter;
    private LayoutManager mLayout;
    private boolean mDirty;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mItems = new Items(context);
        super.addView(mItems, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setLayoutManager(LayoutManager layout) {
        mLayout = layout;
        mItems.requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return mLayout;
    }

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.mRecyclerView = null;
            mAdapter.onDetachedFromRecyclerView(this);
        }
        mAdapter = adapter;
        mHolders.clear();
        mItems.removeAllViews();
        if (adapter != null) {
            adapter.mRecyclerView = this;
            adapter.onAttachedToRecyclerView(this);
        }
        markDirty();
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    public void addItemDecoration(ItemDecoration decoration) {
        mDecorations.add(decoration);
        mItems.requestLayout();
    }

    /** Position of the item shown by {@code child}, or NO_POSITION. */
    public int getChildLayoutPosition(View child) {
        for (ViewHolder holder : mHolders) {
            if (holder.itemView == child) {
                return holder.mPosition;
            }
        }
        return NO_POSITION;
    }

    /**
     * Posting lets a pending layout pass run first; then the view scrolls until the item's top
     * reaches the top of the view, a position outside the holders does nothing, and no layout
     * manager is consulted, unlike the library.
     */
    public void smoothScrollToPosition(final int position) {
        post(new Runnable() {
            @Override
            public void run() {
                if (position >= 0 && position < mHolders.size()) {
                    smoothScrollTo(0, mHolders.get(position).itemView.getTop() + mItems.getTop());
                }
            }
        });
    }

    void markDirty() {
        mDirty = true;
        mItems.requestLayout();
        mItems.invalidate();
    }

    /** Brings the holders in line with the adapter: reuses those whose view type still matches, binds all. */
    private void syncHolders() {
        mDirty = false;
        int count = mAdapter == null ? 0 : mAdapter.getItemCount();
        mState.mItemCount = count;
        while (mHolders.size() > count) {
            ViewHolder gone = mHolders.remove(mHolders.size() - 1);
            gone.mPosition = NO_POSITION;
            mItems.removeViewInLayout(gone.itemView);
        }
        for (int i = 0; i < count; i++) {
            int type = mAdapter.getItemViewType(i);
            ViewHolder holder = i < mHolders.size() ? mHolders.get(i) : null;
            // There is no pool: a holder whose view type changed is dropped and a new one is
            // created in its place, and every item is rebound on each pass even when unchanged.
            if (holder == null || holder.mItemViewType != type) {
                ViewHolder created = mAdapter.onCreateViewHolder(this, type);
                created.mItemViewType = type;
                if (holder != null) {
                    holder.mPosition = NO_POSITION;
                    mItems.removeViewInLayout(holder.itemView);
                    mHolders.set(i, created);
                } else {
                    mHolders.add(created);
                }
                ViewGroup.LayoutParams lp = created.itemView.getLayoutParams();
                if (lp == null) {
                    lp = new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                }
                mItems.addItem(created.itemView, i, lp);
                holder = created;
            }
            holder.mPosition = i;
            mAdapter.onBindViewHolder(holder, i);
        }
        if (mDirty) {
            // the adapter changed again while binding: do another pass after this one
            mDirty = false;
            post(new Runnable() {
                @Override
                public void run() {
                    markDirty();
                }
            });
        }
    }

    /** Holds the item views, one row per item (list) or per span count items (grid). */
    private class Items extends ViewGroup {
        private final Rect mOffsets = new Rect();
        private Rect[] mInsets = new Rect[0];

        Items(Context context) {
            super(context);
        }

        void addItem(View child, int index, ViewGroup.LayoutParams lp) {
            addViewInLayout(child, index, lp, true);
        }

        private int spanCount() {
            // With no layout manager the items still show as a single column, whereas the library
            // skips layout entirely until one is set.
            return mLayout == null ? 1 : Math.max(1, mLayout.getSpanCount());
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            if (mDirty) {
                syncHolders();
            }
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int span = spanCount();
            int cell = Math.max(0, (width - getPaddingLeft() - getPaddingRight()) / span);
            int count = mHolders.size();
            mInsets = new Rect[count];
            int height = getPaddingTop() + getPaddingBottom();
            int rowHeight = 0;
            for (int i = 0; i < count; i++) {
                View child = mHolders.get(i).itemView;
                Rect insets = new Rect();
                for (ItemDecoration decoration : mDecorations) {
                    mOffsets.setEmpty();
                    decoration.getItemOffsets(mOffsets, child, RecyclerView.this, mState);
                    insets.left += mOffsets.left;
                    insets.top += mOffsets.top;
                    insets.right += mOffsets.right;
                    insets.bottom += mOffsets.bottom;
                }
                mInsets[i] = insets;
                if (child.getVisibility() != GONE) {
                    ViewGroup.LayoutParams lp = child.getLayoutParams();
                    int hMargins = insets.left + insets.right;
                    int vMargins = insets.top + insets.bottom;
                    if (lp instanceof MarginLayoutParams) {
                        MarginLayoutParams mlp = (MarginLayoutParams) lp;
                        hMargins += mlp.leftMargin + mlp.rightMargin;
                        vMargins += mlp.topMargin + mlp.bottomMargin;
                    }
                    int avail = Math.max(0, cell - hMargins);
                    int widthSpec;
                    if (lp.width == LayoutParams.MATCH_PARENT) {
                        widthSpec = MeasureSpec.makeMeasureSpec(avail, MeasureSpec.EXACTLY);
                    } else if (lp.width == LayoutParams.WRAP_CONTENT) {
                        widthSpec = MeasureSpec.makeMeasureSpec(avail, MeasureSpec.AT_MOST);
                    } else {
                        widthSpec = MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY);
                    }
                    int heightSpec = lp.height >= 0
                            ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                            : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                    child.measure(widthSpec, heightSpec);
                    rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + vMargins);
                }
                if (i % span == span - 1 || i == count - 1) {
                    height += rowHeight;
                    rowHeight = 0;
                }
            }
            setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int span = spanCount();
            int cell = Math.max(0, (r - l - getPaddingLeft() - getPaddingRight()) / span);
            int top = getPaddingTop();
            int rowHeight = 0;
            int count = Math.min(mHolders.size(), mInsets.length);
            for (int i = 0; i < count; i++) {
                View child = mHolders.get(i).itemView;
                Rect insets = mInsets[i];
                if (child.getVisibility() != GONE) {
                    int left = getPaddingLeft() + (i % span) * cell + insets.left;
                    int childTop = top + insets.top;
                    int vMargins = insets.top + insets.bottom;
                    ViewGroup.LayoutParams lp = child.getLayoutParams();
                    if (lp instanceof MarginLayoutParams) {
                        MarginLayoutParams mlp = (MarginLayoutParams) lp;
                        left += mlp.leftMargin;
                        childTop += mlp.topMargin;
                        vMargins += mlp.topMargin + mlp.bottomMargin;
                    }
                    child.layout(left, childTop, left + child.getMeasuredWidth(),
                            childTop + child.getMeasuredHeight());
                    rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + vMargins);
                }
                if (i % span == span - 1 || i == count - 1) {
                    top += rowHeight;
                    rowHeight = 0;
                }
            }
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView mRecyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        }

        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        }

        public final void notifyDataSetChanged() {
            if (mRecyclerView != null) {
                mRecyclerView.markDirty();
            }
        }

        /**
         * Each of these finer notifications rebinds every item and measures everything again with
         * no item animations, unlike the library, which updates only the given positions.
         */
        public final void notifyItemChanged(int position) {
            notifyDataSetChanged();
        }

        public final void notifyItemInserted(int position) {
            notifyDataSetChanged();
        }

        public final void notifyItemRemoved(int position) {
            notifyDataSetChanged();
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        public final void notifyItemRangeRemoved(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int mPosition = NO_POSITION;
        int mItemViewType;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        /**
         * Both positions are the same value here, set during the last binding pass; the library
         * can report a different adapter position while updates are pending.
         */
        public final int getAdapterPosition() {
            return mPosition;
        }

        public final int getLayoutPosition() {
            return mPosition;
        }

        public final int getItemViewType() {
            return mItemViewType;
        }
    }

    /** Says how many items share a row; the layout is always vertical. */
    public abstract static class LayoutManager {
        /**
         * The span count is all this stub reads from a layout manager: the orientation and reverse
         * flag given to LinearLayoutManager are ignored, and unlike the library's, no layout
         * manager here lays out children itself.
         */
        int getSpanCount() {
            return 1;
        }
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }
    }

    public static class State {
        int mItemCount;

        public int getItemCount() {
            return mItemCount;
        }
    }
}
