/*
 * Binds a video row's eight widgets into a VideoViewHolder and releases them in unbind;
 * ButterKnife.bind in the holder's constructor dispatches here. Both item_icon and item_play are
 * read as ImageViews. The first is the thumbnail that Glide loads into, and the second is bound
 * but never written by the adapter.
 */
package com.obritor.baobaoshu.knowledge.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obritor.baobaoshu.R;

public class KnowledgeListAdapter$VideoViewHolder$$ViewBinder<T extends KnowledgeListAdapter.VideoViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in field order and stop at the first missing or mistyped view, since each one is
   * required; the quoted field name labels that failure.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.item_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.item_icon, "field 'mVideoImage'");
    target.mVideoImage = finder.castView(view, R.id.item_icon, "field 'mVideoImage'");
    view = finder.findRequiredView(source, R.id.item_play, "field 'mPlay'");
    target.mPlay = finder.castView(view, R.id.item_play, "field 'mPlay'");
    // The video layout shares item_time with the article layout, while the game holder has no time
    // field.
    view = finder.findRequiredView(source, R.id.item_time, "field 'mTime'");
    target.mTime = finder.castView(view, R.id.item_time, "field 'mTime'");
    view = finder.findRequiredView(source, R.id.item_read_number, "field 'mReadNumber'");
    target.mReadNumber = finder.castView(view, R.id.item_read_number, "field 'mReadNumber'");
    view = finder.findRequiredView(source, R.id.item_like_number, "field 'mLikeNumber'");
    target.mLikeNumber = finder.castView(view, R.id.item_like_number, "field 'mLikeNumber'");
    view = finder.findRequiredView(source, R.id.item_comment_number, "field 'mCommentNumber'");
    target.mCommentNumber = finder.castView(view, R.id.item_comment_number, "field 'mCommentNumber'");
    view = finder.findRequiredView(source, R.id.check_like_number, "field 'mCheckLike'");
    target.mCheckLike = finder.castView(view, R.id.check_like_number, "field 'mCheckLike'");
  }

  /**
   * Resets all eight fields to null, mirroring bind one for one.
   */
  @Override public void unbind(T target) {
    target.mTitle = null;
    target.mVideoImage = null;
    target.mPlay = null;
    target.mTime = null;
    target.mReadNumber = null;
    target.mLikeNumber = null;
    target.mCommentNumber = null;
    target.mCheckLike = null;
  }
}
