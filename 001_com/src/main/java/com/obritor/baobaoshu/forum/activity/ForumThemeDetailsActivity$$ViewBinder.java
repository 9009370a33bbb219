/*
 * Connects the views of ForumThemeDetailsActivity's layout to the activity's fields and sends
 * clicks to its onClick. bind looks up each view by id in source through the Finder, casts it to
 * the field's declared type and assigns it. Four of the views also get a DebouncingOnClickListener
 * that passes the clicked view to target.onClick, which then switches on the view id. unbind nulls
 * the same fourteen fields so the activity drops its view references. The click listeners stay set
 * on the views.
 */
package com.obritor.baobaoshu.forum.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.common.widget.NoScrollViewPager;
import com.obritor.baobaoshu.common.widget.RoundImageView;
import com.flyco.tablayout.SlidingTabLayout;
import com.sunrun.sunrunframwork.view.title.BaseTitleLayoutView;

public class ForumThemeDetailsActivity$$ViewBinder<T extends ForumThemeDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails if an id is absent from source, and the quoted text names the field or
   * method that needed it. A layout edit that removes any of these ids therefore breaks bind
   * rather than leaving a null field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.appbar_layout, "field 'appbar_layout'");
    target.appbar_layout = finder.castView(view, R.id.appbar_layout, "field 'appbar_layout'");
    view = finder.findRequiredView(source, R.id.list_recommend, "field 'listRecpmmend'");
    target.listRecpmmend = finder.castView(view, R.id.list_recommend, "field 'listRecpmmend'");
    view = finder.findRequiredView(source, R.id.main_coor_layout, "field 'mainCoorLayout'");
    target.mainCoorLayout = finder.castView(view, R.id.main_coor_layout, "field 'mainCoorLayout'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.item_icon, "field 'itemIcon'");
    target.itemIcon = finder.castView(view, R.id.item_icon, "field 'itemIcon'");
    view = finder.findRequiredView(source, R.id.item_title, "field 'itemTitle'");
    target.itemTitle = finder.castView(view, R.id.item_title, "field 'itemTitle'");
    view = finder.findRequiredView(source, R.id.item_forum_number, "field 'itemForumNumber'");
    target.itemForumNumber = finder.castView(view, R.id.item_forum_number, "field 'itemForumNumber'");
    view = finder.findRequiredView(source, R.id.item_forum_read, "field 'itemForumRead'");
    target.itemForumRead = finder.castView(view, R.id.item_forum_read, "field 'itemForumRead'");
    view = finder.findRequiredView(source, R.id.item_theme_info, "field 'itemThemeInfo'");
    target.itemThemeInfo = finder.castView(view, R.id.item_theme_info, "field 'itemThemeInfo'");
    // lay_recommend is stored with no castView, because layRecommend is declared as a plain View.
    view = finder.findRequiredView(source, R.id.lay_recommend, "field 'layRecommend'");
    target.layRecommend = view;
    view = finder.findRequiredView(source, R.id.lay_expand_recommend, "field 'expandLayout'");
    target.expandLayout = finder.castView(view, R.id.lay_expand_recommend, "field 'expandLayout'");
    // img_refresh is used twice: it is bound to imageRefresh and it also gets a click listener.
    // The description string names both uses.
    view = finder.findRequiredView(source, R.id.img_refresh, "field 'imageRefresh' and method 'onClick'");
    target.imageRefresh = finder.castView(view, R.id.img_refresh, "field 'imageRefresh'");
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has run the re-enable it posts. A fast double tap therefore reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // lay_add_forum has no field, only a click listener, so unbind has nothing to clear for it.
    // The same holds for tv_expand_recommend and img_back_top.
    view = finder.findRequiredView(source, R.id.lay_add_forum, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_expand_recommend, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_back_top, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls only the fields that bind assigned. The listeners attached in bind still reference
   * target until the views themselves go away.
   */
  @Override
  public void unbind(T target) {
    target.appbar_layout = null;
    target.listRecpmmend = null;
    target.mainCoorLayout = null;
    target.tabLayout = null;
    target.viewpager = null;
    target.titleLayout = null;
    target.itemIcon = null;
    target.itemTitle = null;
    target.itemForumNumber = null;
    target.itemForumRead = null;
    target.itemThemeInfo = null;
    target.layRecommend = null;
    target.expandLayout = null;
    target.imageRefresh = null;
  }
}
