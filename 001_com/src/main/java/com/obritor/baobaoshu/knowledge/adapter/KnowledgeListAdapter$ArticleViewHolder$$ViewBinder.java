/*
 * Wires an inflated article row to the fields of an ArticleViewHolder and clears them again.
 * ButterKnife.bind on the holder reaches this class and calls bind with the row view as source.
 * Each field is found by resource id and cast to its declared widget type, so the article layout
 * must hold all nine ids with matching widget types.
 */
package com.obritor.baobaoshu.knowledge.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obritor.baobaoshu.R;

public class KnowledgeListAdapter$ArticleViewHolder$$ViewBinder<T extends KnowledgeListAdapter.ArticleViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: a missing id or a widget of the wrong type makes ButterKnife fail
   * here, and the quoted field text labels that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.item_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.item_icon, "field 'mCover'");
    target.mCover = finder.castView(view, R.id.item_icon, "field 'mCover'");
    view = finder.findRequiredView(source, R.id.item_time, "field 'mTime'");
    target.mTime = finder.castView(view, R.id.item_time, "field 'mTime'");
    view = finder.findRequiredView(source, R.id.item_read_number, "field 'mReadNumber'");
    target.mReadNumber = finder.castView(view, R.id.item_read_number, "field 'mReadNumber'");
    view = finder.findRequiredView(source, R.id.item_like_number, "field 'mLikeNumber'");
    target.mLikeNumber = finder.castView(view, R.id.item_like_number, "field 'mLikeNumber'");
    view = finder.findRequiredView(source, R.id.item_comment_number, "field 'mCommentNumber'");
    target.mCommentNumber = finder.castView(view, R.id.item_comment_number, "field 'mCommentNumber'");
    // item_icon_lay must be a CardView in the article layout, because the adapter hides this card
    // when the entry has no image URL.
    view = finder.findRequiredView(source, R.id.item_icon_lay, "field 'mCardView'");
    target.mCardView = finder.castView(view, R.id.item_icon_lay, "field 'mCardView'");
    view = finder.findRequiredView(source, R.id.item_img, "field 'imageTips'");
    target.imageTips = finder.castView(view, R.id.item_img, "field 'imageTips'");
    view = finder.findRequiredView(source, R.id.check_like_number, "field 'mCheckLike'");
    target.mCheckLike = finder.castView(view, R.id.check_like_number, "field 'mCheckLike'");
  }

  /**
   * Nulls the same nine fields that bind set, dropping the holder's references to the row's
   * widgets.
   */
  @Override public void unbind(T target) {
    target.mTitle = null;
    target.mCover = null;
    target.mTime = null;
    target.mReadNumber = null;
    target.mLikeNumber = null;
    target.mCommentNumber = null;
    target.mCardView = null;
    target.imageTips = null;
    target.mCheckLike = null;
  }
}
