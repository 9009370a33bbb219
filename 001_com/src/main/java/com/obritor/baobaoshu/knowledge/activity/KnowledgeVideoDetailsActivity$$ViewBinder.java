/*
 * Binds the video details activity's layout views to its fields and routes clicks on three of them
 * to the activity's onClick, then clears those fields on unbind. bind looks up each id under
 * source through the finder, casts it to the field's type and assigns it to target. unbind nulls
 * the same fifteen fields, so the activity keeps no view references once it is unbound.
 */
package com.obritor.baobaoshu.knowledge.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obritor.baobaoshu.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.sunrun.sunrunframwork.weight.ListViewForScroll;
import com.zhy.view.flowlayout.TagFlowLayout;

public class KnowledgeVideoDetailsActivity$$ViewBinder<T extends KnowledgeVideoDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, which fails when the id is missing under source; the
   * description string names the field, and the method too where one is wired, for that failure
   * message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.detail_player, "field 'detailPlayer'");
    target.detailPlayer = finder.castView(view, R.id.detail_player, "field 'detailPlayer'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_views, "field 'mTvViews'");
    target.mTvViews = finder.castView(view, R.id.tv_views, "field 'mTvViews'");
    view = finder.findRequiredView(source, R.id.tv_likes, "field 'mTvLikes'");
    target.mTvLikes = finder.castView(view, R.id.tv_likes, "field 'mTvLikes'");
    view = finder.findRequiredView(source, R.id.tv_comments, "field 'mTvComments'");
    target.mTvComments = finder.castView(view, R.id.tv_comments, "field 'mTvComments'");
    view = finder.findRequiredView(source, R.id.tv_collects, "field 'mTvCollects'");
    target.mTvCollects = finder.castView(view, R.id.tv_collects, "field 'mTvCollects'");
    view = finder.findRequiredView(source, R.id.tag_layout, "field 'mTagLayout'");
    target.mTagLayout = finder.castView(view, R.id.tag_layout, "field 'mTagLayout'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_view, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.layout_comment, "field 'mLayoutComment'");
    target.mLayoutComment = finder.castView(view, R.id.layout_comment, "field 'mLayoutComment'");
    // The description mentions both the field and onClick because this view also gets a click
    // listener below.
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'mTvComment' and method 'onClick'");
    target.mTvComment = finder.castView(view, R.id.tv_comment, "field 'mTvComment'");
    // DebouncingOnClickListener ignores repeat clicks that arrive before it resets, so a quick
    // double tap forwards a single onClick to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Collect uses the same pattern as the comment view: store the field, then forward debounced
    // clicks to the one shared onClick.
    view = finder.findRequiredView(source, R.id.check_collect, "field 'mCheckCollect' and method 'onClick'");
    target.mCheckCollect = finder.castView(view, R.id.check_collect, "field 'mCheckCollect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like is the third and last view wired to onClick; the activity tells the three apart by view
    // id.
    view = finder.findRequiredView(source, R.id.check_like, "field 'mCheckLike' and method 'onClick'");
    target.mCheckLike = finder.castView(view, R.id.check_like, "field 'mCheckLike'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.blank_layout, "field 'mBlankLayout'");
    target.mBlankLayout = finder.castView(view, R.id.blank_layout, "field 'mBlankLayout'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
  }

  /**
   * Nulls every field that bind assigned, so a torn-down activity holds no views.
   */
  @Override public void unbind(T target) {
    target.detailPlayer = null;
    target.mTvTitle = null;
    target.mTvTime = null;
    target.mTvViews = null;
    target.mTvLikes = null;
    target.mTvComments = null;
    target.mTvCollects = null;
    target.mTagLayout = null;
    target.mListView = null;
    target.mLayoutComment = null;
    target.mTvComment = null;
    target.mCheckCollect = null;
    target.mCheckLike = null;
    target.mBlankLayout = null;
    target.scrollView = null;
  }
}
