/*
 * Binds the exchange history screen's pull-to-refresh list into mRefreshList, failing if the
 * layout lacks it, and nulls the field on unbind.
 */
package com.obritor.baobaoshu.mine.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.obritor.baobaoshu.R;
import com.sunrun.sunrunframwork.weight.pulltorefresh.PullToRefreshListView;

public class ExchangeHistoryActivity$$ViewBinder<T extends ExchangeHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refresh_list, "field 'mRefreshList'");
    target.mRefreshList = finder.castView(view, R.id.refresh_list, "field 'mRefreshList'");
  }

  @Override
  public void unbind(T target) {
    target.mRefreshList = null;
  }
}
