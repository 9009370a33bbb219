/*
 * Binds the questionnaire list fragment's pull-to-refresh list by id in bind and clears it in
 * unbind.
 */
package com.obritor.baobaoshu.mine.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.obritor.baobaoshu.R;
import com.sunrun.sunrunframwork.weight.pulltorefresh.PullToRefreshListView;

public class UndoneQuestionnaireFragment$$ViewBinder<T extends UndoneQuestionnaireFragment> implements ButterKnife.ViewBinder<T> {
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
