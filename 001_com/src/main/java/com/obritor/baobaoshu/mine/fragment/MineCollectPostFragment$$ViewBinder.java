/*
 * On bind, looks up refresh_list in the source, casts it and stores it in mRefreshList; on unbind,
 * sets that field to null.
 */
package com.obritor.baobaoshu.mine.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.obritor.baobaoshu.R;
import com.sunrun.sunrunframwork.weight.pulltorefresh.PullToRefreshListView;

public class MineCollectPostFragment$$ViewBinder<T extends MineCollectPostFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A layout without refresh_list makes this lookup fail, and the error names the
        // mRefreshList field.
        view = finder.findRequiredView(source, R.id.refresh_list, "field 'mRefreshList'");
        target.mRefreshList = finder.castView(view, R.id.refresh_list, "field 'mRefreshList'");
    }

    @Override
    public void unbind(T target) {
        target.mRefreshList = null;
    }
}
