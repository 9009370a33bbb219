/*
 * Second step of password recovery: it takes the key passed in the intent, checks that both
 * password fields are filled and match, and submits them with the key. On a positive reply it
 * opens the login screen with the user type cached under "user_type", then finishes.
 */
package com.obritor.baobaoshu.login.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.sunrun.sunrunframwork.http.cache.ACache;
import com.sunrun.sunrunframwork.uiutils.UIUtils;
import com.sunrun.sunrunframwork.utils.EmptyDeal;

public class FindPasswordStepTwoActivity extends UIBindActivity {

    @Bind(R.id.edit_password)
    EditText mEditPassword;
    @Bind(R.id.edit_verify_password)
    EditText mEditConfirmPassword;
    @Bind(R.id.btn_confirm)
    Button mBtnConfirm;
    /**
     * Read from the intent's "key" extra and sent unchanged with the new password.
     */
    private String key;

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            key = intent.getStringExtra("key");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_password_step_two;
    }



    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {
            case BaseQuestConfig.CODE_FIND_PASSWORD_TWO://找回密码第二步
                UIUtils.shortM(bean.msg);
                if (bean.status > 0) {
                    // The cached user type is passed on to the login screen. A non-positive status
                    // only shows the message and keeps this screen open.
                    String mUserType = ACache.get(that).getAsString("user_type");
                    StartIntent.startLoginActivity(that, false, mUserType);
                    finish();

                }

                break;


        }
        super.nofityUpdate(requestCode, bean);
    }



    @OnClick(R.id.btn_confirm)
    void OnClick() {
        // Checks run in order and stop at the first failure: empty password, empty confirmation,
        // then mismatch. For example, "abc123" and "abc124" pass both empty checks and fail the
        // equality test.
        if (EmptyDeal.isEmpy(mEditPassword))
            UIUtils.shortM("密码不能为空");
        else if (EmptyDeal.isEmpy(mEditConfirmPassword))
            UIUtils.shortM("确认密码不能为空");
        else if (!mEditPassword.getText().toString().equals(mEditConfirmPassword.getText().toString()))
            UIUtils.shortM("两次输入的密码不一致");
        else {
            UIUtils.showLoadDialog(that);
            // Both entries are sent, although they are equal by this point.
            BaseQuestStart.findPasswordTwo(that, key, mEditPassword.getText().toString(), mEditConfirmPassword.getText().toString());

        }
    }


}
