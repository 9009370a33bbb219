/*
 * Binds the detail screen's views to the target activity's fields and wires click handling for it.
 * bind looks up each view by resource id in the given source, casts it to the field's declared
 * type and stores it on the target. Four views (game cover, start-game layout, comment icon and
 * like checkbox) also get a debounced click listener that forwards to the target's single onClick,
 * which tells them apart by view id. unbind clears every field set by bind.
 */
package com.obritor.baobaoshu.knowledge.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obritor.baobaoshu.R;
import com.sunrun.sunrunframwork.view.title.BaseTitleLayoutView;
import com.sunrun.sunrunframwork.weight.ListViewForScroll;

public class KnowledgeGameDetailsActivity$$ViewBinder<T extends com.obritor.baobaoshu.knowledge.activity.KnowledgeGameDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup must succeed: ButterKnife's findRequiredView throws when the id is absent from the
   * source, and castView throws when the view is not of the field's type. The quoted description
   * names the field in that error.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.title_layout, "field 'mTitleLayout'");
    target.mTitleLayout = (BaseTitleLayoutView) finder.castView(view, R.id.title_layout, "field 'mTitleLayout'");
    // The cover is both a field and a click source. It and the three other clickable views share
    // one onClick on the target, so adding a new clickable id also needs a matching case in that
    // switch.
    view = (View) finder.findRequiredView(source, R.id.iv_game_cover, "field 'mIvGameCover' and method 'onClick'");
    target.mIvGameCover = (ImageView) finder.castView(view, R.id.iv_game_cover, "field 'mIvGameCover'");
    // DebouncingOnClickListener from ButterKnife drops rapid repeat taps, so one quick double tap
    // cannot send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = (View) finder.findRequiredView(source, R.id.tv_game_player, "field 'mTvGamePlayer'");
    target.mTvGamePlayer = (TextView) finder.castView(view, R.id.tv_game_player, "field 'mTvGamePlayer'");
    view = (View) finder.findRequiredView(source, R.id.tv_comments, "field 'mTvComments'");
    target.mTvComments = (TextView) finder.castView(view, R.id.tv_comments, "field 'mTvComments'");
    view = (View) finder.findRequiredView(source, R.id.tv_likes, "field 'mTvLikes'");
    target.mTvLikes = (TextView) finder.castView(view, R.id.tv_likes, "field 'mTvLikes'");
    view = (View) finder.findRequiredView(source, R.id.game_rank_list_view, "field 'mGameRankListView'");
    target.mGameRankListView = (ListViewForScroll) finder.castView(view, R.id.game_rank_list_view, "field 'mGameRankListView'");
    view = (View) finder.findRequiredView(source, R.id.layout_rank, "field 'mLayoutRank'");
    target.mLayoutRank = (LinearLayout) finder.castView(view, R.id.layout_rank, "field 'mLayoutRank'");
    view = (View) finder.findRequiredView(source, R.id.game_comment_list_view, "field 'mGameCommentListView'");
    target.mGameCommentListView = (ListViewForScroll) finder.castView(view, R.id.game_comment_list_view, "field 'mGameCommentListView'");
    view = (View) finder.findRequiredView(source, R.id.layout_comment, "field 'mLayoutComment'");
    target.mLayoutComment = (LinearLayout) finder.castView(view, R.id.layout_comment, "field 'mLayoutComment'");
    view = (View) finder.findRequiredView(source, R.id.layout_start_game, "field 'mStartGame' and method 'onClick'");
    target.mStartGame = (LinearLayout) finder.castView(view, R.id.layout_start_game, "field 'mStartGame'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_comment, "field 'mIvComment' and method 'onClick'");
    target.mIvComment = (ImageView) finder.castView(view, R.id.iv_comment, "field 'mIvComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.check_like, "field 'mCheckLike' and method 'onClick'");
    target.mCheckLike = (CheckBox) finder.castView(view, R.id.check_like, "field 'mCheckLike'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The same local view variable is reused for every lookup, so each cast must come before the
    // next findRequiredView call overwrites it.
    view = (View) finder.findRequiredView(source, R.id.blank_layout, "field 'mBlankLayout'");
    target.mBlankLayout = (LinearLayout) finder.castView(view, R.id.blank_layout, "field 'mBlankLayout'");
    view = (View) finder.findRequiredView(source, R.id.web_view, "field 'mWebView'");
    target.mWebView = (WebView) finder.castView(view, R.id.web_view, "field 'mWebView'");
  }

  @Override
  public void unbind(T target) {
    target.mTitleLayout = null;
    target.mIvGameCover = null;
    target.mTvTitle = null;
    target.mTvGamePlayer = null;
    target.mTvComments = null;
    target.mTvLikes = null;
    target.mGameRankListView = null;
    target.mLayoutRank = null;
    target.mGameCommentListView = null;
    target.mLayoutComment = null;
    target.mStartGame = null;
    target.mIvComment = null;
    target.mCheckLike = null;
    target.mBlankLayout = null;
    target.mWebView = null;
  }
}
