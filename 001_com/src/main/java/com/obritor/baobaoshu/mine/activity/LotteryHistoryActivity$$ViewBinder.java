/*
 * Binds the pull-to-refresh list in LotteryHistoryActivity's layout to its mRefreshList field by
 * id, and clears that field again on unbind.
 */
package com.obritor.baobaoshu.mine.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.obritor.baobaoshu.R;
import com.sunrun.sunrunframwork.weight.pulltorefresh.PullToRefreshListView;

public class LotteryHistoryActivity$$ViewBinder<T extends LotteryHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refresh_list, "field 'mRefreshList'");
    target.mRefreshList = (PullToRefreshListView) finder.castView(view, R.id.refresh_list, "field 'mRefreshList'");
  }

  @Override public void unbind(T target) {
    target.mRefreshList = null;
  }
}
