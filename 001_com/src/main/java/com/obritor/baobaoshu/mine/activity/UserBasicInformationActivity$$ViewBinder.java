/*
 * Connects UserBasicInformationActivity's view fields and click handler to its inflated layout.
 * bind finds each view by id in source, casts it to the field's type and assigns it to target. The
 * four row layouts also get a debouncing listener that forwards taps to target.onClick, and that
 * method's switch on the view id picks the action. unbind clears the twelve fields so the activity
 * no longer holds the views; it is meant to run after bind, and it leaves the click listeners in
 * place.
 */
package com.obritor.baobaoshu.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obritor.baobaoshu.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserBasicInformationActivity$$ViewBinder<T extends UserBasicInformationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from source and puts the quoted description in
    // the error, so a layout without any of these views fails at bind time rather than later as a
    // null field.
    view = finder.findRequiredView(source, R.id.iv_user_photo, "field 'mIvUserPhoto'");
    target.mIvUserPhoto = finder.castView(view, R.id.iv_user_photo, "field 'mIvUserPhoto'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'mTvUserName'");
    target.mTvUserName = finder.castView(view, R.id.tv_user_name, "field 'mTvUserName'");
    view = finder.findRequiredView(source, R.id.tv_user_age, "field 'mTvUserAge'");
    target.mTvUserAge = finder.castView(view, R.id.tv_user_age, "field 'mTvUserAge'");
    view = finder.findRequiredView(source, R.id.tv_user_sex, "field 'mTvUserSex'");
    target.mTvUserSex = finder.castView(view, R.id.tv_user_sex, "field 'mTvUserSex'");
    view = finder.findRequiredView(source, R.id.tv_baby_age, "field 'mTvBabyAge'");
    target.mTvBabyAge = finder.castView(view, R.id.tv_baby_age, "field 'mTvBabyAge'");
    view = finder.findRequiredView(source, R.id.tv_baby_sex, "field 'mTvBabySex'");
    target.mTvBabySex = finder.castView(view, R.id.tv_baby_sex, "field 'mTvBabySex'");
    view = finder.findRequiredView(source, R.id.tv_baby_kindergarten, "field 'mTvBabyKindergarten'");
    target.mTvBabyKindergarten = finder.castView(view, R.id.tv_baby_kindergarten, "field 'mTvBabyKindergarten'");
    view = finder.findRequiredView(source, R.id.layout_nick_name, "field 'mLayoutNickName' and method 'onClick'");
    target.mLayoutNickName = finder.castView(view, R.id.layout_nick_name, "field 'mLayoutNickName'");
    // The listener goes on the view that was just found, not through the field. It ignores further
    // clicks on any debounced view until the main thread has posted its reset, so a quick double
    // tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_age, "field 'mLayoutAge' and method 'onClick'");
    target.mLayoutAge = finder.castView(view, R.id.layout_age, "field 'mLayoutAge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_sex, "field 'mLayoutSex' and method 'onClick'");
    target.mLayoutSex = finder.castView(view, R.id.layout_sex, "field 'mLayoutSex'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_user_photo, "field 'mUserPhotoLayout' and method 'onClick'");
    target.mUserPhotoLayout = finder.castView(view, R.id.layout_user_photo, "field 'mUserPhotoLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // containerBottom is bound only as a field and gets no listener; the activity shows or hides
    // it from the isUser extra.
    view = finder.findRequiredView(source, R.id.container_bottom, "field 'containerBottom'");
    target.containerBottom = finder.castView(view, R.id.container_bottom, "field 'containerBottom'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the views be collected after unbind; any later access to them from
    // the activity sees null.
    target.mIvUserPhoto = null;
    target.mTvUserName = null;
    target.mTvUserAge = null;
    target.mTvUserSex = null;
    target.mTvBabyAge = null;
    target.mTvBabySex = null;
    target.mTvBabyKindergarten = null;
    target.mLayoutNickName = null;
    target.mLayoutAge = null;
    target.mLayoutSex = null;
    target.mUserPhotoLayout = null;
    target.containerBottom = null;
  }
}
