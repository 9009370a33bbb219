/*
 * Adds edit-mode selection to list adapters. Each row gets a checkbox that shows only in edit mode
 * and is checked from the selection held by SelectableAdapter. Each row also gets a divider that
 * is hidden on the last row. Subclasses call super.fillView first and then fill their own views.
 */
package com.obritor.baobaoshu.message.adapter;

import android.content.Context;
import android.widget.AdapterView;

import com.obritor.baobaoshu.R;
import com.sunrun.sunrunframwork.adapter.SelectableAdapter;
import com.sunrun.sunrunframwork.adapter.ViewHolder;

import java.util.List;

public abstract class BaseMessageAdapter<T> extends SelectableAdapter<T> {

    private boolean isEditMode = false;

    private boolean isSelectAll = false;

    private boolean mSingleSelected;


    public BaseMessageAdapter(Context context, int holderRes) {
        super(context, holderRes);
    }

    public BaseMessageAdapter(Context context, List<T> data, int res) {
        super(context, data, res);
        // 8449: multi-select mode
        selectMode(8449);
    }

    public BaseMessageAdapter(Context context, List<T> data, AdapterView<?> mAdaperView, int res) {
        super(context, data, mAdaperView, res);
    }

    @Override
    public void fillView(ViewHolder holder, T mItem, int position) {
        // With 3 rows, positions 0 and 1 show the divider; position 2 equals getCount() - 1 and
        // hides it.
        holder.setVisibility(R.id.dasdhe_line, position != getCount() - 1);
        holder.setCheck(R.id.item_cbox, isSelected(position));
        holder.setVisibility(R.id.item_cbox, isEditMode);
    }

    /**
     * Redraws the list so every visible row picks up the new checkbox visibility.
     */
    public void setEditMode(boolean isEditMode) {
        this.isEditMode = isEditMode;
        this.notifyDataSetChanged();
    }

    public void selectAllPosition(boolean isSelectAll) {
        this.isSelectAll = isSelectAll;
        selectAll(this.isSelectAll);
    }

    public void selectSinglePosition(int position, boolean mSingleSelected) {
        this.mSingleSelected = mSingleSelected;
        selectedSingle(position, this.mSingleSelected);
    }

}
