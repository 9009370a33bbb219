/*
 * Connects a FindPasswordStepOneActivity to its layout. bind looks up the account field, code
 * field, code label and next button by id and casts each into its target field. The label and the
 * button get debounced listeners that call getVerificationCode and nextStep with the tapped view.
 * unbind nulls the four fields so the views can be released.
 */
package com.obritor.baobaoshu.login.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obritor.baobaoshu.R;

public class FindPasswordStepOneActivity$$ViewBinder<T extends FindPasswordStepOneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_account, "field 'mEditAccount'");
    target.mEditAccount = finder.castView(view, R.id.edit_account, "field 'mEditAccount'");
    view = finder.findRequiredView(source, R.id.edit_verification_code, "field 'mEditVerificationCode'");
    target.mEditVerificationCode = finder.castView(view, R.id.edit_verification_code, "field 'mEditVerificationCode'");
    // The description names both the field and the method, so a missing view is reported against
    // both.
    view = finder.findRequiredView(source, R.id.tv_verification_code, "field 'mTvVerificationCode' and method 'getVerificationCode'");
    target.mTvVerificationCode = finder.castView(view, R.id.tv_verification_code, "field 'mTvVerificationCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getVerificationCode(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'nextStep'");
    target.mBtnNext = finder.castView(view, R.id.btn_next, "field 'mBtnNext'");
    // The debounce lets only one click through per frame, so a double tap on next sends one
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextStep(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mEditAccount = null;
    target.mEditVerificationCode = null;
    target.mTvVerificationCode = null;
    target.mBtnNext = null;
  }
}
