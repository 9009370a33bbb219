/*
 * Binds the skin settings fragment's four checkboxes and four skin tiles, and routes clicks on
 * each tile to the fragment's onClick. bind finds and casts every view by id and attaches a click
 * listener to the tiles only. unbind clears all eight fields.
 */
package com.obritor.baobaoshu.mine.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obritor.baobaoshu.R;

public class SkinSettingFragment$$ViewBinder<T extends SkinSettingFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.check_one, "field 'checkOne'");
    target.checkOne = finder.castView(view, R.id.check_one, "field 'checkOne'");
    // This description names both the field and the click method, because this view also gets a
    // listener.
    view = finder.findRequiredView(source, R.id.layout_skin_yellow, "field 'layoutSkinYellow' and method 'onClick'");
    target.layoutSkinYellow = finder.castView(view, R.id.layout_skin_yellow, "field 'layoutSkinYellow'");
    // The listener is ButterKnife's debouncing one, which drops a repeat click arriving before the
    // previous click's reset has run, then forwards the view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The checkboxes get no listener here, so only the tiles call onClick.
    view = finder.findRequiredView(source, R.id.check_two, "field 'checkTwo'");
    target.checkTwo = finder.castView(view, R.id.check_two, "field 'checkTwo'");
    view = finder.findRequiredView(source, R.id.layout_skin_pink, "field 'layoutSkinPink' and method 'onClick'");
    target.layoutSkinPink = finder.castView(view, R.id.layout_skin_pink, "field 'layoutSkinPink'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.check_three, "field 'checkThree'");
    target.checkThree = finder.castView(view, R.id.check_three, "field 'checkThree'");
    view = finder.findRequiredView(source, R.id.layout_skin_blue, "field 'layoutSkinBlue' and method 'onClick'");
    target.layoutSkinBlue = finder.castView(view, R.id.layout_skin_blue, "field 'layoutSkinBlue'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.check_four, "field 'checkFour'");
    target.checkFour = finder.castView(view, R.id.check_four, "field 'checkFour'");
    view = finder.findRequiredView(source, R.id.layout_skin_cartoon, "field 'layoutSkinCartoon' and method 'onClick'");
    target.layoutSkinCartoon = finder.castView(view, R.id.layout_skin_cartoon, "field 'layoutSkinCartoon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.checkOne = null;
    target.layoutSkinYellow = null;
    target.checkTwo = null;
    target.layoutSkinPink = null;
    target.checkThree = null;
    target.layoutSkinBlue = null;
    target.checkFour = null;
    target.layoutSkinCartoon = null;
  }
}
