/*
 * Wires the eight @Bind fields of MainActivity to their views and clears them again. bind looks up
 * each id in source with findRequiredView, which fails with the quoted field description if the
 * layout lacks that id, then castView converts the view to the field's declared type. unbind nulls
 * the same eight fields so the activity stops holding its views.
 */
package com.obritor.baobaoshu.main.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.obritor.baobaoshu.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup, so each find-then-cast pair must use the
    // same id, or a field would receive the wrong view.
    View view;
    view = finder.findRequiredView(source, R.id.activity_main, "field 'activityMain'");
    target.activityMain = finder.castView(view, R.id.activity_main, "field 'activityMain'");
    view = finder.findRequiredView(source, R.id.main_fragment_container, "field 'mainFragmentContainer'");
    target.mainFragmentContainer = finder.castView(view, R.id.main_fragment_container, "field 'mainFragmentContainer'");
    view = finder.findRequiredView(source, R.id.bottom_layout, "field 'mainBottomSwitcherContainer'");
    target.mainBottomSwitcherContainer = finder.castView(view, R.id.bottom_layout, "field 'mainBottomSwitcherContainer'");
    view = finder.findRequiredView(source, R.id.layout_1, "field 'frameLayout1'");
    target.frameLayout1 = finder.castView(view, R.id.layout_1, "field 'frameLayout1'");
    view = finder.findRequiredView(source, R.id.layout_2, "field 'frameLayout2'");
    target.frameLayout2 = finder.castView(view, R.id.layout_2, "field 'frameLayout2'");
    view = finder.findRequiredView(source, R.id.layout_3, "field 'frameLayout3'");
    target.frameLayout3 = finder.castView(view, R.id.layout_3, "field 'frameLayout3'");
    view = finder.findRequiredView(source, R.id.layout_4, "field 'frameLayout4'");
    target.frameLayout4 = finder.castView(view, R.id.layout_4, "field 'frameLayout4'");
    view = finder.findRequiredView(source, R.id.knowledge_image, "field 'knowImageView'");
    target.knowImageView = finder.castView(view, R.id.knowledge_image, "field 'knowImageView'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields set in bind; a field added to bind also needs a line here.
    target.activityMain = null;
    target.mainFragmentContainer = null;
    target.mainBottomSwitcherContainer = null;
    target.frameLayout1 = null;
    target.frameLayout2 = null;
    target.frameLayout3 = null;
    target.frameLayout4 = null;
    target.knowImageView = null;
  }
}
