/*
 * Wires MessageCenterActivity's views to its fields. bind looks up each required view by ID in the
 * source and casts it into the matching field on the target. Clicks on the select-all box,
 * read-all and delete views all go to the target's single onClick method. unbind clears the five
 * view fields again.
 */
package com.obritor.baobaoshu.message.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obritor.baobaoshu.R;

public class MessageCenterActivity$$ViewBinder<T extends MessageCenterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an ID is absent, so the bound layout must contain all seven IDs
   * used below.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.lay_bottom, "field 'lauBottom'");
    // lauBottom is held as a plain View, so no cast step is needed.
    target.lauBottom = view;
    view = finder.findRequiredView(source, R.id.cbox_all, "field 'cboxAll' and method 'onClick'");
    target.cboxAll = finder.castView(view, R.id.cbox_all, "field 'cboxAll'");
    // The debouncing listener drops rapid repeat clicks before forwarding. All three views share
    // onClick, which tells them apart by view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.readAll, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.delete, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared here; the click listeners set in bind stay attached to
   * the views.
   */
  @Override public void unbind(T target) {
    target.titleLayout = null;
    target.tabLayout = null;
    target.viewpager = null;
    target.lauBottom = null;
    target.cboxAll = null;
  }
}
