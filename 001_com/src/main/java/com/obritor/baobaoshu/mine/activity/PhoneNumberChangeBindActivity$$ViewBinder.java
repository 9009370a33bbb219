/*
 * Attaches the phone-change verification screen's views to the activity. Each of the four views is
 * looked up by id, cast and stored on its field, and two of them also get click handlers.
 * findRequiredView fails with the given description if the layout lacks an id, so the layout and
 * these ids must stay in step. unbind clears the same four fields.
 */
package com.obritor.baobaoshu.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obritor.baobaoshu.R;

public class PhoneNumberChangeBindActivity$$ViewBinder<T extends PhoneNumberChangeBindActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_phone_number, "field 'mTvPhoneNumber'");
    target.mTvPhoneNumber = finder.castView(view, R.id.tv_phone_number, "field 'mTvPhoneNumber'");
    view = finder.findRequiredView(source, R.id.edit_verification_code, "field 'mEditVerificationCode'");
    target.mEditVerificationCode = finder.castView(view, R.id.edit_verification_code, "field 'mEditVerificationCode'");
    // One lookup serves both the field and the click listener. The listener forwards to getCaptcha
    // through a debouncing listener, so rapid repeat taps are dropped.
    view = finder.findRequiredView(source, R.id.tv_verification_code, "field 'mTvVerificationCode' and method 'getCaptcha'");
    target.mTvVerificationCode = finder.castView(view, R.id.tv_verification_code, "field 'mTvVerificationCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.getCaptcha(view);
      }
    });
    // Verify button taps reach the activity's onClick, which sends the code the user typed.
    view = finder.findRequiredView(source, R.id.btn_verify, "field 'mBtnVerify' and method 'onClick'");
    target.mBtnVerify = finder.castView(view, R.id.btn_verify, "field 'mBtnVerify'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTvPhoneNumber = null;
    target.mEditVerificationCode = null;
    target.mTvVerificationCode = null;
    target.mBtnVerify = null;
  }
}
