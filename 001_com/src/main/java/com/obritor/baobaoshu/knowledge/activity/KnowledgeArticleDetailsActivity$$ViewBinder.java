/*
 * Connects each view field of the article details screen to its view in the layout, and wires
 * three of those views to the screen's click handler. bind looks up each id in source through the
 * finder, casts the view to the field's type and assigns it on the target. The text passed with
 * each lookup names the field for the error raised when a view is missing. unbind clears the same
 * fields, so the target holds no view references after it runs.
 */
package com.obritor.baobaoshu.knowledge.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obritor.baobaoshu.R;
import com.sunrun.sunrunframwork.view.title.BaseTitleLayoutView;
import com.sunrun.sunrunframwork.weight.ListViewForScroll;
import com.zhy.view.flowlayout.TagFlowLayout;

public class KnowledgeArticleDetailsActivity$$ViewBinder<T extends KnowledgeArticleDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the id is not in source, so every
    // field assigned below is non-null once bind returns. castView checks the found view against
    // the field's declared type.
    view = finder.findRequiredView(source, R.id.title_layout, "field 'mTitleLayout'");
    target.mTitleLayout = (BaseTitleLayoutView) finder.castView(view, R.id.title_layout, "field 'mTitleLayout'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_views, "field 'mTvViews'");
    target.mTvViews = (TextView) finder.castView(view, R.id.tv_views, "field 'mTvViews'");
    view = finder.findRequiredView(source, R.id.web_view, "field 'mWebView'");
    target.mWebView = (WebView) finder.castView(view, R.id.web_view, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = (ListViewForScroll) finder.castView(view, R.id.list_view, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.layout_comment, "field 'mCommentLayout'");
    target.mCommentLayout = (LinearLayout) finder.castView(view, R.id.layout_comment, "field 'mCommentLayout'");
    view = finder.findRequiredView(source, R.id.tv_likes, "field 'mTvLikes'");
    target.mTvLikes = (TextView) finder.castView(view, R.id.tv_likes, "field 'mTvLikes'");
    view = finder.findRequiredView(source, R.id.tv_comments, "field 'mTvComments'");
    target.mTvComments = (TextView) finder.castView(view, R.id.tv_comments, "field 'mTvComments'");
    view = finder.findRequiredView(source, R.id.tv_collects, "field 'mTvCollects'");
    target.mTvCollects = (TextView) finder.castView(view, R.id.tv_collects, "field 'mTvCollects'");
    view = finder.findRequiredView(source, R.id.tag_layout, "field 'mTagLayout'");
    target.mTagLayout = (TagFlowLayout) finder.castView(view, R.id.tag_layout, "field 'mTagLayout'");
    // The comment button, the collect checkbox and the like checkbox each get a field and a click
    // listener. All three forward to the same target.onClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'mTvComment' and method 'onClick'");
    target.mTvComment = (TextView) finder.castView(view, R.id.tv_comment, "field 'mTvComment'");
    // DebouncingOnClickListener ignores a tap that arrives before the previous one has been
    // handled, so a quick double tap calls onClick once and sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.check_collect, "field 'mCheckCollect' and method 'onClick'");
    target.mCheckCollect = (CheckBox) finder.castView(view, R.id.check_collect, "field 'mCheckCollect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.check_like, "field 'mCheckLike' and method 'onClick'");
    target.mCheckLike = (CheckBox) finder.castView(view, R.id.check_like, "field 'mCheckLike'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // blank_layout and scroll_view are bound for their fields only and get no click handling.
    view = finder.findRequiredView(source, R.id.blank_layout, "field 'mBlankLayout'");
    target.mBlankLayout = (LinearLayout) finder.castView(view, R.id.blank_layout, "field 'mBlankLayout'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'mScrollView'");
    target.mScrollView = (ScrollView) finder.castView(view, R.id.scroll_view, "field 'mScrollView'");
  }

  @Override
  public void unbind(T target) {
    // Sets back to null every field that bind assigned. Only the target's references are dropped;
    // the views' listeners are not removed here.
    target.mTitleLayout = null;
    target.mTvTitle = null;
    target.mTvTime = null;
    target.mTvViews = null;
    target.mWebView = null;
    target.mListView = null;
    target.mCommentLayout = null;
    target.mTvLikes = null;
    target.mTvComments = null;
    target.mTvCollects = null;
    target.mTagLayout = null;
    target.mTvComment = null;
    target.mCheckCollect = null;
    target.mCheckLike = null;
    target.mBlankLayout = null;
    target.mScrollView = null;
  }
}
