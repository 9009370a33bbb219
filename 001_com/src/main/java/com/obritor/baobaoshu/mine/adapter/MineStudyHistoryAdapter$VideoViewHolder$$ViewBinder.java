/*
 * Connects a MineStudyHistoryAdapter.VideoViewHolder to the views of one inflated video row. bind
 * finds each required id in the source, casts the view to the field's declared type and assigns
 * it. unbind nulls the same nine fields. ButterKnife reaches this class by its name from
 * ButterKnife.bind in the holder's constructor, so ids and field names must match the @Bind
 * annotations there.
 */
package com.obritor.baobaoshu.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obritor.baobaoshu.R;

/**
 * T is limited to VideoViewHolder so that its package-private view fields can be written directly.
 */
public class MineStudyHistoryAdapter$VideoViewHolder$$ViewBinder<T extends MineStudyHistoryAdapter.VideoViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.item_title, "field 'mTitle'");
        target.mTitle = finder.castView(view, R.id.item_title, "field 'mTitle'");
        // The row's item_icon view becomes mVideoImage, the target of the adapter's Glide image
        // load for video rows.
        view = finder.findRequiredView(source, R.id.item_icon, "field 'mVideoImage'");
        target.mVideoImage = finder.castView(view, R.id.item_icon, "field 'mVideoImage'");
        view = finder.findRequiredView(source, R.id.item_play, "field 'mPlay'");
        target.mPlay = finder.castView(view, R.id.item_play, "field 'mPlay'");
        view = finder.findRequiredView(source, R.id.item_time, "field 'mTime'");
        target.mTime = finder.castView(view, R.id.item_time, "field 'mTime'");
        view = finder.findRequiredView(source, R.id.item_read_number, "field 'mReadNumber'");
        target.mReadNumber = finder.castView(view, R.id.item_read_number, "field 'mReadNumber'");
        view = finder.findRequiredView(source, R.id.item_like_number, "field 'mLikeNumber'");
        target.mLikeNumber = finder.castView(view, R.id.item_like_number, "field 'mLikeNumber'");
        view = finder.findRequiredView(source, R.id.item_comment_number, "field 'mCommentNumber'");
        target.mCommentNumber = finder.castView(view, R.id.item_comment_number, "field 'mCommentNumber'");
        // castView throws an error naming the field if the view under item_study_time is not a
        // TextView.
        view = finder.findRequiredView(source, R.id.item_study_time, "field 'mStudyTime'");
        target.mStudyTime = finder.castView(view, R.id.item_study_time, "field 'mStudyTime'");
        view = finder.findRequiredView(source, R.id.layout_like_number, "field 'mLikeNumberLayout'");
        target.mLikeNumberLayout = finder.castView(view, R.id.layout_like_number, "field 'mLikeNumberLayout'");
    }

    @Override
    public void unbind(T target) {
        // After unbind, reading any of these fields gives null until the next bind.
        target.mTitle = null;
        target.mVideoImage = null;
        target.mPlay = null;
        target.mTime = null;
        target.mReadNumber = null;
        target.mLikeNumber = null;
        target.mCommentNumber = null;
        target.mStudyTime = null;
        target.mLikeNumberLayout = null;
    }
}
