/*
 * Binds the phone-rebinding screen's views into fields of the activity and wires its two click
 * handlers. bind finds each required view by id, casts it into the matching field, and gives the
 * code-request text view and the bind button a debouncing listener that calls getCaptcha and
 * onClick. unbind nulls the same four fields.
 */
package com.obritor.baobaoshu.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obritor.baobaoshu.R;

public class BindNewPhoneActivity$$ViewBinder<T extends BindNewPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_new_phone_number, "field 'mEditNewPhoneNumber'");
    target.mEditNewPhoneNumber = finder.castView(view, R.id.edit_new_phone_number, "field 'mEditNewPhoneNumber'");
    view = finder.findRequiredView(source, R.id.edit_verification_code, "field 'mEditVerificationCode'");
    target.mEditVerificationCode = finder.castView(view, R.id.edit_verification_code, "field 'mEditVerificationCode'");
    // The description names both the field and the method, so a layout without this id fails with
    // a message covering both bindings.
    view = finder.findRequiredView(source, R.id.tv_verification_code, "field 'mTvVerificationCode' and method 'getCaptcha'");
    target.mTvVerificationCode = finder.castView(view, R.id.tv_verification_code, "field 'mTvVerificationCode'");
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap sends one code request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.getCaptcha(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_bind, "field 'mBtnBind' and method 'onClick'");
    target.mBtnBind = finder.castView(view, R.id.btn_bind, "field 'mBtnBind'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mEditNewPhoneNumber = null;
    target.mEditVerificationCode = null;
    target.mTvVerificationCode = null;
    target.mBtnBind = null;
  }
}
