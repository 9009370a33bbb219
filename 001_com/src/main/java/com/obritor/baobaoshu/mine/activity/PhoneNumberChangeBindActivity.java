/*
 * Lets the user confirm the phone that is currently bound before binding a new one. onViewCreated
 * requests the current number, getCaptcha requests a code, and the verify button submits the typed
 * code. Each reply comes back into nofityUpdate, or into loadFaild on error, keyed by request
 * code. The task and time fields drive the resend countdown on the code label, and a null task
 * means no countdown is running. Only a successful check moves on to the new-phone screen and
 * closes this one.
 */
package com.obritor.baobaoshu.mine.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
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
import com.obritor.baobaoshu.mine.mode.ChangeBindPhoneInfo;
import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.uiutils.UIUtils;
import com.sunrun.sunrunframwork.utils.AHandler;
import com.sunrun.sunrunframwork.utils.EmptyDeal;
import com.sunrun.sunrunframwork.view.ToastFactory;

public class PhoneNumberChangeBindActivity extends UIBindActivity {

    @Bind(R.id.btn_verify)
    Button mBtnVerify;
    @Bind(R.id.tv_phone_number)
    TextView mTvPhoneNumber;
    @Bind(R.id.edit_verification_code)
    EditText mEditVerificationCode;
    @Bind(R.id.tv_verification_code)
    TextView mTvVerificationCode;
    /**
     * The running countdown, or null. The countdown's cancel() sets it back to null.
     */
    AHandler.Task task;
    /**
     * Seconds left on the countdown. Each tick shows the value and then decrements it, and cancel
     * resets it to 60.
     */
    int time = 60;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_number_change_bind;
    }


    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        BaseQuestStart.changeBindPhoneVerificationCodeStepOne(that);
    }

    @OnClick(R.id.tv_verification_code)
    public void getCaptcha(View view) {
        // Sends nothing unless EmptyDeal.size gives 11 for the displayed number view.
        if (EmptyDeal.size(mTvPhoneNumber) != 11) {
            UIUtils.shortM("手机号码不正确");
        } else {
            if (task == null) {
                // The label is disabled while the code is being sent, so it cannot be tapped
                // again. The send reply, loadFaild or the countdown's cancel enable it again.
                mTvVerificationCode.setText("发送中..");
                mTvVerificationCode.setEnabled(false);
                mTvVerificationCode.setBackground(getResources().getDrawable(R.drawable.btn_verification_code_gray));
                UIUtils.showLoadDialog(that, "获取验证码..");
                BaseQuestStart.sendBindPhoneCode(that, "");
            }
        }
    }

    private void runCountDown() {
        // Ticks run until time reaches 0. Starting at 60, the label shows (60s), (59s) and so on
        // down to (1s); the next tick finds 0 and cancels.
        AHandler.runTask(task = new AHandler.Task() {
            @Override
            @SuppressLint("DefaultLocale")
            public void update() {
                if (time <= 0) {
                    task.cancel();
                } else {
                    mTvVerificationCode.setEnabled(false);
                    mTvVerificationCode.setText(String.format("(%ds)", time--));
                    mTvVerificationCode.setBackground(getResources().getDrawable(R.drawable.btn_verification_code_gray));
                }
            }

            @Override
            public boolean cancel() {
                // Cancelling makes the label clickable again, resets time to 60 and clears task,
                // so getCaptcha's null check lets a new send through.
                boolean flag = super.cancel();
                mTvVerificationCode.setEnabled(true);
                mTvVerificationCode.setText("获取验证码");
                mTvVerificationCode.setBackground(getResources().getDrawable(R.drawable.btn_verification_code));
                time = 60;
                task = null;
                return flag;
            }
        }, 0, 1000);
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {
            case BaseQuestConfig.CODE_BIND_MOBILE_INFO:
                if (bean.status > 0) {
                    ChangeBindPhoneInfo changeBindPhoneInfo = (ChangeBindPhoneInfo) bean.Data();
                    mTvPhoneNumber.setText(changeBindPhoneInfo.getMobile());

                }
                break;
            case BaseQuestConfig.CODE_SEND_BIND_PHONE_CODE:
                // On success the countdown starts, and the break inside the if skips the failure
                // handling below.
                if (bean.status > 0) {
                    ToastFactory.getToast(that, bean.msg);
                    runCountDown();// 倒计时
                    break;
                }
                // On failure the server message is shown and the label is restored so the user can
                // retry.
                UIUtils.shortM(bean.msg);
                mTvVerificationCode.setText("获取验证码");
                mTvVerificationCode.setEnabled(true);
                mTvVerificationCode.setBackground(getResources().getDrawable(R.drawable.btn_verification_code));
                AHandler.cancel(task);
                break;
            case BaseQuestConfig.CODE_CHECK_MOBILE_CODE:
                // The server message is shown either way; only success opens the new-phone screen
                // and finishes this activity.
                ToastFactory.getToast(that, bean.msg);
                if (bean.status > 0) {
                    StartIntent.startBindNewPhoneActivity(that);
                    finish();
                }
                break;
        }
        // The base class still receives every reply after this screen has handled it.
        super.nofityUpdate(requestCode, bean);
    }

    @Override
    public void loadFaild(int requestCode, BaseBean bean) {
        super.loadFaild(requestCode, bean);
        // A failed send request also restores the label, so the user can ask again.
        if (requestCode == BaseQuestConfig.CODE_SEND_BIND_PHONE_CODE) {
            mTvVerificationCode.setEnabled(true);
            mTvVerificationCode.setText("获取验证码");
            mTvVerificationCode.setBackground(getResources().getDrawable(R.drawable.btn_verification_code));
            AHandler.cancel(task);

        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown before the views are torn down, so no tick updates a destroyed
        // screen.
        AHandler.cancel(task);
        super.onDestroy();
    }

    @OnClick(R.id.btn_verify)
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_verify:
                // The code is sent exactly as typed, with no local check on its length or
                // emptiness.
                BaseQuestStart.changeBindPhoneVerificationCodeStepTwo(that, mEditVerificationCode.getText().toString());
                break;
        }
    }
}
