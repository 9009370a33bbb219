/*
 * Changes the account's bound phone number in two server round trips. Tapping the code view with
 * an 11-character number disables that view and asks the server for a code. A successful reply
 * starts a countdown that keeps the view disabled, and a failed reply restores it. Tapping bind
 * sends the number and code. A successful reply caches the number and closes the screen. The
 * fields time and task are the shared countdown state: task is set while the countdown runs, and
 * its cancel resets both.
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
import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.http.cache.ACache;
import com.sunrun.sunrunframwork.uiutils.UIUtils;
import com.sunrun.sunrunframwork.utils.AHandler;
import com.sunrun.sunrunframwork.utils.EmptyDeal;
import com.sunrun.sunrunframwork.view.ToastFactory;

//变跟绑定手机号码
public class BindNewPhoneActivity extends UIBindActivity {

    @Bind(R.id.edit_new_phone_number)
    EditText mEditNewPhoneNumber;
    @Bind(R.id.edit_verification_code)
    EditText mEditVerificationCode;
    @Bind(R.id.tv_verification_code)
    TextView mTvVerificationCode;
    @Bind(R.id.btn_bind)
    Button mBtnBind;
    /**
     * Seconds left on the countdown. It is reset to 60 whenever the countdown task is cancelled.
     */
    int time = 60;
    /**
     * Set only while a countdown is running and cleared in the task's cancel. getCaptcha ignores
     * taps while it is set.
     */
    AHandler.Task task;

    @OnClick(R.id.btn_bind)
    void onClick() {
        String phone = mEditNewPhoneNumber.getText().toString();
        String verificationCode = mEditVerificationCode.getText().toString();
        UIUtils.showLoadDialog(that, "绑定中..");
        // The reply arrives in nofityUpdate under CODE_CHANGE_BIND_PHONE.
        BaseQuestStart.changeBindPhone(that, phone, verificationCode);
    }

    @OnClick(R.id.tv_verification_code)
    public void getCaptcha(View view) {
        // Only an input whose size is exactly 11 passes. A 10-digit entry, for example, shows the
        // error toast and sends nothing.
        if (EmptyDeal.size(mEditNewPhoneNumber) != 11) {
            UIUtils.shortM("手机号码不正确");
        } else if (task == null) {
            mTvVerificationCode.setText("发送中..");
            // Disabling the view before sending blocks duplicate requests while the reply is
            // pending, because task is still null until runCountDown.
            mTvVerificationCode.setEnabled(false);
            mTvVerificationCode.setBackground(getResources().getDrawable(R.drawable.btn_verification_code_gray));
            UIUtils.showLoadDialog(that, "获取验证码..");
            BaseQuestStart.sendBindPhoneCode(that,
                    mEditNewPhoneNumber.getText().toString());

        }
    }

    private void runCountDown() {
        // Each update shows the current value and then decrements it. From 60 the label runs
        // "(60s)" down to "(1s)", and the next update sees 0 and cancels.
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
                // cancel restores the enabled label, resets time to 60 and clears task, so a later
                // tap on the code view can start a new request.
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
            // On success the countdown starts. On failure the view goes back to its enabled
            // "获取验证码" state.
            case BaseQuestConfig.CODE_SEND_BIND_PHONE_CODE:
                //发送验证码
                if (bean.status > 0) {
                    ToastFactory.getToast(that, bean.msg);
                    runCountDown();
                } else {
                    UIUtils.shortM(bean.msg);
                    mTvVerificationCode.setText("获取验证码");
                    mTvVerificationCode.setEnabled(true);
                    mTvVerificationCode.setBackground(getResources().getDrawable(R.drawable.btn_verification_code));
                    AHandler.cancel(task);
                }

                break;
            case BaseQuestConfig.CODE_CHANGE_BIND_PHONE:
                //修改手机号码
                UIUtils.shortM(bean.msg);
                if (bean.status > 0) {
                    // The new number is stored under "bind_phone" before finish, so the cached
                    // value matches what the server accepted.
                    ACache.get(that).put("bind_phone", mEditNewPhoneNumber.getText().toString());
                    finish();
                }
                break;
        }
        // Every request code, handled or not, is also passed to the base class after the local
        // handling.
        super.nofityUpdate(requestCode, bean);
    }

    @Override
    public void loadFaild(int requestCode, BaseBean bean) {
        super.loadFaild(requestCode, bean);
        // Only a failed code request needs its view restored. A failed bind request changes
        // nothing on screen here.
        if (requestCode == BaseQuestConfig.CODE_SEND_BIND_PHONE_CODE) {
            mTvVerificationCode.setEnabled(true);
            mTvVerificationCode.setText("获取验证码");
            mTvVerificationCode.setBackground(getResources().getDrawable(R.drawable.btn_verification_code));
            AHandler.cancel(task);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling before destruction stops the periodic task from updating views of a destroyed
        // activity.
        AHandler.cancel(task);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_new_phone;
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
    }
}
