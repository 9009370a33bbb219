/*
 * Logs the user in with a phone number and password and then sends them to the next step they
 * still owe. On creation it reads the extras, prefills both fields from saved config, wires the
 * buttons and links, and shows the agreement dialog until it has been accepted. login() checks the
 * fields and sends the request; the reply arrives in nofityUpdate, which on success saves the
 * credentials, token and login info, calls RongIMHelper.connect with the token, updates the push
 * alias, then calls route and closes. isLogin is a static check other screens can call without
 * opening this one.
 */
package com.obritor.baobaoshu.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.common.base.UIBindActivity;
import com.obritor.baobaoshu.common.config.RongIMHelper;
import com.obritor.baobaoshu.common.quest.BaseQuestStart;
import com.obritor.baobaoshu.common.quest.Config;
import com.obritor.baobaoshu.common.quest.BaseQuestConfig;
import com.obritor.baobaoshu.common.utils.PushHelper;
import com.obritor.baobaoshu.common.utils.StartIntent;
import com.obritor.baobaoshu.login.bean.LoginAndRegisterInfo;
import com.obritor.baobaoshu.login.dialog.RelatedAgreementDialog;
import com.obritor.baobaoshu.login.dialog.TextSpannableUtils;
import com.obritor.baobaoshu.login.helper.LoginConfig;
import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.http.cache.ACache;
import com.sunrun.sunrunframwork.uiutils.UIUtils;
import com.sunrun.sunrunframwork.utils.EmptyDeal;
import com.sunrun.sunrunframwork.utils.Utils;
import com.sunrun.sunrunframwork.view.ToastFactory;

/**
 * 登录：手机号 + 密码。extras "isOtherLogin"（账号在别处登录而被退出）、"login_type"（用户类型）。
 */
public class LoginActivity extends UIBindActivity implements LoginConfig {
    private static final String AGREEMENT_TEXT = "请阅读并同意《用户协议》和《隐私政策》后使用本应用。";
    /** Config key: "1" once the user has agreed to the user agreement and privacy policy. */
    private static final String AGREED = "agreement";

    EditText mEditAccount;
    EditText mEditPassword;
    /**
     * The login_type extra, or null when the caller gave none; used only to seed user_type after a
     * successful login.
     */
    private String loginType;

    /**
     * Whether a login is stored. When there is none and goLogin is true, opens the login screen.
     */
    public static boolean isLogin(Context context, boolean goLogin) {
        // Any stored login counts; the token itself is not checked here.
        if (Config.getLoginAndRegisterInfo() != null) {
            return true;
        }
        if (goLogin) {
            Intent intent = new Intent(context, LoginActivity.class);
            // NEW_TASK is needed when context is not an Activity, such as an application context;
            // without it startActivity throws in that case.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        loginType = getIntent().getStringExtra("login_type");
        // An absent isOtherLogin extra defaults to false, so the notice shows only when a caller
        // set it.
        if (getIntent().getBooleanExtra("isOtherLogin", false)) {
            UIUtils.shortM("您的账号已在其他设备登录，请重新登录");
        }
        mEditAccount = (EditText) findViewById(R.id.edit_account);
        mEditPassword = (EditText) findViewById(R.id.edit_password);
        // Prefilled from the values saved after the last successful login; empty on first use.
        mEditAccount.setText(Config.getConfigInfo(this, ACCOUNT, ""));
        mEditPassword.setText(Config.getConfigInfo(this, PWD, ""));

        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        // A missing OPEN_REGISTER value is not "0", so the register entry stays visible unless the
        // cache says otherwise.
        View register = findViewById(R.id.tv_register);
        // 服务器关闭注册时（系统设置 register 为 "0"）不显示注册入口
        register.setVisibility("0".equals(ACache.get(that).getAsString("OPEN_REGISTER")) ? View.GONE : View.VISIBLE);
        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartIntent.startRegisteredActivity(that);
            }
        });
        findViewById(R.id.tv_forget_password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartIntent.startFindPasswordOneActivity(that);
            }
        });
        TextView agreement = (TextView) findViewById(R.id.tv_agreement);
        agreement.setText(TextSpannableUtils.getSpannable(that, "登录即表示您同意《用户协议》和《隐私政策》"));
        // LinkMovementMethod is what makes the clickable spans respond to taps; without it they
        // are drawn but do nothing.
        agreement.setMovementMethod(LinkMovementMethod.getInstance());

        // A null or any value other than "1" counts as not yet agreed, so the dialog shows on
        // every launch until the user agrees.
        if (!"1".equals(Config.getConfigInfo(this, AGREED, null))) {
            showAgreementDialog();
        }
    }

    /** First use: agree to the user agreement and privacy policy, or leave. */
    private void showAgreementDialog() {
        final RelatedAgreementDialog dialog = new RelatedAgreementDialog(that,
                TextSpannableUtils.getSpannable(that, AGREEMENT_TEXT), "用户协议和隐私政策");
        dialog.setBtnText("不同意", "同意").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the right button (同意) records agreement; any other click closes both the
                // dialog and this screen, so login is not reachable without agreeing.
                if (v.getId() == R.id.tv_right_btn) {
                    Config.putConfigInfo(that, AGREED, "1");
                } else {
                    dialog.dismiss();
                    finish();
                }
            }
        });
        dialog.show();
    }

    private void login() {
        // Checks run in order and stop at the first failure: empty phone, invalid phone, empty
        // password. Only when all pass is the loading dialog shown and the request sent.
        if (EmptyDeal.isEmpy(mEditAccount)) {
            UIUtils.shortM("手机号不能为空");
        } else if (!Utils.isMobileNO(mEditAccount.getText().toString())) {
            UIUtils.shortM("手机号码不正确");
        } else if (EmptyDeal.isEmpy(mEditPassword)) {
            UIUtils.shortM("密码不能为空");
        } else {
            UIUtils.showLoadDialog(that, "登录中...");
            BaseQuestStart.login(that, mEditAccount.getText().toString(), mEditPassword.getText().toString(), 10);
        }
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        if (requestCode == BaseQuestConfig.CODE_LOGIN) {
            // The server message shows on success and failure alike; on failure the fields keep
            // their text for another try.
            ToastFactory.getToast(this, bean.msg);
            if (bean.status == 1) {
                String account = mEditAccount.getText().toString();
                // Account and password are saved only after the server accepts them, so the
                // prefill holds the last accepted pair.
                Config.putConfigInfo(this, ACCOUNT, account);
                Config.putConfigInfo(this, PWD, mEditPassword.getText().toString());
                // 真实类型在主页取用户信息（请求 32）后更新
                ACache.get(that).put("user_type", TextUtils.isEmpty(loginType) ? "1" : loginType);
                // On success the reply's payload is a LoginAndRegisterInfo, hence the cast.
                LoginAndRegisterInfo data = (LoginAndRegisterInfo) bean.Data();
                ACache.get(that).put("token", data.getR_token());
                // bind_phone is cached only when the server reports the phone as bound.
                if ("1".equals(data.getIs_mobile())) {
                    ACache.get(that).put("bind_phone", account);
                }
                RongIMHelper.connect(data.getR_token());
                Config.putLoginInfo(data);
                PushHelper.updateAlias(that);
                // route starts the next screen before finish(), so the user lands there and back
                // does not return to login.
                route(data);
                finish();
            }
        }
        super.nofityUpdate(requestCode, bean);
    }

    /** Where a new login goes, as after registering: bind phone, consent, questionnaire, then main. */
    private void route(LoginAndRegisterInfo data) {
        // Both flags must be "0" to require phone binding. For example, is_extract "1", is_mobile
        // "0" and is_consent "0" skips binding and opens the consent screen. A null flag never
        // equals "0", so its step is passed over.
        if ("0".equals(data.getIs_extract()) && "0".equals(data.getIs_mobile())) {
            StartIntent.startBindPhoneActivity(that, "bind");
        } else if ("0".equals(data.getIs_consent())) {
            StartIntent.startInformedConsentActivity(that);
        } else if ("0".equals(data.getIs_question())) {
            StartIntent.startQuestionnaireSurveyActivity(that, "62");
        } else {
            StartIntent.startMainActivity(that);
        }
    }
}
