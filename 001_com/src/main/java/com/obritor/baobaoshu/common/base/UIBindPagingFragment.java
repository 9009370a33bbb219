/*
 * Fragment base for paged lists: it inflates the layout from getLayoutId and binds views into it,
 * and subclasses do their own setup in onViewCreated.
 */
package com.obritor.baobaoshu.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.sunrun.sunrunframwork.uibase.PagingFragment;

import java.util.List;

/**
 * Paging fragment base: inflates getLayoutId() and binds the ButterKnife fields; subclasses start
 * in onViewCreated(View, Bundle).
 */
public abstract class UIBindPagingFragment<T> extends PagingFragment<T> {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false; the fragment manager attaches the view.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    protected abstract int getLayoutId();

    /**
     * Gives back the inherited mData list itself, not a copy.
     */
    public List<T> getListData() {
        return mData;
    }
}
