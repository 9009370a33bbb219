package com.obritor.baobaoshu.login;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.obritor.baobaoshu.AppTest;
import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.login.activity.BindPhoneNumberActivity;
import com.obritor.baobaoshu.login.activity.FindPasswordStepOneActivity;
import com.obritor.baobaoshu.login.activity.FindPasswordStepTwoActivity;
import com.obritor.baobaoshu.login.activity.InformedConsentActivity;
import com.obritor.baobaoshu.login.activity.LoginActivity;
import com.obritor.baobaoshu.login.activity.RegisteredActivity;
import com.obritor.baobaoshu.login.activity.SplashActivity;
import com.obritor.baobaoshu.main.activity.MainActivity;
import com.obritor.baobaoshu.main.activity.WebActivity;
import com.obritor.baobaoshu.mine.activity.QuestionnaireSurveyActivity;
import com.sunrun.sunrunframwork.http.NetServer;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginJobsTest extends AppTest {
    /** First run shows the guide, its start leads to login, a parent logs in to the main tabs. */
    @Test
    public void openAndLogIn() {
        SplashActivity splash = open(SplashActivity.class);
        ViewPager guide = (ViewPager) splash.findViewById(R.id.view_pager);
        assertTrue(guide.isShown());
        // Jumps to the last guide page, where the start button is tapped.
        guide.setCurrentItem(guide.getAdapter().getCount() - 1);
        click(splash, R.id.start);
        next(LoginActivity.class);
        login("13800000001", "123456");
        MainActivity main = next(MainActivity.class);
        waitForText(main, "首页");
    }

    /** The fields are checked before sending; a wrong password is refused by the server. */
    @Test
    public void logInRefused() {
        LoginActivity login = openLogin();
        // The checks run in order: empty phone, bad phone (7 digits), empty password. Only then
        // does the server answer.
        click(login, R.id.btn_login);
        assertEquals("手机号不能为空", toast());
        type(login, R.id.edit_account, "1380000");
        click(login, R.id.btn_login);
        assertEquals("手机号码不正确", toast());
        type(login, R.id.edit_account, "13800000001");
        click(login, R.id.btn_login);
        assertEquals("密码不能为空", toast());
        type(login, R.id.edit_password, "000000");
        click(login, R.id.btn_login);
        waitFor(() -> "账号或密码错误".equals(toast()));
        assertTrue(!login.isFinishing());
    }

    /** A new parent registers with phone, SMS code and password, is logged in and goes on to the consent form. */
    @Test
    public void register() {
        click(openLogin(), R.id.tv_register);
        RegisteredActivity reg = next(RegisteredActivity.class);
        type(reg, R.id.edit_account, "13900000001");
        sendCode(reg);
        // The code the server sent to that phone.
        type(reg, R.id.edit_verification_code, smsCode("13900000001"));
        type(reg, R.id.edit_password, "abc123");
        type(reg, R.id.edit_verify_password, "abc123");
        click(reg, R.id.btn_register);
        // The screen closes only after registering and logging in both succeed.
        waitFor(reg::isFinishing);
        assertEquals("登录成功", toast());
        next(InformedConsentActivity.class);
    }

    /** Empty fields, unequal passwords, a phone already in use and a wrong code. */
    @Test
    public void registerRefused() {
        click(openLogin(), R.id.tv_register);
        RegisteredActivity reg = next(RegisteredActivity.class);
        click(reg, R.id.btn_register);
        assertEquals("手机号不能为空", toast());
        type(reg, R.id.edit_account, "13800000001");
        click(reg, R.id.btn_register);
        assertEquals("验证码不能为空", toast());
        click(reg, R.id.tv_verification_code);
        waitFor(() -> "该手机号已被使用".equals(toast()));
        // After a refused send the button keeps its label, with no countdown.
        assertEquals("获取验证码", text(reg, R.id.tv_verification_code));
        type(reg, R.id.edit_account, "13900000001");
        type(reg, R.id.edit_verification_code, "000000");
        type(reg, R.id.edit_password, "abc123");
        type(reg, R.id.edit_verify_password, "abc124");
        click(reg, R.id.btn_register);
        // Unequal passwords are caught before sending, so the wrong code is reported only once
        // they match.
        assertEquals("两次输入的密码不一致", toast());
        type(reg, R.id.edit_verify_password, "abc123");
        click(reg, R.id.btn_register);
        waitFor(() -> "验证码错误".equals(toast()));
        assertTrue(!reg.isFinishing());
    }

    /** The usage terms on the registration screen, the user agreement and privacy policy pages from login. */
    @Test
    public void readTerms() {
        LoginActivity first = open(LoginActivity.class);
        // The first open shows the agreement dialog. Its left button declines and closes login.
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("《隐私政策》"));
        dialog().findViewById(R.id.tv_left_btn).performClick();
        assertTrue(first.isFinishing());

        LoginActivity login = openLogin();
        for (String title : new String[]{"用户协议", "隐私政策"}) {
            // Both links are clickable spans of one text; tapLink clicks the span starting at the
            // title.
            tapLink((TextView) login.findViewById(R.id.tv_agreement), "《" + title + "》");
            WebActivity web = next(WebActivity.class);
            assertTrue(texts(web).contains(title));
            // The page is fetched again outside the app to check its content.
            assertTrue(get(shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl()).contains(title));
        }

        click(login, R.id.tv_register);
        RegisteredActivity reg = next(RegisteredActivity.class);
        click(reg, R.id.tv_service_regulations);
        waitFor(() -> dialog() != null && dialog().isShowing()
                && texts(dialog().getWindow().getDecorView()).contains("请使用本人手机号注册"));
    }

    /** A parent proves the phone by SMS code, sets a new password and logs in with it. */
    @Test
    public void recoverPassword() {
        click(openLogin(), R.id.tv_forget_password);
        FindPasswordStepOneActivity one = next(FindPasswordStepOneActivity.class);
        type(one, R.id.edit_account, "13800000001");
        sendCode(one);
        type(one, R.id.edit_verification_code, smsCode("13800000001"));
        click(one, R.id.btn_next);
        waitFor(one::isFinishing);
        FindPasswordStepTwoActivity two = next(FindPasswordStepTwoActivity.class);
        type(two, R.id.edit_password, "654321");
        type(two, R.id.edit_verify_password, "654321");
        click(two, R.id.btn_confirm);
        waitFor(two::isFinishing);
        assertEquals("密码已重置，请重新登录", toast());
        LoginActivity login = next(LoginActivity.class);
        type(login, R.id.edit_password, "654321");
        type(login, R.id.edit_account, "13800000001");
        click(login, R.id.btn_login);
        waitFor(login::isFinishing);
        next(MainActivity.class);
    }

    /** An unknown phone, a wrong code, unequal and too short new passwords. */
    @Test
    public void recoverPasswordRefused() {
        click(openLogin(), R.id.tv_forget_password);
        FindPasswordStepOneActivity one = next(FindPasswordStepOneActivity.class);
        type(one, R.id.edit_account, "13900000009");
        click(one, R.id.tv_verification_code);
        waitFor(() -> "该手机号未注册".equals(toast()));
        type(one, R.id.edit_account, "13800000001");
        type(one, R.id.edit_verification_code, "000000");
        click(one, R.id.btn_next);
        waitFor(() -> "验证码错误".equals(toast()));
        sendCode(one);
        type(one, R.id.edit_verification_code, smsCode("13800000001"));
        click(one, R.id.btn_next);
        waitFor(one::isFinishing);
        FindPasswordStepTwoActivity two = next(FindPasswordStepTwoActivity.class);
        type(two, R.id.edit_password, "654321");
        type(two, R.id.edit_verify_password, "654322");
        click(two, R.id.btn_confirm);
        assertEquals("两次输入的密码不一致", toast());
        type(two, R.id.edit_password, "12345");
        type(two, R.id.edit_verify_password, "12345");
        click(two, R.id.btn_confirm);
        waitFor(() -> "密码长度为6-16位".equals(toast()));
        assertTrue(!two.isFinishing());
    }

    /** A fresh parent without a phone binds one by SMS code and goes on to the consent form. */
    @Test
    public void bindPhone() {
        bindPhoneOfFreshParent();
        assertEquals("绑定成功", toast());
        InformedConsentActivity consent = next(InformedConsentActivity.class);
        // The consent page URL is set only after loading starts, so it is polled before being
        // read.
        waitFor(() -> shadowOf((WebView) consent.findViewById(R.id.web_view)).getLastLoadedUrl() != null);
        assertTrue(get(shadowOf((WebView) consent.findViewById(R.id.web_view)).getLastLoadedUrl()).contains("知情同意书"));
    }

    /** A phone bound to another account, a wrong code. */
    @Test
    public void bindPhoneRefused() {
        login("13800000002", "123456");
        BindPhoneNumberActivity bind = next(BindPhoneNumberActivity.class);
        type(bind, R.id.edit_phone, "13800000001");
        click(bind, R.id.tv_verification_code);
        waitFor(() -> "该手机号已被使用".equals(toast()));
        type(bind, R.id.edit_phone, "13900000002");
        type(bind, R.id.edit_verification_code, "000000");
        click(bind, R.id.btn_confirm);
        waitFor(() -> "验证码错误".equals(toast()));
        assertTrue(!bind.isFinishing());
    }

    /** The fresh parent signs the informed-consent form and goes on to the entry questionnaire. */
    @Test
    public void signConsent() {
        bindPhoneOfFreshParent();
        InformedConsentActivity consent = next(InformedConsentActivity.class);
        click(consent, R.id.btn_sign);
        waitFor(consent::isFinishing);
        assertEquals("签署成功", toast());
        QuestionnaireSurveyActivity survey = next(QuestionnaireSurveyActivity.class);
        waitForText(survey, "入园基本信息");
    }

    /** The entry questionnaire answered page by page ends in the main tabs, and later launches go there. */
    @Test
    public void fillEntryQuestionnaire() {
        // Uses up the first run, so the relaunch later sees a second launch without the guide.
        open(SplashActivity.class).finish(); // the first launch
        bindPhoneOfFreshParent();
        InformedConsentActivity consent = next(InformedConsentActivity.class);
        click(consent, R.id.btn_sign);
        waitFor(consent::isFinishing);
        QuestionnaireSurveyActivity survey = next(QuestionnaireSurveyActivity.class);
        waitForText(survey, "1.您与孩子的关系");
        click(survey, R.id.tv_next_topic);
        assertEquals("请作答后再进入下一题", toast());
        // Pages are found by question number, because the pager's child order need not follow page
        // order.
        ListView choices = (ListView) page(survey, 1).findViewById(R.id.list_view);
        choices.performItemClick(null, 0, 0);
        nextTopic(survey, 2);
        tap(page(survey, 2), R.id.tv_content);
        tap(page(survey, 2), R.id.tv_confirm);
        nextTopic(survey, 3);
        tap(page(survey, 3), R.id.layout_select);
        ((ListView) dialog().findViewById(R.id.list)).performItemClick(null, 3, 3);
        nextTopic(survey, 4);
        ((EditText) page(survey, 4).findViewById(R.id.edit_content)).setText("阳光幼儿园");
        nextTopic(survey, 5);
        tap(page(survey, 5), R.id.tv_content);
        tap(page(survey, 5), R.id.tv_confirm);
        click(survey, R.id.tv_next_topic);
        waitFor(() -> {
            idleFor(50); // the last page is sent twice, 300 ms apart
            return dialog() != null && dialog().isShowing()
                    && texts(dialog().getWindow().getDecorView()).contains("恭喜您，完成问卷调查");
        });
        dialog().findViewById(R.id.submit).performClick();
        waitForText(next(MainActivity.class), "首页");

        // After the questionnaire, later launches go straight to the main tabs.
        relaunch(MainActivity.class);
    }

    /** A later launch shows the splash for 2 s, then login or, once logged in, the main tabs. */
    @Test
    public void stayLoggedIn() {
        open(SplashActivity.class).finish();
        relaunch(LoginActivity.class);
        login("13800000001", "123456");
        next(MainActivity.class);
        relaunch(MainActivity.class);
    }

    /** A parent who left the onboarding unfinished is asked to log in again on the next launch. */
    @Test
    public void unfinishedOnboardingLogsInAgain() {
        open(SplashActivity.class).finish();
        login("13800000002", "123456");
        next(BindPhoneNumberActivity.class).finish();
        relaunch(LoginActivity.class);
    }

    /** Logged in elsewhere, the next request is answered with status 2; the user is sent back to log in. */
    @Test
    public void loggedOutByServer() {
        login("13800000001", "123456");
        MainActivity main = next(MainActivity.class);
        waitForText(main, "首页");
        // a main screen made again (a turned phone) leaves one logout handler, not two
        List<?> handlers = dispatchers();
        // handlers is the live static list, so its size is read after the recreate.
        Robolectric.buildActivity(MainActivity.class, main.getIntent()).setup().recreate();
        assertEquals(2, handlers.size());
        get("Api/V1/Login/login?mobile=13800000001&password=123456");
        click(main, R.id.layout_4);
        waitFor(() -> dialog() != null && dialog().isShowing()
                && texts(dialog().getWindow().getDecorView()).contains("登录已失效，请重新登录"));
        dialog().findViewById(R.id.submit).performClick();
        assertTrue(main.isFinishing());
        LoginActivity login = next(LoginActivity.class);
        // Login comes back with the phone kept and the password cleared.
        assertEquals("13800000001", text(login, R.id.edit_account));
        assertEquals("", text(login, R.id.edit_password));
    }

    // ---------------- helpers ----------------

    /** The request layer's global result handlers. */
    private static List<?> dispatchers() {
        try {
            // Reads a private static field by name. If it is renamed, the test fails with an
            // AssertionError.
            java.lang.reflect.Field f = NetServer.class.getDeclaredField("dispatches");
            f.setAccessible(true);
            return (List<?>) f.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The login screen, its first-use agreement accepted. */
    private static LoginActivity openLogin() {
        LoginActivity login = open(LoginActivity.class);
        Dialog agreement = dialog();
        // The agreement shows only on first use. Its right button accepts, and dismiss makes sure
        // it is gone.
        if (agreement != null && agreement.isShowing()) {
            agreement.findViewById(R.id.tv_right_btn).performClick();
            agreement.dismiss();
        }
        return login;
    }

    /** Logs in the fresh parent 13800000002, who is sent to bind a phone, and binds 13900000002. */
    private void bindPhoneOfFreshParent() {
        login("13800000002", "123456");
        BindPhoneNumberActivity bind = next(BindPhoneNumberActivity.class);
        type(bind, R.id.edit_phone, "13900000002");
        sendCode(bind);
        type(bind, R.id.edit_verification_code, smsCode("13900000002"));
        click(bind, R.id.btn_confirm);
        waitFor(bind::isFinishing);
    }

    /** Taps "获取验证码" and waits until the server has sent the code. */
    private static void sendCode(Activity screen) {
        click(screen, R.id.tv_verification_code);
        waitFor(() -> "验证码已发送".equals(toast()));
    }

    /** Launches the app again (not the first run): after the 2 s splash the expected screen opens. */
    private static void relaunch(Class<? extends Activity> expected) {
        SplashActivity splash = open(SplashActivity.class);
        assertTrue(!splash.findViewById(R.id.view_pager).isShown());
        // 100 ms past the 2 s splash delay.
        idleFor(2100);
        assertTrue(splash.isFinishing());
        next(expected);
    }

    /** The questionnaire page showing question n. */
    private static View page(Activity survey, int n) {
        ViewGroup pager = (ViewGroup) survey.findViewById(R.id.view_pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            TextView topic = (TextView) pager.getChildAt(i).findViewById(R.id.tv_topic);
            // Question texts start with the number and a dot, as in "1.您与孩子的关系".
            if (topic != null && topic.getText().toString().startsWith(n + ".")) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page " + n);
    }

    /** Taps "下一题" and waits for question n. */
    private static void nextTopic(Activity survey, int n) {
        click(survey, R.id.tv_next_topic);
        ViewPager pager = (ViewPager) survey.findViewById(R.id.view_pager);
        // Pager items count from 0: question n is item n - 1.
        waitFor(() -> pager.getCurrentItem() == n - 1);
    }

    /** A tap on a view of a page (one at a time: the screens ignore a second tap in the same instant). */
    private static void tap(View page, int id) {
        assertTrue(page.findViewById(id).performClick());
        // Runs the posted work so the next tap is not in the same instant.
        idleFor(0);
    }

    private static void tapLink(TextView view, String link) {
        Spanned text = (Spanned) view.getText();
        // A link not in the text gives -1, no spans, and an index failure on [0].
        int at = text.toString().indexOf(link);
        text.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(view);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** What the server answers at the address (a full URL, or a path on the server), as another device would see it. */
    private String get(String url) {
        try {
            // A bare path is sent to the local test server on its port.
            URL u = new URL(url.startsWith("http") ? url : "http://127.0.0.1:" + server.port() + "/" + url);
            HttpURLConnection c = (HttpURLConnection) u.openConnection();
            // Codes of 400 and up are read from the error stream, so the body is returned instead
            // of an exception.
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
