/*
 * Attaches the splash screen's pager, start view and image to a SplashActivity. It routes clicks
 * on the start view to onClick, and unbind clears all three fields.
 */
package com.obritor.baobaoshu.login.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obritor.baobaoshu.R;
import com.sunrun.sunrunframwork.weight.AutoScrollViewPager;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = (AutoScrollViewPager) finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.start, "field 'start' and method 'onClick'");
    // The start field is declared as a plain View, so it is assigned without a cast.
    target.start = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_splash, "field 'ivSplash'");
    target.ivSplash = (ImageView) finder.castView(view, R.id.iv_splash, "field 'ivSplash'");
  }

  @Override
  public void unbind(T target) {
    target.viewPager = null;
    target.start = null;
    target.ivSplash = null;
  }
}
