/*
 * Shows the informed consent document and lets the user sign it. On creation it shows a loading
 * dialog and requests the document; the reply, matched by request code in nofityUpdate, supplies a
 * URL that the WebView loads. Tapping the sign button sends the sign request, and on success the
 * stored login info is marked as consented and saved before the screen moves on and closes. Both
 * replies are then passed on to the base class's nofityUpdate.
 */
package com.obritor.baobaoshu.login.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.common.base.UIBindActivity;
import com.obritor.baobaoshu.common.quest.BaseQuestStart;
import com.obritor.baobaoshu.common.quest.Config;
import com.obritor.baobaoshu.common.quest.BaseQuestConfig;
import com.obritor.baobaoshu.common.utils.StartIntent;
import com.obritor.baobaoshu.login.bean.LoginAndRegisterInfo;
import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.uiutils.UIUtils;
import com.sunrun.sunrunframwork.view.title.BaseTitleLayoutView;

/**
 * 知情同意书：显示内容，签署后进入问卷（未填写时）或主页。
 */
public class InformedConsentActivity extends UIBindActivity {
    WebView mWebView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_informed_consent;
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        ((BaseTitleLayoutView) findViewById(R.id.title_layout)).setTitleText("知情同意书");
        mWebView = (WebView) findViewById(R.id.web_view);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        mWebView.setWebViewClient(new WebViewClient());
        findViewById(R.id.btn_sign).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtils.showLoadDialog(that, "签署中..");
                BaseQuestStart.signInformedConsent(that);
            }
        });
        UIUtils.showLoadDialog(that);
        BaseQuestStart.getInformedConsent(that);
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {
            case BaseQuestConfig.CODE_INFORMED_CONSENT:
                if (bean.status == 1) {
                    // On success this reply's payload is the document URL, hence the cast to
                    // String.
                    mWebView.loadUrl((String) bean.Data());
                } else {
                    UIUtils.shortM(bean.msg);
                }
                break;
            case BaseQuestConfig.CODE_SIGN_INFORMED_CONSENT:
                // The server message shows on success and failure alike; a failure leaves the user
                // on this screen to try again.
                UIUtils.shortM(bean.msg);
                if (bean.status == 1) {
                    // Updates the stored copy so it matches the signed state; with no stored login
                    // the update is skipped.
                    LoginAndRegisterInfo info = Config.getLoginAndRegisterInfo();
                    if (info != null) {
                        info.setIs_consent("1");
                        Config.putLoginInfo(info);
                    }
                    // Follows the same order as LoginActivity.route after its consent step:
                    // questionnaire when is_question is "0", otherwise main. A null info goes
                    // straight to main.
                    if (info != null && "0".equals(info.getIs_question())) {
                        StartIntent.startQuestionnaireSurveyActivity(that, "62");
                    } else {
                        StartIntent.startMainActivity(that);
                    }
                    // Closing here means back does not return to the signed consent screen.
                    finish();
                }
                break;
        }
        super.nofityUpdate(requestCode, bean);
    }
}
