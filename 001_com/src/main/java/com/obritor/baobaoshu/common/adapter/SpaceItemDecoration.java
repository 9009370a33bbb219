/*
 * Adds spacing between RecyclerView items. Every row except the last gets a bottom gap, and each
 * item that closes a row gets a left gap. The column count is the grid's span count, or 1 for any
 * other layout manager.
 */
package com.obritor.baobaoshu.common.adapter;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int hSpace;
    private int vSpace;

    public SpaceItemDecoration(int hspace, int vspace) {
        hSpace = hspace;
        vSpace = vspace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = vSpace;
        int row;
        int line;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        int colNum = 1;
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;// 那个grid
            colNum = gridLayoutManager.getSpanCount();
        }
        // Row numbers start at 1: with 3 columns, position 6 gives 6/3+1 = 3.
        row = parent.getChildLayoutPosition(view) / colNum + 1;
        // number of rows, rounded up
        line = (parent.getAdapter().getItemCount() + colNum - 1) / colNum;
        if(row==line){
            outRect.bottom = 0;
        }
        // Only the last column gets hSpace: with 3 columns, position 2 qualifies because (2+1)%3
        // == 0. With one column, every item does.
        if ((parent.getChildLayoutPosition(view) +1)% colNum == 0) {
            outRect.left = hSpace;
        } else {
            outRect.left = 0;
        }
    }
}
