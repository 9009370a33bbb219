/*
 * Binds the edit-information screen's seven views into the activity's fields through a ButterKnife
 * finder. It also sends clicks on the cancel, save and delete views to the activity's single
 * onClick. bind must run before the activity reads any of these fields, and unbind sets each of
 * them back to null.
 */
package com.obritor.baobaoshu.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obritor.baobaoshu.R;

public class UserEditInformationActivity$$ViewBinder<T extends com.obritor.baobaoshu.mine.activity.UserEditInformationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each click listener is attached right after its own
    // cast and before the variable is overwritten by the next lookup.
    View view;
    // findRequiredView fails when the id is absent from the inflated layout; the quoted text names
    // the field and method in that failure message.
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onClick'");
    target.mTvCancel = finder.castView(view, R.id.tv_cancel, "field 'mTvCancel'");
    // ButterKnife's debouncing listener drops a repeat click that arrives before the next frame,
    // so a quick double tap on save does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onClick'");
    target.mTvSave = finder.castView(view, R.id.tv_save, "field 'mTvSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_info, "field 'mEditInfo'");
    target.mEditInfo = finder.castView(view, R.id.edit_info, "field 'mEditInfo'");
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete' and method 'onClick'");
    target.mIvDelete = finder.castView(view, R.id.iv_delete, "field 'mIvDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field name says sex, but the view is the container that the activity hides in every mode
    // except nickname and age.
    view = finder.findRequiredView(source, R.id.et_container, "field 'mEtSexContainer'");
    target.mEtSexContainer = finder.castView(view, R.id.et_container, "field 'mEtSexContainer'");
    view = finder.findRequiredView(source, R.id.tv_info, "field 'mTvinfo'");
    target.mTvinfo = finder.castView(view, R.id.tv_info, "field 'mTvinfo'");
  }

  /**
   * Nulls every bound field so the activity no longer holds view references after unbinding;
   * onClick and nofityUpdate must not run after this.
   */
  @Override
  public void unbind(T target) {
    target.mTvCancel = null;
    target.mTvTitle = null;
    target.mTvSave = null;
    target.mEditInfo = null;
    target.mIvDelete = null;
    target.mEtSexContainer = null;
    target.mTvinfo = null;
  }
}
