/*
 * Adds edit mode, select-all and single selection to a paging list fragment. Each setter stores
 * its flag and forwards it to the adapter only if an adapter already exists, so a call made before
 * then changes only the stored field.
 */
package com.obritor.baobaoshu.message.fragment;

import com.obritor.baobaoshu.common.base.UIBindPagingFragment;
import com.obritor.baobaoshu.message.adapter.BaseMessageAdapter;

public abstract class BaseMessageFragment<T> extends UIBindPagingFragment<T> {

    private boolean isEditMode=false;
    private boolean isSelectAll=false;
    public void setEditMode(boolean isEditMode) {
        this.isEditMode = isEditMode;
        if(mAdapter!=null)
        ((BaseMessageAdapter)mAdapter).setEditMode(isEditMode);
    }
    public void setAllSelect(boolean isSelectAll){
        this.isSelectAll=isSelectAll;
        if(mAdapter!=null)
        ((BaseMessageAdapter)mAdapter).selectAllPosition(isSelectAll);
    }
    private boolean mSingleSelected;

    public void setSingleSelect(int position, boolean isSelected) {
        this.mSingleSelected = isSelected;
        if(mAdapter!=null)
        ((BaseMessageAdapter)mAdapter).selectSinglePosition(position,isSelected);
    }
    /**
     * Like the setters, this cast assumes the paging base holds a BaseMessageAdapter; any other
     * adapter type throws ClassCastException.
     */
    public BaseMessageAdapter getAdapter() {
        return (BaseMessageAdapter) mAdapter;
    }
}
