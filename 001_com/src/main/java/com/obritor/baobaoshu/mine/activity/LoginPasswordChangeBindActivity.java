/*
 * Screen that checks the current login password before the user may bind a new phone number. A tap
 * on the verify button runs onClick, which rejects an empty entry, then shows a loading dialog and
 * sends the check request. The reply is handled in nofityUpdate under CODE_CHECK_PASSWORD, where
 * the server message is always shown. On a positive status the new-phone screen opens and this one
 * finishes.
 */
package com.obritor.baobaoshu.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.common.base.UIBindActivity;
import com.obritor.baobaoshu.common.quest.BaseQuestConfig;
import com.obritor.baobaoshu.common.quest.BaseQuestStart;
import com.obritor.baobaoshu.common.utils.StartIntent;
import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.uiutils.UIUtils;
import com.sunrun.sunrunframwork.view.ToastFactory;

/**
 * Depict: 验证登录密码后进入绑定新手机号页面
 */

public class LoginPasswordChangeBindActivity extends UIBindActivity {

    @Bind(R.id.edit_login_password)
    EditText mEditLoginPassword;
    @Bind(R.id.btn_verify)
    Button mBtnVerify;

    @Override
    public void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        if (requestCode == BaseQuestConfig.CODE_CHECK_PASSWORD) {
            ToastFactory.getToast(that, bean.msg);
            // Any status above zero counts as success; zero or below leaves the user here to try
            // again.
            if (bean.status > 0) {
                StartIntent.startBindNewPhoneActivity(that);
                finish();
            }
        }
        super.nofityUpdate(requestCode, bean);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_password_change_bind;
    }

    @OnClick(R.id.btn_verify)
    void onClick() {
        String strPassword = mEditLoginPassword.getText().toString();
        // TextUtils.isEmpty rejects only null or zero-length text, so whitespace-only input is
        // still sent for checking.
        if (TextUtils.isEmpty(strPassword)) {
            ToastFactory.getToast(that, "登录密码不能为空");
        } else {
            UIUtils.showLoadDialog(that);
            BaseQuestStart.changeBindPhonePasswordStepOne(that, strPassword);
        }
    }
}
