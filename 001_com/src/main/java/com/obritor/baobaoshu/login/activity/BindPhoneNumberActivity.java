/*
 * Binds a phone number to the account: the user enters an 11-digit number, taps the code label to
 * have a code sent, then confirms with the number and the code. Replies arrive in nofityUpdate,
 * keyed by request code. A successful send starts a one-second countdown that keeps the label
 * disabled. A successful bind caches the number, opens the screen chosen by the "type" extra and
 * finishes. The task and time fields hold the countdown state that the task's cancel, loadFaild
 * and onDestroy reset together.
 */
package com.obritor.baobaoshu.login.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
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
import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.http.cache.ACache;
import com.sunrun.sunrunframwork.uiutils.UIUtils;
import com.sunrun.sunrunframwork.utils.AHandler;
import com.sunrun.sunrunframwork.utils.EmptyDeal;
import com.sunrun.sunrunframwork.view.ToastFactory;
import com.sunrun.sunrunframwork.view.title.BaseTitleLayoutView;

public class BindPhoneNumberActivity extends UIBindActivity {

    @Bind(R.id.title_layout)
    BaseTitleLayoutView titleLayout;
    @Bind(R.id.edit_phone)
    EditText editAccount;
    @Bind(R.id.edit_verification_code)
    EditText editVerificationCode;
    @Bind(R.id.tv_verification_code)
    TextView tvVerificationCode;
    @Bind(R.id.btn_confirm)
    Button btnConfirm;
    /**
     * Read from the launching intent's "type" extra; selects the screen opened after a successful
     * bind.
     */
    private String type;

    @Override
    public void onViewCreated(Bundle savedInstanceState) {

        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getStringExtra("type");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bing_phone_number;
    }


    @OnClick(R.id.btn_confirm)
    void onClick() {
        String phone = editAccount.getText().toString();
        String verificationCode = editVerificationCode.getText().toString();
        UIUtils.showLoadDialog(that, "绑定中..");
        BaseQuestStart.bindPhoneNumber(that, phone, verificationCode);
    }


    @OnClick(R.id.tv_verification_code)
    public void getCaptcha(View view) {
        // The number must be exactly 11 characters long; a non-null task means a countdown is
        // still running, and then the tap does nothing.
        if (EmptyDeal.size(editAccount) != 11)
            UIUtils.shortM("手机号码不正确");
        else if (task == null) {
            // The label is disabled and greyed before the request so it cannot be tapped again
            // while the reply is pending; nofityUpdate or loadFaild re-enables it.
            tvVerificationCode.setText("发送中..");
            tvVerificationCode.setEnabled(false);
            tvVerificationCode.setBackground(getResources().getDrawable(R.drawable.btn_verification_code_gray));
            UIUtils.showLoadDialog(that, "获取验证码..");
            BaseQuestStart.getVerificationCode(that, editAccount.getText().toString(), 1, 10);
        }
    }

    /**
     * Repeats with no initial delay and a 1000 ms period. With time at 60, the first tick shows
     * "(60s)" and leaves 59. After the tick showing "(1s)", time is 0 and the next tick cancels,
     * so the label stays locked for about 60 seconds.
     */
    private void runCountDown() {
        task = new AHandler.Task() {
            @SuppressLint("DefaultLocale")
            @Override
            public void update() {
                if (time <= 0)
                    task.cancel();
                else {
                    tvVerificationCode.setEnabled(false);
                    tvVerificationCode.setText(String.format("(%ds)", time--));
                    tvVerificationCode.setBackground(getResources().getDrawable(R.drawable.btn_verification_code_gray));
                }
            }

            @Override
            public boolean cancel() {
                boolean cancel = super.cancel();
                tvVerificationCode.setEnabled(true);
                tvVerificationCode.setText("获取验证码");
                tvVerificationCode.setBackground(getResources().getDrawable(R.drawable.btn_verification_code));
                time = 60;
                task = null;
                return cancel;
            }

        };
        AHandler.runTask(task, 0, 1000);
    }

    /**
     * Null while no countdown runs; getCaptcha relies on this to block new requests.
     */
    AHandler.Task task;
    int time = 60;

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {
            case BaseQuestConfig.CODE_GET_VERIFICATION_CODE://获取验证码
                // A positive status means the code was sent; otherwise the label is restored at
                // once so the user can retry.
                if (bean.status > 0) {
                    ToastFactory.getToast(that, bean.msg);
                    runCountDown();

                } else {
                    UIUtils.shortM(bean.msg);
                    tvVerificationCode.setText("获取验证码");
                    tvVerificationCode.setEnabled(true);
                    tvVerificationCode.setBackground(getResources().getDrawable(R.drawable.btn_verification_code));
                    AHandler.cancel(task);
                }
                break;
            case BaseQuestConfig.CODE_BIND_PHONE_NUMBER:
                UIUtils.shortM(bean.msg);
                if (bean.status > 0) {
                    // Caches the bound number under "bind_phone". The screen finishes after any
                    // successful bind, even when type matches none of the cases.
                    ACache.get(that).put("bind_phone", editAccount.getText().toString());//存储绑定手机号码
                    switch (type) {
                        case "bind": {//跳转到签约页面
                            StartIntent.startInformedConsentActivity(that);
                            break;
                        }
                        case "exchange": {//跳转到兑换页面
                            StartIntent.startMineWantToChangeActivity(that);
                            break;
                        }
                        case "lottery": {//跳转到抽奖页面
                            StartIntent.startMineWantToLotteryActivity(that, 0);
                            break;
                        }
                    }
                    finish();
                }
                break;
        }

        // The base class is called after the local handling, for every request code.
        super.nofityUpdate(requestCode, bean);
    }

    @Override
    public void loadFaild(int requestCode, BaseBean bean) {
        super.loadFaild(requestCode, bean);
        // A failed code request gets the same label reset as a rejected one, so the button is not
        // left disabled.
        if (requestCode == BaseQuestConfig.CODE_GET_VERIFICATION_CODE) {
            tvVerificationCode.setEnabled(true);
            tvVerificationCode.setText("获取验证码");
            tvVerificationCode.setBackground(getResources().getDrawable(R.drawable.btn_verification_code));
            AHandler.cancel(task);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so no tick touches the views after the activity is gone.
        AHandler.cancel(task);
        super.onDestroy();
    }
}
