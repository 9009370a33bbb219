/*
 * Binds ForumUserPageActivity's fields to the views in its layout and forwards clicks on the two
 * item rows to its onClick. bind finds each view by id in source, casts it to the field's declared
 * type and assigns it. item_study and item_collect also get a DebouncingOnClickListener. unbind
 * sets the eleven fields back to null.
 */
package com.obritor.baobaoshu.forum.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obritor.baobaoshu.R;
import com.sunrun.sunrunframwork.view.ItemView;
import com.sunrun.sunrunframwork.view.title.BaseTitleLayoutView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ForumUserPageActivity$$ViewBinder<T extends ForumUserPageActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is missing from source. The quoted text names the field that
   * needed it.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_bg, "field 'topBg'");
    target.topBg = finder.castView(view, R.id.top_bg, "field 'topBg'");
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.img_head, "field 'imgHead'");
    target.imgHead = finder.castView(view, R.id.img_head, "field 'imgHead'");
    view = finder.findRequiredView(source, R.id.img_sex, "field 'imgSex'");
    target.imgSex = finder.castView(view, R.id.img_sex, "field 'imgSex'");
    view = finder.findRequiredView(source, R.id.img_age, "field 'imgAge'");
    target.imgAge = finder.castView(view, R.id.img_age, "field 'imgAge'");
    view = finder.findRequiredView(source, R.id.tv_age, "field 'tvAge'");
    target.tvAge = finder.castView(view, R.id.tv_age, "field 'tvAge'");
    view = finder.findRequiredView(source, R.id.lay_head, "field 'layHead'");
    target.layHead = finder.castView(view, R.id.lay_head, "field 'layHead'");
    view = finder.findRequiredView(source, R.id.tv_power_value, "field 'tvPowerValue'");
    target.tvPowerValue = finder.castView(view, R.id.tv_power_value, "field 'tvPowerValue'");
    view = finder.findRequiredView(source, R.id.tv_baby_info, "field 'tvBabyInfo'");
    target.tvBabyInfo = finder.castView(view, R.id.tv_baby_info, "field 'tvBabyInfo'");
    // item_study is both stored in itemStudy and given a click listener that calls target.onClick.
    // item_collect is handled the same way below.
    view = finder.findRequiredView(source, R.id.item_study, "field 'itemStudy' and method 'onClick'");
    target.itemStudy = finder.castView(view, R.id.item_study, "field 'itemStudy'");
    // Clicks on any debounced view are ignored until a posted re-enable runs on the main thread,
    // so a quick double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_collect, "field 'itemCollect' and method 'onClick'");
    target.itemCollect = finder.castView(view, R.id.item_collect, "field 'itemCollect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears only the fields. The listeners set in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.topBg = null;
    target.titleLayout = null;
    target.imgHead = null;
    target.imgSex = null;
    target.imgAge = null;
    target.tvAge = null;
    target.layHead = null;
    target.tvPowerValue = null;
    target.tvBabyInfo = null;
    target.itemStudy = null;
    target.itemCollect = null;
  }
}
