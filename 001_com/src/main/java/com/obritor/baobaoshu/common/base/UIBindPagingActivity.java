/*
 * Uses the same setup order as the plain activity base, for screens whose list pages through
 * PagingActivity.
 */
package com.obritor.baobaoshu.common.base;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.sunrun.sunrunframwork.uibase.PagingActivity;

import java.util.List;

/**
 * Paging activity base: inflates getLayoutId(), binds the ButterKnife fields, then calls onViewCreated.
 */
public abstract class UIBindPagingActivity<T> extends PagingActivity<T> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding comes after setContentView so that the views exist.
        ButterKnife.bind(this);
        onViewCreated(savedInstanceState);
    }

    protected abstract int getLayoutId();

    public abstract void onViewCreated(Bundle savedInstanceState);

    /**
     * Returns the inherited mData list itself, so changes made through it alter the screen's data.
     */
    public List<T> getListData() {
        return mData;
    }
}
