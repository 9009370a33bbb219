/*
 * Wires the under-review screen's views to an activity: bind looks up four views in the given
 * source through the Finder, casts each into the matching target field, and routes clicks on both
 * buttons to target.onClick; unbind clears the same four fields.
 */
package com.obritor.baobaoshu.mine.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obritor.baobaoshu.R;

public class UnderReviewActivity$$ViewBinder<T extends UnderReviewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_layout, "field 'mTitlelayout'");
    target.mTitlelayout = finder.castView(view, R.id.title_layout, "field 'mTitlelayout'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    // findRequiredView fails if the id is absent, and the description string names the field and
    // method so the error says which binding broke.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'onClick'");
    target.mBtnBack = finder.castView(view, R.id.btn_back, "field 'mBtnBack'");
    // The debouncing listener ignores a repeated click that arrives too soon, so one tap triggers
    // at most one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onClick'");
    target.mBtnConfirm = finder.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are dropped here; the click listeners set in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.mTitlelayout = null;
    target.mTvContent = null;
    target.mBtnBack = null;
    target.mBtnConfirm = null;
  }
}
