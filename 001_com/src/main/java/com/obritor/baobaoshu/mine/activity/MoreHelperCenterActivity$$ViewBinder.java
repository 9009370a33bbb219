/*
 * Binds the help-center views into the activity's fields and releases them again. bind finds each
 * view by id, casts it and stores it on the target. The clear text, search icon and service button
 * each get their own debouncing listener that passes the clicked view to the target's
 * onClick(View), which tells them apart by id. unbind nulls all eight fields that bind set. bind
 * must run before the activity uses these fields.
 */
package com.obritor.baobaoshu.mine.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.obritor.baobaoshu.R;

public class MoreHelperCenterActivity$$ViewBinder<T extends com.obritor.baobaoshu.mine.activity.MoreHelperCenterActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    // Each listener forwards the clicked view, p0, so one onClick method can switch on its id.
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // Like the clear control, the search icon routes through the same onClick(View) under its own
    // id.
    view = finder.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onClick'");
    target.btnSearch = finder.castView(view, R.id.btn_search, "field 'btnSearch'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The search row and list are bound only as fields, with no click handling here.
    view = finder.findRequiredView(source, R.id.lay_search, "field 'laySearch'");
    target.laySearch = finder.castView(view, R.id.lay_search, "field 'laySearch'");
    view = finder.findRequiredView(source, R.id.plv_list, "field 'plvList'");
    target.plvList = finder.castView(view, R.id.plv_list, "field 'plvList'");
    view = finder.findRequiredView(source, R.id.tv_btn_text, "field 'tvBtnText'");
    target.tvBtnText = finder.castView(view, R.id.tv_btn_text, "field 'tvBtnText'");
    // The service button is a layout, not a button; clicks are still forwarded by id.
    view = finder.findRequiredView(source, R.id.btn_link_service, "field 'btnLinkService' and method 'onClick'");
    target.btnLinkService = finder.castView(view, R.id.btn_link_service, "field 'btnLinkService'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // Bound under the name mEditContent; unbind clears it along with the others.
    view = finder.findRequiredView(source, R.id.edit_content, "field 'mEditContent'");
    target.mEditContent = finder.castView(view, R.id.edit_content, "field 'mEditContent'");
  }

  @Override
  public void unbind(T target) {
    // Each field set in bind is cleared here; a view added to bind needs a matching line.
    target.titleLayout = null;
    target.tvCancel = null;
    target.btnSearch = null;
    target.laySearch = null;
    target.plvList = null;
    target.tvBtnText = null;
    target.btnLinkService = null;
    target.mEditContent = null;
  }
}
