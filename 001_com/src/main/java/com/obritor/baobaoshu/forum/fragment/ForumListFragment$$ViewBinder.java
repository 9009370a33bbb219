/*
 * Binds ForumListFragment's listView to the RecyclerView with id list found in source, cast to the
 * field's type. unbind clears the field so the view is no longer held.
 */
package com.obritor.baobaoshu.forum.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.obritor.baobaoshu.R;

public class ForumListFragment$$ViewBinder<T extends ForumListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'listView'");
    target.listView = finder.castView(view, R.id.list, "field 'listView'");
  }

  @Override
  public void unbind(T target) {
    target.listView = null;
  }
}
