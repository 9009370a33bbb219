/*
 * Runs phone-number registration: it requests an SMS code, validates the form, registers, then
 * logs in with the same credentials and routes the user onward. Button taps start requests through
 * BaseQuestStart, and each reply comes back to nofityUpdate keyed by request code, or to loadFaild
 * on failure. The verification-code button's state is shared between getCaptcha, the countdown
 * task, both reply handlers and onDestroy; task is non-null only while a countdown runs. Text
 * changes in three fields recheck whether the register button may be enabled.
 */
package com.obritor.baobaoshu.login.activity;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.common.BaoBaoShuApp;
import com.obritor.baobaoshu.common.base.UIBindActivity;
import com.obritor.baobaoshu.common.config.RongIMHelper;
import com.obritor.baobaoshu.common.quest.BaseQuestStart;
import com.obritor.baobaoshu.common.quest.Config;
import com.obritor.baobaoshu.common.quest.BaseQuestConfig;
import com.obritor.baobaoshu.common.utils.AlertDialogUtil;
import com.obritor.baobaoshu.common.utils.PushHelper;
import com.obritor.baobaoshu.common.utils.StartIntent;
import com.obritor.baobaoshu.login.bean.LoginAndRegisterInfo;
import com.obritor.baobaoshu.login.bean.UserRegistrationAgreementInfo;
import com.obritor.baobaoshu.login.helper.LoginConfig;
import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.http.cache.ACache;
import com.sunrun.sunrunframwork.uiutils.UIUtils;
import com.sunrun.sunrunframwork.utils.AHandler;
import com.sunrun.sunrunframwork.utils.EmptyDeal;
import com.sunrun.sunrunframwork.utils.Utils;
import com.sunrun.sunrunframwork.view.ToastFactory;

/**
 * Acts as its own TextWatcher for the input fields; it implements LoginConfig to get the ACCOUNT
 * and PWD keys used when saving credentials.
 */
public class RegisteredActivity extends UIBindActivity implements TextWatcher, LoginConfig {
    @Bind(R.id.edit_account)
    EditText mEditAccount;               //账号
    @Bind(R.id.edit_password)
    EditText mEditPassword;       //密码
    @Bind(R.id.edit_verification_code)
    EditText mEditVerificationCode;  //验证码
    @Bind(R.id.tv_verification_code)
    TextView mVerificationCodeText;     //封装验证码按钮的对象
    @Bind(R.id.btn_register)
    Button mRegisterBtn;                //注册按钮

    @Bind(R.id.tv_service_regulations)
    TextView mTvServiceRegulations; //    服务条约
    /**
     * Holds the running countdown; it is null when no countdown is active, and getCaptcha relies
     * on that to refuse a second request.
     */
    AHandler.Task task;
    /**
     * Seconds left in the countdown; cancel resets it to 60 so the next countdown starts from the
     * full value.
     */
    private int time = 60;
    @Bind(R.id.edit_verify_password)
    EditText editVerifyPassword;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_registered;
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        // The confirm-password field gets no listener, so editing it alone does not recheck the
        // register button.
        this.mEditAccount.addTextChangedListener(this);
        this.mEditVerificationCode.addTextChangedListener(this);
        this.mEditPassword.addTextChangedListener(this);


        this.mTvServiceRegulations.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
    }

    @OnClick(R.id.tv_verification_code)
    public void getCaptcha(View view) {
        // Stops unless EmptyDeal.size reports 11 for the account field; register applies the
        // stricter Utils.isMobileNO check later.
        if (EmptyDeal.size(mEditAccount) != 11) {
            UIUtils.shortM("手机号码不正确");
            return;
        }
        // With a countdown running, the tap does nothing. Otherwise the button is disabled and
        // greyed before the request, and it stays that way until the reply either starts the
        // countdown or restores it.
        if (task == null) {
            mVerificationCodeText.setText("发送中..");
            mVerificationCodeText.setEnabled(false);
            mVerificationCodeText.setBackground(getResources().getDrawable(R.drawable.btn_verification_code_gray));
            UIUtils.showLoadDialog(that, "获取验证码..");
            BaseQuestStart.getVerificationCode(that, mEditAccount.getText().toString(), 1, 10);
        }
    }

    private void runCountDown() {

        // The task is stored in the field inside the runTask call so that update and cancel can
        // reach it through task.
        AHandler.runTask(task = new AHandler.Task() {
            @Override
            @SuppressLint("DefaultLocale")
            public void update() {
                // Each update shows the current value, then decrements it. Starting from 60, the
                // first update shows "(60s)" and leaves 59; after "(1s)", time is 0 and the next
                // update cancels.
                if (time <= 0) {
                    task.cancel();
                } else {
                    mVerificationCodeText.setEnabled(false);
                    mVerificationCodeText.setText(String.format("(%ds)", time--));
                    mVerificationCodeText.setBackground(getResources().getDrawable(R.drawable.btn_verification_code_gray));
                }
            }

            @Override
            public boolean cancel() {
                // Besides stopping the task, cancel restores the button's enabled state, text,
                // background and the 60-second counter, and clears task so getCaptcha accepts a
                // new request.
                boolean cancel = super.cancel();
                mVerificationCodeText.setEnabled(true);
                mVerificationCodeText.setText("获取验证码");
                mVerificationCodeText.setBackground(getResources().getDrawable(R.drawable.btn_verification_code));
                time = 60;
                task = null;
                return cancel;
            }
        }, 0L, 1000L);
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean baseBean) {
        // Handles replies to the requests started by this screen, one case per request code.
        switch (requestCode) {
            case BaseQuestConfig.CODE_LOGIN: {
                ToastFactory.getToast(this, baseBean.msg);
                // Only status 1 counts as a successful login; the message toast is shown either
                // way.
                if (baseBean.status == 1) {
                    ACache.get(that).put("user_type","1");
                    checkLoginStatus(baseBean);
                    PushHelper.updateAlias(that);
                }
                break;
            }
            case BaseQuestConfig.CODE_AGREEMENT:{
                if (baseBean.status==1){
                    // Shows the agreement text from the reply requested by showServiceRegulations.
                    AlertDialogUtil.showAlertDialog(RegisteredActivity.this,"宝护伞使用条例",((UserRegistrationAgreementInfo)baseBean.Data()).getMsg());
                }
                break;
            }
            case BaseQuestConfig.CODE_GET_VERIFICATION_CODE:
                // Any positive status means the code was sent. The countdown then takes over the
                // button; any other status restores it to the "get code" state.
                if (baseBean.status > 0) {

                    UIUtils.shortM(baseBean.msg);
                    isAvailable();
                    runCountDown();
                } else {
                    UIUtils.shortM(baseBean.msg);
                    mVerificationCodeText.setText("获取验证码");
                    mVerificationCodeText.setEnabled(true);
                    mVerificationCodeText.setBackground(getResources().getDrawable(R.drawable.btn_verification_code));
                    AHandler.cancel(task);
                }
                break;
            case BaseQuestConfig.CODE_REGISTERED:

                UIUtils.shortM(baseBean.msg);
                if (baseBean.status > 0) {
                    // Saves the account and password before logging in, so they are stored even if
                    // the login that follows fails.
                    Config.putConfigInfo(this, ACCOUNT, mEditAccount.getText().toString());
                    Config.putConfigInfo(this, PWD, mEditPassword.getText().toString());

                    UIUtils.showLoadDialog(that, "登录中...");
                    // Logs in with the just-registered credentials; the CODE_LOGIN case handles a
                    // login reply.
                    BaseQuestStart.login(that, mEditAccount.getText().toString(), mEditPassword.getText().toString(), 10);
                }


                break;

        }
    }


    /**
     * Stores the session from a successful login and opens the next screen. The flag strings must
     * be non-null, because each is compared by calling equals on the flag itself.
     */
    void checkLoginStatus(BaseBean baseBean) {
        LoginAndRegisterInfo data = (LoginAndRegisterInfo) baseBean.Data();

        ACache.get(that).put("token", data.getR_token());  //保存token

        ACache.get(that).put("bind_phone",mEditAccount.getText().toString());

        RongIMHelper.connect(data.getR_token());
        if (data != null) {
            Config.putLoginInfo(data);
            String is_mobile = data.getIs_mobile();    //是否绑定手机号
            String is_consent = data.getIs_consent();   //是否同意知情同意书
            String is_question = data.getIs_question(); //问卷调查是否填写
//            是否签约 1是 0否
            if (data.getIs_extract().equals("0")) {//未签约
                if (is_mobile.equals("0")) { //未绑定

                   StartIntent.startBindPhoneActivity(that, "bind");

                } else if (is_consent.equals("0")) {
                    StartIntent.startInformedConsentActivity(that);
                } else if (is_question.equals("0")) {
                    StartIntent.startQuestionnaireSurveyActivity(that, "62");
                } else {
                    StartIntent.startMainActivity(that);
                }
            } else {
                if (is_consent.equals("0")) {
                    StartIntent.startInformedConsentActivity(that);
                } else if (is_question.equals("0")) {
                    StartIntent.startQuestionnaireSurveyActivity(that, "62");
                } else {
                    StartIntent.startMainActivity(that);
                }
            }
            // Closes any open LoginActivity as well as this screen, so Back does not return to the
            // login flow after routing.
            BaoBaoShuApp.getInstance().closeActivitys(LoginActivity.class);
            finish();
        }
    }


    @Override
    public void loadFaild(int requestCode, BaseBean baseBean) {
        super.loadFaild(requestCode, baseBean);
        // A failed code request restores the button the same way a negative status does in
        // nofityUpdate.
        if (requestCode == BaseQuestConfig.CODE_GET_VERIFICATION_CODE) {
            mVerificationCodeText.setEnabled(true);
            mVerificationCodeText.setText("获取验证码");
            mVerificationCodeText.setBackground(getResources().getDrawable(R.drawable.btn_verification_code));
            AHandler.cancel(task);
        }
    }

    /**
     * 注册操作
     *
     * @param view
     */
    @OnClick(R.id.btn_register)
    public void register(View view) {
        // Checks run in order, and only the first failure is toasted; the request is sent only
        // when the number is valid, every field is filled and both passwords match.
        if (EmptyDeal.isEmpy(mEditAccount)) {
            UIUtils.shortM("手机号不能为空");
        } else if (!Utils.isMobileNO(mEditAccount.getText().toString())) {
            UIUtils.shortM("手机号码不正确");
        } else if (EmptyDeal.isEmpy(mEditVerificationCode)) {
            UIUtils.shortM("验证码不能为空");
        } else if (EmptyDeal.isEmpy(mEditPassword)) {
            UIUtils.shortM("密码不能为空");
        } else if (EmptyDeal.isEmpy(editVerifyPassword)) {
            UIUtils.shortM("确认密码不能为空");
        } else if (!mEditPassword.getText().toString().equals(editVerifyPassword.getText().toString())) {
            UIUtils.shortM("两次输入的密码不一致");
        }else {
            UIUtils.showLoadDialog(that, "注册中..");
            BaseQuestStart.registered(that, mEditAccount.getText().toString(), mEditPassword.getText().toString(),editVerifyPassword.getText().toString(), mEditVerificationCode.getText().toString());
        }
    }

    @OnClick(R.id.tv_service_regulations)
    void showServiceRegulations() {
        BaseQuestStart.getUserRegistrationAgreement(that);
    }

    boolean isAvailable() {
        boolean isMobileNO = Utils.isMobileNO(mEditAccount.getText().toString());
        // The register button is enabled only when the number passes isMobileNO and the password
        // and code fields are non-empty; the confirm-password field is checked only at submit
        // time.
        boolean available = isMobileNO && !EmptyDeal.isEmpy(mEditPassword.getText().toString())
                && !EmptyDeal.isEmpy(mEditVerificationCode) && !EmptyDeal.isEmpy(mEditPassword);
        mRegisterBtn.setEnabled(available);
        return available;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        isAvailable();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown first, so its cancel callback runs while the bound views are still
        // set; unbind then clears them.
        AHandler.cancel(task);
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
