/*
 * Binds the comment activity's refresh list and comment bar to views found in the source, and
 * routes comment-bar clicks to the activity's onClick. Unbind clears both fields.
 */
package com.obritor.baobaoshu.knowledge.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obritor.baobaoshu.R;
import com.sunrun.sunrunframwork.weight.pulltorefresh.PullToRefreshListView;

public class KnowledgeAllCommentActivity$$ViewBinder<T extends com.obritor.baobaoshu.knowledge.activity.KnowledgeAllCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, and the quoted text names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.refresh_list, "field 'mRefreshList'");
    target.mRefreshList = finder.castView(view, R.id.refresh_list, "field 'mRefreshList'");
    view = finder.findRequiredView(source, R.id.layout_comment, "field 'mLayoutComment' and method 'onClick'");
    target.mLayoutComment = finder.castView(view, R.id.layout_comment, "field 'mLayoutComment'");
    // DebouncingOnClickListener drops a click that follows another too closely, so one tap opens a
    // single dialog.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      });
  }

  @Override public void unbind(T target) {
    // Nulling the fields stops the activity from holding views after it is torn down.
    target.mRefreshList = null;
    target.mLayoutComment = null;
  }
}
