/*
 * Binds the password-check screen's views to LoginPasswordChangeBindActivity. bind looks up the
 * password field and the verify button by id and stores them in the target's fields. It also
 * routes button clicks to the target's onClick. unbind clears both fields.
 */
package com.obritor.baobaoshu.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obritor.baobaoshu.R;

public class LoginPasswordChangeBindActivity$$ViewBinder<T extends LoginPasswordChangeBindActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_login_password, "field 'mEditLoginPassword'");
    target.mEditLoginPassword = (EditText) finder.castView(view, R.id.edit_login_password, "field 'mEditLoginPassword'");
    view = finder.findRequiredView(source, R.id.btn_verify, "field 'mBtnVerify' and method 'onClick'");
    target.mBtnVerify = (Button) finder.castView(view, R.id.btn_verify, "field 'mBtnVerify'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mEditLoginPassword = null;
    target.mBtnVerify = null;
  }
}
