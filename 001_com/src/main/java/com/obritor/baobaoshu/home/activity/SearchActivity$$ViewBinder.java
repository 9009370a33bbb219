/*
 * Wires SearchActivity's views and click handlers to its layout. bind looks up each view by id,
 * casts it to the target field's type and stores it. For the cancel, more-hot and search-button
 * views it also installs a listener that forwards clicks to target.onClick. That method tells the
 * views apart by id. unbind clears every bound field, so the activity no longer holds the views
 * after teardown.
 */
package com.obritor.baobaoshu.home.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obritor.baobaoshu.R;
import com.sunrun.sunrunframwork.view.title.BaseTitleLayoutView;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the id is missing from the
    // layout. Layout changes must keep every id used here.
    view = finder.findRequiredView(source, R.id.edit_search, "field 'editSearch'");
    target.editSearch = finder.castView(view, R.id.edit_search, "field 'editSearch'");
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.tv_more_hot, "field 'tvMoreHot' and method 'onClick'");
    target.tvMoreHot = finder.castView(view, R.id.tv_more_hot, "field 'tvMoreHot'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on "more hot" does not
    // fire two requests.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.list_hot_search, "field 'listHotSearch'");
    target.listHotSearch = finder.castView(view, R.id.list_hot_search, "field 'listHotSearch'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onClick'");
    // btnSearch is declared as a plain View, so it is stored without a cast.
    target.btnSearch = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls each field that bind set. After this call, the handlers that onClick calls must not
   * touch these views.
   */
  @Override public void unbind(T target) {
    target.editSearch = null;
    target.titleLayout = null;
    target.tvMoreHot = null;
    target.listHotSearch = null;
    target.tvCancel = null;
    target.btnSearch = null;
  }
}
