/*
 * Connects the views of the reply forum details screen to the activity's fields, and later
 * releases them. bind runs first. For each of twenty fields it finds the view with that id under
 * source, fails if the view is absent, casts the view to the field's type and stores it on the
 * target. unbind then sets the same twenty fields back to null, so the activity stops holding its
 * views. The quoted text passed with each call names the field and appears in the error raised
 * when a lookup or cast fails.
 */
package com.obritor.baobaoshu.message.activity;

import android.view.View;

import com.obritor.baobaoshu.R;

/**
 * T is bounded to the activity, so the binder can assign its package-visible fields directly.
 */
public class ReplyForumDetailsActivity$$ViewBinder<T extends com.obritor.baobaoshu.message.activity.ReplyForumDetailsActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    /**
     * source is the object the finder searches. A single missing id raises an error at that
     * lookup, so binding stops there and every later field stays unset.
     */
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {

        // One scratch reference is reused for every lookup; only the cast result is kept on the
        // target.
        View view;
        view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
        target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
        view = finder.findRequiredView(source, R.id.iv_head_img, "field 'ivHeadImg'");
        target.ivHeadImg = finder.castView(view, R.id.iv_head_img, "field 'ivHeadImg'");
        view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
        target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation'");
        target.tvLocation = finder.castView(view, R.id.tv_location, "field 'tvLocation'");
        view = finder.findRequiredView(source, R.id.tv_plate_name, "field 'tvPlateName'");
        target.tvPlateName = finder.castView(view, R.id.tv_plate_name, "field 'tvPlateName'");
        // The id item_title is stored in tvTitle, while the list row's own fields start with item;
        // this pairing must match the @Bind annotation on the activity field.
        view = finder.findRequiredView(source, R.id.item_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.item_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_read_number, "field 'tvReadNumber'");
        target.tvReadNumber = finder.castView(view, R.id.tv_read_number, "field 'tvReadNumber'");
        view = finder.findRequiredView(source, R.id.tv_like_number, "field 'tvLikeNumber'");
        target.tvLikeNumber = finder.castView(view, R.id.tv_like_number, "field 'tvLikeNumber'");
        view = finder.findRequiredView(source, R.id.tv_comment_number, "field 'tvCommentNumber'");
        target.tvCommentNumber = finder.castView(view, R.id.tv_comment_number, "field 'tvCommentNumber'");
        view = finder.findRequiredView(source, R.id.tv_collect_number, "field 'tvCollectNumber'");
        target.tvCollectNumber = finder.castView(view, R.id.tv_collect_number, "field 'tvCollectNumber'");
        view = finder.findRequiredView(source, R.id.web_content, "field 'webContent'");
        target.webContent = finder.castView(view, R.id.web_content, "field 'webContent'");
        view = finder.findRequiredView(source, R.id.item_head_img, "field 'itemHeadImg'");
        target.itemHeadImg = finder.castView(view, R.id.item_head_img, "field 'itemHeadImg'");
        view = finder.findRequiredView(source, R.id.item_head_label, "field 'itemHeadImageLabel'");
        target.itemHeadImageLabel = finder.castView(view, R.id.item_head_label, "field 'itemHeadImageLabel'");
        view = finder.findRequiredView(source, R.id.item_user_name, "field 'itemUserName'");
        target.itemUserName = finder.castView(view, R.id.item_user_name, "field 'itemUserName'");
        view = finder.findRequiredView(source, R.id.item_time, "field 'itemTime'");
        target.itemTime = finder.castView(view, R.id.item_time, "field 'itemTime'");
        view = finder.findRequiredView(source, R.id.item_location, "field 'itemLocation'");
        target.itemLocation = finder.castView(view, R.id.item_location, "field 'itemLocation'");
        view = finder.findRequiredView(source, R.id.item_content, "field 'itemContent'");
        target.itemContent = finder.castView(view, R.id.item_content, "field 'itemContent'");
        // The like checkbox is bound like the other views; no click handler is attached here.
        view = finder.findRequiredView(source, R.id.check_like_number, "field 'likeCheckBox'");
        target.likeCheckBox = finder.castView(view, R.id.check_like_number, "field 'likeCheckBox'");
        view = finder.findRequiredView(source, R.id.iv_image, "field 'ivImage'");
        target.ivImage = finder.castView(view, R.id.iv_image, "field 'ivImage'");
    }

    /**
     * Clears exactly the fields that bind set, so a field added to bind also needs a line here.
     */
    @Override
    public void unbind(T target) {
        target.titleLayout = null;
        target.ivHeadImg = null;
        target.tvUserName = null;
        target.tvTime = null;
        target.tvLocation = null;
        target.tvPlateName = null;
        target.tvTitle = null;
        target.tvReadNumber = null;
        target.tvLikeNumber = null;
        target.tvCommentNumber = null;
        target.tvCollectNumber = null;
        target.webContent = null;
        target.itemHeadImg = null;
        target.itemHeadImageLabel = null;
        target.itemUserName = null;
        target.itemTime = null;
        target.itemLocation = null;
        target.itemContent = null;
        target.likeCheckBox = null;
        target.ivImage = null;
    }
}
