/*
 * Wires the change-password screen: bind finds and casts the three password inputs and the confirm
 * button into the target's fields, and hooks the confirm button alone to target.onClick through a
 * debouncing listener; unbind clears all four fields.
 */
package com.obritor.baobaoshu.mine.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obritor.baobaoshu.R;

public class UpdateLoginPasswordActivity$$ViewBinder<T extends UpdateLoginPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_old_password, "field 'mEditOldPassword'");
    target.mEditOldPassword = finder.castView(view, R.id.edit_old_password, "field 'mEditOldPassword'");
    view = finder.findRequiredView(source, R.id.edit_new_password, "field 'mEditNewPassword'");
    target.mEditNewPassword = finder.castView(view, R.id.edit_new_password, "field 'mEditNewPassword'");
    view = finder.findRequiredView(source, R.id.edit_confirm_new_password, "field 'mEditConfirmNewPassword'");
    target.mEditConfirmNewPassword = finder.castView(view, R.id.edit_confirm_new_password, "field 'mEditConfirmNewPassword'");
    // The description covers both the field and the click method, so a missing btn_confirm is
    // reported for both bindings in one error.
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onClick'");
    target.mBtnConfirm = finder.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'");
    // Repeated taps in quick succession are dropped, which keeps a double tap from submitting the
    // form twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mEditOldPassword = null;
    target.mEditNewPassword = null;
    target.mEditConfirmNewPassword = null;
    target.mBtnConfirm = null;
  }
}
