/*
 * Attaches the registration screen's views to a RegisteredActivity. bind looks up each required
 * view by id in source, casts it to the field's widget type and stores it on the target. It also
 * wires three click listeners that forward to the activity's getCaptcha, register and
 * showServiceRegulations methods. unbind clears the same seven fields so the activity stops
 * holding the views after teardown.
 */
package com.obritor.baobaoshu.login.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obritor.baobaoshu.R;

public class RegisteredActivity$$ViewBinder<T extends RegisteredActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The view local is reused for each lookup; for the clickable views, the listener is set on
    // that same uncast View right after its field is assigned.
    View view;
    // findRequiredView fails with a message naming the quoted field if the id is missing from the
    // layout, and castView fails if the view is not of the field's type, so a layout change
    // surfaces here at bind time.
    view = finder.findRequiredView(source, R.id.edit_account, "field 'mEditAccount'");
    target.mEditAccount = (EditText) finder.castView(view, R.id.edit_account, "field 'mEditAccount'");
    view = finder.findRequiredView(source, R.id.edit_password, "field 'mEditPassword'");
    target.mEditPassword = (EditText) finder.castView(view, R.id.edit_password, "field 'mEditPassword'");
    view = finder.findRequiredView(source, R.id.edit_verification_code, "field 'mEditVerificationCode'");
    target.mEditVerificationCode = (EditText) finder.castView(view, R.id.edit_verification_code, "field 'mEditVerificationCode'");
    view = finder.findRequiredView(source, R.id.tv_verification_code, "field 'mVerificationCodeText' and method 'getCaptcha'");
    target.mVerificationCodeText = (TextView) finder.castView(view, R.id.tv_verification_code, "field 'mVerificationCodeText'");
    // DebouncingOnClickListener drops a click that arrives right after another one, so a quick
    // double tap calls getCaptcha once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCaptcha(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_register, "field 'mRegisterBtn' and method 'register'");
    target.mRegisterBtn = (Button) finder.castView(view, R.id.btn_register, "field 'mRegisterBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_service_regulations, "field 'mTvServiceRegulations' and method 'showServiceRegulations'");
    target.mTvServiceRegulations = (TextView) finder.castView(view, R.id.tv_service_regulations, "field 'mTvServiceRegulations'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // showServiceRegulations takes no parameter, so the clicked view is not passed on, unlike
        // the other two handlers.
        target.showServiceRegulations();
      }
    });
    view = finder.findRequiredView(source, R.id.edit_verify_password, "field 'editVerifyPassword'");
    target.editVerifyPassword = (EditText) finder.castView(view, R.id.edit_verify_password, "field 'editVerifyPassword'");
  }

  @Override
  public void unbind(T target) {
    // Every field assigned in bind is nulled here; a field added to bind needs a matching line.
    target.mEditAccount = null;
    target.mEditPassword = null;
    target.mEditVerificationCode = null;
    target.mVerificationCodeText = null;
    target.mRegisterBtn = null;
    target.mTvServiceRegulations = null;
    target.editVerifyPassword = null;
  }
}
