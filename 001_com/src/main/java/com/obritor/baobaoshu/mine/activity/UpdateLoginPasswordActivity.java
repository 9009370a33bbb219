/*
 * Changes the login password: on confirm it reads the three inputs, checks them locally, and only
 * if every check passes sends updateLoginPassword. The reply arrives in nofityUpdate, which always
 * toasts the server message and closes the screen only on a positive status.
 */
package com.obritor.baobaoshu.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.common.base.UIBindActivity;
import com.obritor.baobaoshu.common.quest.BaseQuestConfig;
import com.obritor.baobaoshu.common.quest.BaseQuestStart;
import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.view.ToastFactory;

public class UpdateLoginPasswordActivity extends UIBindActivity {

    @Bind(R.id.edit_old_password)
    EditText mEditOldPassword;
    @Bind(R.id.edit_new_password)
    EditText mEditNewPassword;
    @Bind(R.id.edit_confirm_new_password)
    EditText mEditConfirmNewPassword;
    @Bind(R.id.btn_confirm)
    Button mBtnConfirm;

    /**
     * Nothing is prepared here; the form is read only when confirm is tapped.
     */
    @Override
    public void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_login_password;
    }

    @OnClick(R.id.btn_confirm)
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                String oldPassword = mEditOldPassword.getText().toString();
                String newPassword = mEditNewPassword.getText().toString();
                String confirmNewPassword = mEditConfirmNewPassword.getText().toString();

                // Checks run in order and each returns early, so only the first problem is
                // toasted; an empty old and new password reports only the old one.
                if (TextUtils.isEmpty(oldPassword)) {
                    ToastFactory.getToast(that, "旧密码不能为空");
                    return;
                }
                if (TextUtils.isEmpty(newPassword)) {
                    ToastFactory.getToast(that, "新密码不能为空");
                    return;
                }
                if (TextUtils.isEmpty(confirmNewPassword)) {
                    ToastFactory.getToast(that, "确认新密码不能为空");
                    return;
                }
                // The comparison is exact with no trimming, so "abc " and "abc" count as
                // different.
                if (!newPassword.equals(confirmNewPassword)) {
                    ToastFactory.getToast(that, "两次输入的新密码不一致");
                    return;
                }
                // The confirmation is sent too, even though it has just been shown to equal the
                // new password.
                BaseQuestStart.updateLoginPassword(that, oldPassword, newPassword, confirmNewPassword);
                break;
        }
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {
            // update login password request
            case BaseQuestConfig.CODE_UPDATE_PASSWORD:
                // The message is shown for failures as well as success, so the user sees why a
                // change was refused.
                ToastFactory.getToast(that, bean.msg);
                // A status of 0 or less keeps the screen open with the typed values so the user
                // can correct them.
                if (bean.status > 0) {
                    finish();
                }
                break;

        }
        super.nofityUpdate(requestCode, bean);
    }
}
