/*
 * Fills the seven widget fields of a GameViewHolder from a game row and nulls them in unbind; it
 * is called through ButterKnife.bind when the adapter creates the holder. Unlike the video binder,
 * this one casts item_play to the holder's TextView, so the game layout must put a text view under
 * that id.
 */
package com.obritor.baobaoshu.knowledge.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obritor.baobaoshu.R;

public class KnowledgeListAdapter$GameViewHolder$$ViewBinder<T extends KnowledgeListAdapter.GameViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails if the id is absent from the row, so every field is non-null once
   * bind returns.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.item_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.item_icon, "field 'mCover'");
    target.mCover = finder.castView(view, R.id.item_icon, "field 'mCover'");
    view = finder.findRequiredView(source, R.id.item_read_number, "field 'mReadNumber'");
    target.mReadNumber = finder.castView(view, R.id.item_read_number, "field 'mReadNumber'");
    view = finder.findRequiredView(source, R.id.item_like_number, "field 'mLikeNumber'");
    target.mLikeNumber = finder.castView(view, R.id.item_like_number, "field 'mLikeNumber'");
    view = finder.findRequiredView(source, R.id.item_comment_number, "field 'mCommentNumber'");
    target.mCommentNumber = finder.castView(view, R.id.item_comment_number, "field 'mCommentNumber'");
    view = finder.findRequiredView(source, R.id.check_like_number, "field 'mCheckLike'");
    target.mCheckLike = finder.castView(view, R.id.check_like_number, "field 'mCheckLike'");
    // The adapter writes the participant sentence with the play count into this text view.
    view = finder.findRequiredView(source, R.id.item_play, "field 'mItemPlay'");
    target.mItemPlay = finder.castView(view, R.id.item_play, "field 'mItemPlay'");
  }

  /**
   * Clears exactly the fields that bind assigned.
   */
  @Override public void unbind(T target) {
    target.mTitle = null;
    target.mCover = null;
    target.mReadNumber = null;
    target.mLikeNumber = null;
    target.mCommentNumber = null;
    target.mCheckLike = null;
    target.mItemPlay = null;
  }
}
