/*
 * Wires SearchResultActivity's cancel button, search box, search button, title bar, segment tab
 * bar and pager to their layout ids. The cancel and search buttons forward clicks to
 * target.onClick through debounced listeners. unbind nulls all six fields so the activity releases
 * the views.
 */
package com.obritor.baobaoshu.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.common.widget.NoScrollViewPager;
import com.flyco.tablayout.SegmentTabLayout;
import com.sunrun.sunrunframwork.view.title.BaseTitleLayoutView;

public class SearchResultActivity$$ViewBinder<T extends SearchResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing tv_cancel id causes findRequiredView to fail at bind time, naming this field.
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
    view = finder.findRequiredView(source, R.id.edit_search, "field 'editSearch'");
    target.editSearch = finder.castView(view, R.id.edit_search, "field 'editSearch'");
    view = finder.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onClick'");
    // Stored without a cast because the field type is View. The editor listener clicks this view
    // to start a search.
    target.btnSearch = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
  }

  /**
   * Clears exactly the fields bind set.
   */
  @Override public void unbind(T target) {
    target.tvCancel = null;
    target.editSearch = null;
    target.btnSearch = null;
    target.titleLayout = null;
    target.tabLayout = null;
    target.viewpager = null;
  }
}
