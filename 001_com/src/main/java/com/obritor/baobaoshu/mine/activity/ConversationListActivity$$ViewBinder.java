/*
 * Binds the conversation list screen's title bar into the activity's titleLayout field, failing if
 * the layout lacks that view, and clears the field on unbind.
 */
package com.obritor.baobaoshu.mine.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.obritor.baobaoshu.R;
import com.sunrun.sunrunframwork.view.title.BaseTitleLayoutView;

public class ConversationListActivity$$ViewBinder<T extends ConversationListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
  }

  @Override
  public void unbind(T target) {
    target.titleLayout = null;
  }
}
