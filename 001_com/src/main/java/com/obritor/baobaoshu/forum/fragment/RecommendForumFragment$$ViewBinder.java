/*
 * Connects RecommendForumFragment to its layout. bind finds the pull-to-refresh list and the two
 * image buttons by id in source, casts them to their field types and assigns them. Both image
 * buttons get a listener that calls the single onClick(View) with the clicked view, which then
 * switches on its id. unbind clears all three fields.
 */
package com.obritor.baobaoshu.forum.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obritor.baobaoshu.R;

public class RecommendForumFragment$$ViewBinder<T extends RecommendForumFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.plv_list, "field 'plvList'");
    target.plvList = finder.castView(view, R.id.plv_list, "field 'plvList'");
    view = finder.findRequiredView(source, R.id.img_fabu, "field 'imgFabu' and method 'onClick'");
    target.imgFabu = finder.castView(view, R.id.img_fabu, "field 'imgFabu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The view variable is reused, so each listener is set before the next lookup replaces it.
    view = finder.findRequiredView(source, R.id.img_back_top, "field 'imgBackTop' and method 'onClick'");
    target.imgBackTop = finder.castView(view, R.id.img_back_top, "field 'imgBackTop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.plvList = null;
    target.imgFabu = null;
    target.imgBackTop = null;
  }
}
