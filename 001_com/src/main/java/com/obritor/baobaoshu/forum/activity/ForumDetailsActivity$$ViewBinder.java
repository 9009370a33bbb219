/*
 * Connects ForumDetailsActivity's @Bind fields and click handlers to the views of an inflated
 * layout through ButterKnife's ViewBinder contract. bind looks up each of 25 view ids in source
 * through the Finder, casts each view to its field's type and stores it on the target. Five of
 * those views also get a debouncing click listener that forwards to the activity's onClick
 * methods. unbind is meant to follow bind and nulls the same 25 fields so the activity stops
 * holding the views, but it leaves the listeners on the views. The quoted strings only name the
 * field or method in the error raised when a lookup or cast fails.
 */
package com.obritor.baobaoshu.forum.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.obritor.baobaoshu.R;

/**
 * T is limited to ForumDetailsActivity or a subclass so this binder, in the same package, can
 * write the activity's package-private fields directly.
 */
public class ForumDetailsActivity$$ViewBinder<T extends ForumDetailsActivity> implements butterknife.ButterKnife.ViewBinder<T> {

  /**
   * findRequiredView fails with an error naming the field when an id is absent from source, so the
   * layout must contain every id listed here; castView likewise fails if the found view is not the
   * field's declared type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.lv_invitation_detail, "field 'lvInvitationDetail'");
    target.lvInvitationDetail = finder.castView(view, R.id.lv_invitation_detail, "field 'lvInvitationDetail'");
    // reply_content is both a field and a click target: the same found view gets the listener, and
    // a tap reaches onClick(View) with the tapped view, whose id the activity switches on.
    view = finder.findRequiredView(source, R.id.reply_content, "field 'replyContent' and method 'onClick'");
    target.replyContent = finder.castView(view, R.id.reply_content, "field 'replyContent'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // cb_collect, cb_zan and img_zhuanfa are wired the same way as reply_content, so all four
    // share the one onClick(View) entry point.
    view = finder.findRequiredView(source, R.id.cb_collect, "field 'cbCollect' and method 'onClick'");
    target.cbCollect = finder.castView(view, R.id.cb_collect, "field 'cbCollect'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.cb_zan, "field 'cbZan' and method 'onClick'");
    target.cbZan = finder.castView(view, R.id.cb_zan, "field 'cbZan'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img_zhuanfa, "field 'imgZhuanfa' and method 'onClick'");
    target.imgZhuanfa = finder.castView(view, R.id.img_zhuanfa, "field 'imgZhuanfa'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bottom_lay, "field 'bottomLay'");
    target.bottomLay = finder.castView(view, R.id.bottom_lay, "field 'bottomLay'");
    view = finder.findRequiredView(source, R.id.bottom_scroll, "field 'bottomScroll'");
    target.bottomScroll = finder.castView(view, R.id.bottom_scroll, "field 'bottomScroll'");
    // headView is declared as a plain View, so it is stored without a cast; the activity later
    // detaches it and adds it to the list as a header, and the item_ views below live inside it.
    view = finder.findRequiredView(source, R.id.forum_detail_head, "field 'headView'");
    target.headView = view;
    // This listener calls the no-argument onClick(), whose body is empty; the activity sets its
    // own listener on this view once post data loads, replacing this one.
    view = finder.findRequiredView(source, R.id.item_head_img, "field 'itemHeadImg' and method 'onClick'");
    target.itemHeadImg = finder.castView(view, R.id.item_head_img, "field 'itemHeadImg'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.item_head_lay, "field 'itemHeadLay'");
    target.itemHeadLay = finder.castView(view, R.id.item_head_lay, "field 'itemHeadLay'");
    view = finder.findRequiredView(source, R.id.item_user_name, "field 'itemUserName'");
    target.itemUserName = finder.castView(view, R.id.item_user_name, "field 'itemUserName'");
    view = finder.findRequiredView(source, R.id.item_time, "field 'itemTime'");
    target.itemTime = finder.castView(view, R.id.item_time, "field 'itemTime'");
    view = finder.findRequiredView(source, R.id.item_location, "field 'itemLocation'");
    target.itemLocation = finder.castView(view, R.id.item_location, "field 'itemLocation'");
    view = finder.findRequiredView(source, R.id.item_plate_name, "field 'itemPlateName'");
    target.itemPlateName = finder.castView(view, R.id.item_plate_name, "field 'itemPlateName'");
    view = finder.findRequiredView(source, R.id.item_title, "field 'itemTitle'");
    target.itemTitle = finder.castView(view, R.id.item_title, "field 'itemTitle'");
    view = finder.findRequiredView(source, R.id.item_read_number, "field 'itemReadNumber'");
    target.itemReadNumber = finder.castView(view, R.id.item_read_number, "field 'itemReadNumber'");
    view = finder.findRequiredView(source, R.id.item_like_number, "field 'itemLikeNumber'");
    target.itemLikeNumber = finder.castView(view, R.id.item_like_number, "field 'itemLikeNumber'");
    view = finder.findRequiredView(source, R.id.item_comment_number, "field 'itemCommentNumber'");
    target.itemCommentNumber = finder.castView(view, R.id.item_comment_number, "field 'itemCommentNumber'");
    view = finder.findRequiredView(source, R.id.item_collect_number, "field 'itemCollectNumber'");
    target.itemCollectNumber = finder.castView(view, R.id.item_collect_number, "field 'itemCollectNumber'");
    view = finder.findRequiredView(source, R.id.item_content, "field 'itemContent'");
    target.itemContent = finder.castView(view, R.id.item_content, "field 'itemContent'");
    view = finder.findRequiredView(source, R.id.multi_img, "field 'multiImg'");
    target.multiImg = finder.castView(view, R.id.multi_img, "field 'multiImg'");
    view = finder.findRequiredView(source, R.id.img_lay, "field 'imgLay'");
    target.imgLay = finder.castView(view, R.id.img_lay, "field 'imgLay'");
    view = finder.findRequiredView(source, R.id.item_web_content, "field 'itemWebContent'");
    target.itemWebContent = finder.castView(view, R.id.item_web_content, "field 'itemWebContent'");
    view = finder.findRequiredView(source, R.id.iv_image, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.iv_image, "field 'ivImage'");
  }

  /**
   * Clears every field set in bind, in the same order, so the activity no longer references the
   * views; no listener is removed from the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.titleLayout = null;
    target.lvInvitationDetail = null;
    target.replyContent = null;
    target.cbCollect = null;
    target.cbZan = null;
    target.imgZhuanfa = null;
    target.bottomLay = null;
    target.bottomScroll = null;
    target.headView = null;
    target.itemHeadImg = null;
    target.itemHeadLay = null;
    target.itemUserName = null;
    target.itemTime = null;
    target.itemLocation = null;
    target.itemPlateName = null;
    target.itemTitle = null;
    target.itemReadNumber = null;
    target.itemLikeNumber = null;
    target.itemCommentNumber = null;
    target.itemCollectNumber = null;
    target.itemContent = null;
    target.multiImg = null;
    target.imgLay = null;
    target.itemWebContent = null;
    target.ivImage = null;
  }
}
