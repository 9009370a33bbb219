/*
 * Binds the title bar and the pull list from the source into the target's fields, with no click
 * handlers; unbind sets both fields back to null.
 */
package com.obritor.baobaoshu.mine.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.obritor.baobaoshu.R;

public class UsefulExpressionActivity$$ViewBinder<T extends UsefulExpressionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.plv_list, "field 'plvList'");
    target.plvList = finder.castView(view, R.id.plv_list, "field 'plvList'");
  }

  @Override
  public void unbind(T target) {
    target.titleLayout = null;
    target.plvList = null;
  }
}
