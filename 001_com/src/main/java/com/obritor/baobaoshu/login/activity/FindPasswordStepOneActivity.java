/*
 * First step of password recovery: the user enters a phone number, requests a verification code,
 * and submits both to get a mobile key that is passed to the second step. A text watcher on both
 * fields keeps the next button enabled only while isAvailable holds. A successful code send starts
 * a one-second countdown that locks the code label. Server replies come through nofityUpdate and
 * failures through loadFaild, both keyed by request code. The task and time fields hold the
 * countdown state shared by these callbacks and onDestroy.
 */
package com.obritor.baobaoshu.login.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.common.base.UIBindActivity;
import com.obritor.baobaoshu.common.quest.BaseQuestConfig;
import com.obritor.baobaoshu.common.quest.BaseQuestStart;
import com.obritor.baobaoshu.common.utils.StartIntent;
import com.obritor.baobaoshu.login.bean.MobileKeyInfo;
import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.uiutils.UIUtils;
import com.sunrun.sunrunframwork.utils.AHandler;
import com.sunrun.sunrunframwork.utils.EmptyDeal;
import com.sunrun.sunrunframwork.utils.Utils;

public class FindPasswordStepOneActivity extends UIBindActivity implements TextWatcher {

    @Bind(R.id.edit_account)
    EditText mEditAccount;
    @Bind(R.id.edit_verification_code)
    EditText mEditVerificationCode;
    @Bind(R.id.tv_verification_code)
    TextView mTvVerificationCode;
    @Bind(R.id.btn_next)
    Button mBtnNext;


    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        // Every edit in either field re-runs isAvailable through onTextChanged.
        mEditAccount.addTextChangedListener(this);
        mEditVerificationCode.addTextChangedListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_password_step_one;
    }

    @OnClick(R.id.tv_verification_code)
    public void getVerificationCode(View view) {
        // The number must be exactly 11 characters long; while a countdown runs (task not null)
        // the tap does nothing.
        if (EmptyDeal.size(mEditAccount) != 11)

            UIUtils.shortM("手机号码不正确");
        else if (task == null) {
            mTvVerificationCode.setText("发送中..");
            mTvVerificationCode.setEnabled(false);
            mTvVerificationCode.setBackground(getResources().getDrawable(R.drawable.btn_verification_code_gray));
            UIUtils.showLoadDialog(that, "获取验证码..");
            BaseQuestStart.getVerificationCode(that, mEditAccount.getText().toString(), 2, 10);
        }
    }

    /**
     * Ticks every 1000 ms with no initial delay. With time at 60, the label reads "(60s)" down to
     * "(1s)"; the tick at time 0 then cancels, which restores the label and resets time to 60.
     */
    private void runCountDown() {
        task = new AHandler.Task() {
            @SuppressLint("DefaultLocale")
            @Override
            public void update() {
                if (time <= 0)
                    task.cancel();
                else {
                    mTvVerificationCode.setEnabled(false);
                    mTvVerificationCode.setText(String.format("(%ds)", time--));
                    mTvVerificationCode.setBackground(getResources().getDrawable(R.drawable.btn_verification_code_gray));
                }
            }

            @Override
            public boolean cancel() {
                // Clearing task here is what lets getVerificationCode send again.
                boolean cancel = super.cancel();
                mTvVerificationCode.setEnabled(true);
                mTvVerificationCode.setText("获取验证码");
                mTvVerificationCode.setBackground(getResources().getDrawable(R.drawable.btn_verification_code));
                time = 60;
                task = null;
                return cancel;
            }

        };
        AHandler.runTask(task, 0, 1000);
    }

    AHandler.Task task;
    int time = 60;

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {
            case BaseQuestConfig.CODE_GET_VERIFICATION_CODE://获取验证码
                if (bean.status > 0) {
                    UIUtils.shortM(bean.msg);
                    // Re-checks the next button now that a code has been sent.
                    isAvailable();
                    runCountDown();
                } else {
                    UIUtils.shortM(bean.msg);
                    mTvVerificationCode.setText("获取验证码");
                    mTvVerificationCode.setEnabled(true);
                    mTvVerificationCode.setBackground(getResources().getDrawable(R.drawable.btn_verification_code));
                    AHandler.cancel(task);
                }
                break;
            case BaseQuestConfig.CODE_FIND_PASSWORD_ONE:
                UIUtils.shortM(bean.msg);
                if (bean.status > 0) {
                    // On success the reply's data is a MobileKeyInfo, whose key is handed to step
                    // two; this screen then finishes.
                    MobileKeyInfo mobileKeyInfo = ((MobileKeyInfo) bean.Data());
                    StartIntent.startFindPasswordTwoActivity(that, mobileKeyInfo.getMobile_key());
                    finish();
                }
                break;

        }

        super.nofityUpdate(requestCode, bean);
    }

    /**
     * Enables next only when Utils.isMobileNO accepts the number and the code field is not empty;
     * an empty code keeps the button disabled even with a valid number.
     */
    boolean isAvailable() {
        boolean available = Utils.isMobileNO(mEditAccount.getText().toString()) &&
                !EmptyDeal.isEmpy(mEditVerificationCode);
        mBtnNext.setEnabled(available);
        return available;
    }

    @Override
    public void loadFaild(int requestCode, BaseBean bean) {
        super.loadFaild(requestCode, bean);
        // A failed code request restores the label and stops any countdown so the user can retry.
        if (requestCode == BaseQuestConfig.CODE_GET_VERIFICATION_CODE) {
            mTvVerificationCode.setEnabled(true);
            mTvVerificationCode.setText("获取验证码");
            mTvVerificationCode.setBackground(getResources().getDrawable(R.drawable.btn_verification_code));
            AHandler.cancel(task);
        }
    }

    @OnClick(R.id.btn_next)
    public void nextStep(View view) {
        // Reports the first empty field, phone before code; the request is sent only when both are
        // filled.
        if (EmptyDeal.isEmpy(mEditAccount))
            UIUtils.shortM("手机号不能为空");
        else if (EmptyDeal.isEmpy(mEditVerificationCode))
            UIUtils.shortM("验证码不能为空");
        else {
            UIUtils.showLoadDialog(that);
            BaseQuestStart.findPasswordOne(that, mEditAccount.getText().toString(), mEditVerificationCode.getText().toString());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only this callback is used; the other two watcher methods do nothing.
        isAvailable();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its ticks no longer touch the views after destruction.
        AHandler.cancel(task);
        super.onDestroy();
    }
}
