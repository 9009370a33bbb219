/*
 * Looks up the title bar and the pull-to-refresh list by id in the given source, assigns them to
 * the activity's package-visible fields, and clears both fields again on unbind.
 */
package com.obritor.baobaoshu.mine.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.obritor.baobaoshu.R;
import com.sunrun.sunrunframwork.view.title.BaseTitleLayoutView;
import com.sunrun.sunrunframwork.weight.pulltorefresh.PullToRefreshListView;

public class MineStudyActivity$$ViewBinder<T extends com.obritor.baobaoshu.mine.activity.MineStudyActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names the target field, so a required view that is missing, or of
        // the wrong type in castView, is reported against that field.
        view = finder.findRequiredView(source, R.id.title_layout, "field 'mTitleLayout'");
        target.mTitleLayout = finder.castView(view, R.id.title_layout, "field 'mTitleLayout'");
        view = finder.findRequiredView(source, R.id.refresh_list, "field 'mRefreshList'");
        target.mRefreshList = finder.castView(view, R.id.refresh_list, "field 'mRefreshList'");
    }

    @Override
    public void unbind(T target) {
        // Setting the fields to null drops the target's references to the views once it is
        // unbound.
        target.mTitleLayout = null;
        target.mRefreshList = null;
    }
}
