/*
 * Connects a FindPasswordStepTwoActivity to its layout. The password, confirm-password and confirm
 * views are found by id and cast into their target fields. The confirm button gets a debounced
 * listener that calls OnClick, so a fast double tap submits once. unbind nulls the three fields.
 */
package com.obritor.baobaoshu.login.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obritor.baobaoshu.R;

public class FindPasswordStepTwoActivity$$ViewBinder<T extends FindPasswordStepTwoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_password, "field 'mEditPassword'");
    target.mEditPassword = finder.castView(view, R.id.edit_password, "field 'mEditPassword'");
    view = finder.findRequiredView(source, R.id.edit_verify_password, "field 'mEditConfirmPassword'");
    target.mEditConfirmPassword = finder.castView(view, R.id.edit_verify_password, "field 'mEditConfirmPassword'");
    // The description names both the field and the method, so a missing button is reported against
    // both.
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'OnClick'");
    target.mBtnConfirm = finder.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mEditPassword = null;
    target.mEditConfirmPassword = null;
    target.mBtnConfirm = null;
  }
}
