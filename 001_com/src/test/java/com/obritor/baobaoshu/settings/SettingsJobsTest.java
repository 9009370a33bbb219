/*
 * Robolectric tests for skin and push preferences, password and phone binding, system settings,
 * help search, feedback, the about, update and cache screen, and opening push notifications. Each
 * test logs an account in through the shared mine helper, drives screens with clicks and typing,
 * and checks toasts, dialogs, views, ACache entries and the intents the app starts. Server answers
 * are changed through serverState before the screens request them. server.stop shows how screens
 * behave when requests fail. The small helpers read a view's state, wait for a shown dialog or a
 * started screen, and tap rows of a dialog list.
 */
package com.obritor.baobaoshu.settings;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.obritor.baobaoshu.AppTest;
import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.knowledge.activity.KnowledgeArticleDetailsActivity;
import com.obritor.baobaoshu.knowledge.activity.KnowledgeGameDetailsActivity;
import com.obritor.baobaoshu.knowledge.activity.KnowledgeVideoDetailsActivity;
import com.obritor.baobaoshu.main.activity.MainActivity;
import com.obritor.baobaoshu.main.activity.WebActivity;
import com.obritor.baobaoshu.mine.activity.AccountSettingActivity;
import com.obritor.baobaoshu.mine.activity.BindNewPhoneActivity;
import com.obritor.baobaoshu.mine.activity.ChangeBindPhoneActivity;
import com.obritor.baobaoshu.mine.activity.IndividuationSettingActivity;
import com.obritor.baobaoshu.mine.activity.LoginPasswordChangeBindActivity;
import com.obritor.baobaoshu.mine.activity.MineQuestionnaireActivity;
import com.obritor.baobaoshu.mine.activity.MoreActivity;
import com.obritor.baobaoshu.mine.activity.MoreFeedbackActivity;
import com.obritor.baobaoshu.mine.activity.MoreHelperCenterActivity;
import com.obritor.baobaoshu.mine.activity.PhoneNumberChangeBindActivity;
import com.obritor.baobaoshu.mine.activity.SystemSettingActivity;
import com.obritor.baobaoshu.mine.activity.UpdateLoginPasswordActivity;
import com.sunrun.sunrunframwork.http.cache.ACache;
import com.sunrun.sunrunframwork.weight.pulltorefresh.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings, more and push. */
public class SettingsJobsTest extends AppTest {

    private static int titleColor(Activity screen) {
        // The title bar's background must be a ColorDrawable; its ARGB int is compared with the
        // skin colours in the tests.
        return ((ColorDrawable) screen.findViewById(R.id.title_layout).getBackground()).getColor();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Waits until a dialog with the text has been shown. */
    private static void waitForDialog(String text) {
        // ShadowDialog keeps every dialog shown so far, so a dialog that has already closed still
        // satisfies the wait.
        waitFor(() -> ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> texts(d.getWindow().getDecorView()).contains(text)));
    }

    /** Waits until the app has asked for a screen. */
    private static void waitForStart() {
        // peekNextStartedActivity leaves the intent queued, so a following getNextStartedActivity
        // or next can still take it.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    }

    private static boolean checked(Activity screen, int id) {
        return ((CheckBox) screen.findViewById(id)).isChecked();
    }

    /** Taps the row with the text in the dialog's list. */
    private static void pick(Dialog dialog, String text) {
        ListView list = dialog.findViewById(R.id.list);
        // Rows are built from the adapter rather than read from laid-out children, so an option
        // outside the visible part of the list is still found; the built row, its index and the
        // index as id go to the item click.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (texts(row).contains(text)) {
                list.performItemClick(row, i, i);
                waitFor(() -> true);
                return;
            }
        }
        throw new AssertionError("no " + text);
    }

    /** The pink skin colours the screens, the server keeps it, and the next login brings it back. */
    @Test
    public void changeSkin() {
        click(mine("13800000001"), R.id.layout_personalized_setting);
        IndividuationSettingActivity skins = next(IndividuationSettingActivity.class);
        // check_one and the yellow title are this account's starting skin.
        waitFor(() -> checked(skins, R.id.check_one));
        assertEquals(0xFFFFCD04, titleColor(skins));
        click(skins, R.id.layout_skin_pink);
        waitFor(() -> "皮肤设置成功".equals(toast()));
        assertTrue(checked(skins, R.id.check_two) && !checked(skins, R.id.check_one));
        assertEquals(0xFFFF8296, titleColor(skins));
        assertEquals("pink", ACache.get(skins).getAsString("skin_tag"));
        // Each pair is a skin row and the title colour it must give; the colour is checked right
        // after each click with no wait, then pink is chosen again and awaited in the cache before
        // the restart check.
        int[][] others = {{R.id.layout_skin_blue, 0xFF5DBDFF}, {R.id.layout_skin_cartoon, 0xFFFF874A},
                {R.id.layout_skin_yellow, 0xFFFFCD04}};
        for (int[] skin : others) {
            click(skins, skin[0]);
            assertEquals(skin[1], titleColor(skins));
        }
        click(skins, R.id.layout_skin_pink);
        waitFor(() -> "pink".equals(ACache.get(skins).getAsString("skin_tag")));

        // the choice is kept: a new session starts in pink and the list ticks it
        ACache.get(skins).put("skin_tag", "");
        // With the cached tag blanked, pink can only come back from the server during this login,
        // which is what the wait on the cache proves.
        click(mine("13800000001"), R.id.layout_personalized_setting);
        waitFor(() -> "pink".equals(ACache.get(skins).getAsString("skin_tag")));
        IndividuationSettingActivity again = next(IndividuationSettingActivity.class);
        waitFor(() -> checked(again, R.id.check_two));
        assertEquals(0xFFFF8296, titleColor(again));
    }

    /** Times, type and more/less tags are sent and shown again from the server. */
    @Test
    public void pushPreferences() {
        click(mine("13800000001"), R.id.layout_personalized_setting);
        IndividuationSettingActivity set = next(IndividuationSettingActivity.class);
        // 3次 is the stored count before the change; each pick shows on the screen once the server
        // accepts it.
        waitForText(set, "3次");
        click(set, R.id.layout_time);
        pick(dialog(), "5次");
        waitForText(set, "5次");
        assertEquals("设置成功", toast());
        click(set, R.id.layout_like);
        pick(dialog(), "视频");
        waitForText(set, "视频");
        click(set, R.id.layout_learn_more);
        // The more-tags dialog holds the picked tag until submit sends it; the result lands in the
        // first tag flow layout.
        Dialog more = dialog();
        pick(more, "安全教育");
        more.findViewById(R.id.submit).performClick();
        waitFor(() -> texts(set.findViewById(R.id.tag_study_flow_layout_one)).contains("安全教育"));
        click(set, R.id.layout_learn_little);
        // Both picks in this dialog are sent together: the second shows in the third tag flow
        // layout and the first elsewhere on the screen.
        Dialog less = dialog();
        pick(less, "生活习惯");
        pick(less, "情绪管理");
        less.findViewById(R.id.submit).performClick();
        waitFor(() -> texts(set.findViewById(R.id.tag_study_flow_layout_three)).contains("情绪管理"));
        assertTrue(texts(set).contains("生活习惯"));
        // shown from the server again on the next visit
        IndividuationSettingActivity again = open(IndividuationSettingActivity.class);
        waitForText(again, "5次");
        assertTrue(texts(again).contains("视频") && texts(again).contains("安全教育") && texts(again).contains("情绪管理"));
        // before the settings have arrived a row opens nothing
        server.stop();
        IndividuationSettingActivity early = open(IndividuationSettingActivity.class);
        waitFor(() -> true);
        // The loop makes no assertion; it passes as long as none of the four rows throws while the
        // settings are absent.
        for (int row : new int[]{R.id.layout_time, R.id.layout_like, R.id.layout_learn_more, R.id.layout_learn_little}) {
            click(early, row);
        }
    }

    /** When the server closes push settings nothing can be edited; staff see them closed. */
    @Test
    public void pushPreferencesClosed() throws Exception {
        // serverState hands back the object the server answers from, so setting push here changes
        // what the next settings request returns.
        com.google.gson.JsonObject setting = serverState("setting");
        setting.addProperty("push", "0");
        click(mine("13800000001"), R.id.layout_personalized_setting);
        // The flag is cached as PUSH_SETTING during login, before the screen is opened.
        waitFor(() -> "0".equals(ACache.get(RuntimeEnvironment.getApplication()).getAsString("PUSH_SETTING")));
        IndividuationSettingActivity set = next(IndividuationSettingActivity.class);
        waitForText(set, "未开放推送设置");
        // Pressing a row while push is closed only shows a refusal toast.
        set.findViewById(R.id.layout_time).performClick();
        assertEquals("推送设置权限没有开启", toast());

        // Push is opened again on the server, yet this account still sees the closed text, so for
        // it the closed state does not follow the server flag.
        setting.addProperty("push", "1");
        click(mine("13800000027"), R.id.layout_personalized_setting);
        IndividuationSettingActivity teacher = next(IndividuationSettingActivity.class);
        waitForText(teacher, "未开放推送设置");
    }

    /** "Mine" opens account settings, which lead to the password and phone screens. */
    @Test
    public void openAccountSettings() {
        click(mine("13800000001"), R.id.tv_setting);
        AccountSettingActivity account = next(AccountSettingActivity.class);
        assertTrue(texts(account).contains("修改登录密码") && texts(account).contains("更换绑定手机"));
        // Both rows are tapped from the same account screen; next takes each started screen in
        // turn.
        click(account, R.id.layout_update_password);
        next(UpdateLoginPasswordActivity.class);
        click(account, R.id.layout_change_phone);
        ChangeBindPhoneActivity phone = next(ChangeBindPhoneActivity.class);
        waitForText(phone, "当前绑定手机：13800000001");
    }

    /** The new password logs in; empty, unequal and wrong ones are refused. */
    @Test
    public void changePassword() {
        mine("13800000001");
        UpdateLoginPasswordActivity pwd = open(UpdateLoginPasswordActivity.class);
        // Checks run in this order: empty old password, then unequal new passwords, both refused
        // at once by toast, then a wrong old password, refused only after the server replies,
        // which is why that toast is awaited.
        click(pwd, R.id.btn_confirm);
        assertEquals("旧密码不能为空", toast());
        type(pwd, R.id.edit_old_password, "123456");
        type(pwd, R.id.edit_new_password, "654321");
        type(pwd, R.id.edit_confirm_new_password, "654322");
        click(pwd, R.id.btn_confirm);
        assertEquals("两次输入的新密码不一致", toast());
        // Only the old password is wrong now, because the confirmation is set back to 654321.
        type(pwd, R.id.edit_old_password, "111111");
        type(pwd, R.id.edit_confirm_new_password, "654321");
        click(pwd, R.id.btn_confirm);
        waitFor(() -> "原密码错误".equals(toast()));
        assertFalse(pwd.isFinishing());
        type(pwd, R.id.edit_old_password, "123456");
        click(pwd, R.id.btn_confirm);
        waitFor(pwd::isFinishing);
        assertEquals("密码修改成功", toast());
        // Logging in with the new password and reaching MainActivity shows the server changed it.
        login("13800000001", "654321");
        next(MainActivity.class);
    }

    /** The phone is changed after the password, then after a code to the old phone. */
    @Test
    public void changeBoundPhone() throws Exception {
        mine("13800000001");
        ChangeBindPhoneActivity chooser = open(ChangeBindPhoneActivity.class);
        // Route one: the login password unlocks binding; the server refuses 000000 before 123456
        // is accepted.
        click(chooser, R.id.layout_by_password);
        LoginPasswordChangeBindActivity byPassword = next(LoginPasswordChangeBindActivity.class);
        type(byPassword, R.id.edit_login_password, "000000");
        click(byPassword, R.id.btn_verify);
        waitFor(() -> "密码错误".equals(toast()));
        type(byPassword, R.id.edit_login_password, "123456");
        click(byPassword, R.id.btn_verify);
        waitFor(byPassword::isFinishing);
        BindNewPhoneActivity bind = next(BindNewPhoneActivity.class);
        bindNewPhone(bind, "13900000001");
        assertTrue(texts(open(ChangeBindPhoneActivity.class)).contains("当前绑定手机：13900000001"));

        // Route two: the code goes to the phone bound now, 13900000001, so smsCode is asked for
        // that number; (60s) marks the countdown that starts after sending.
        click(chooser, R.id.layout_by_phone);
        PhoneNumberChangeBindActivity byCode = next(PhoneNumberChangeBindActivity.class);
        waitForText(byCode, "13900000001");
        click(byCode, R.id.tv_verification_code);
        waitForText(byCode, "(60s)");
        type(byCode, R.id.edit_verification_code, "000000");
        click(byCode, R.id.btn_verify);
        waitFor(() -> "验证码错误".equals(toast()));
        type(byCode, R.id.edit_verification_code, smsCode("13900000001"));
        click(byCode, R.id.btn_verify);
        waitFor(byCode::isFinishing);
        bindNewPhone(next(BindNewPhoneActivity.class), "13900000002");
    }

    /** A number in use is refused at sending the code; then a free one is bound. */
    private void bindNewPhone(BindNewPhoneActivity bind, String phone) throws Exception {
        TextView send = bind.findViewById(R.id.tv_verification_code);
        // 13800000003 belongs to another account, so sending fails and the button returns to
        // enabled with its label before a free number is tried.
        type(bind, R.id.edit_new_phone_number, "13800000003");
        click(bind, R.id.tv_verification_code);
        waitFor(() -> "该手机号已被使用".equals(toast()));
        assertTrue(send.isEnabled() && "获取验证码".contentEquals(send.getText()));
        type(bind, R.id.edit_new_phone_number, phone);
        click(bind, R.id.tv_verification_code);
        waitForText(bind, "(60s)");
        type(bind, R.id.edit_verification_code, smsCode(phone));
        click(bind, R.id.btn_bind);
        waitFor(bind::isFinishing);
        assertEquals("手机号已更换", toast());
        assertEquals(phone, ACache.get(bind).getAsString("bind_phone"));
    }

    /** A code that cannot be sent gives the send button back. */
    @Test
    public void sendCodeFailsWithoutServer() {
        mine("13800000001");
        // Both screens are opened and filled while the server still answers, so the old number is
        // shown and only the send request fails.
        PhoneNumberChangeBindActivity byCode = open(PhoneNumberChangeBindActivity.class);
        waitForText(byCode, "13800000001");
        BindNewPhoneActivity bind = open(BindNewPhoneActivity.class);
        type(bind, R.id.edit_new_phone_number, "13900000001");
        server.stop();
        for (Activity screen : new Activity[]{byCode, bind}) {
            TextView send = screen.findViewById(R.id.tv_verification_code);
            click(screen, R.id.tv_verification_code);
            // send is taken inside the loop, so each wait watches the button of the screen just
            // clicked.
            waitFor(() -> send.isEnabled() && "获取验证码".contentEquals(send.getText()));
        }
    }

    /** Customer service opens system settings from "mine"; push settings are not open to them. */
    @Test
    public void openSystemSettings() {
        MainActivity main = mine("13800000029");
        assertTrue(main.findViewById(R.id.layout_system_setting).isShown());
        click(main, R.id.layout_system_setting);
        SystemSettingActivity system = next(SystemSettingActivity.class);
        assertTrue(texts(system).contains("系统设置"));
        waitForText(system, "未开放推送设置");
    }

    /** Help articles are searched by keyword and open as pages; an empty keyword is refused. */
    @Test
    public void searchHelp() {
        click(mine("13800000001"), R.id.layout_more);
        click(next(MoreActivity.class), R.id.layout_help_center);
        MoreHelperCenterActivity help = next(MoreHelperCenterActivity.class);
        waitForText(help, "成就值有什么用");
        click(help, R.id.btn_search);
        assertEquals("搜索内容不能为空", toast());
        type(help, R.id.edit_content, "手机");
        click(help, R.id.btn_search);
        // The search results have replaced the default list once the default question is gone.
        waitFor(() -> !texts(help).contains("成就值有什么用"));
        assertTrue(texts(help).contains("如何更换绑定手机"));
        ListView list = ((PullToRefreshListView) help.findViewById(R.id.plv_list)).getRefreshableView();
        // The click passes no view, so only position 1 and id 1 reach the listener; the started
        // WebActivity carries the article's title and a help page path.
        list.performItemClick(null, 1, 1);
        Intent page = shadowOf(help).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("如何更换绑定手机", page.getStringExtra("title"));
        assertTrue(page.getStringExtra("web_url").endsWith("/page/doc/help3"));
    }

    /** Three ratings pick labels and feedback is sent; an incomplete form is refused. */
    @Test
    public void sendFeedback() {
        click(mine("13800000001"), R.id.layout_more);
        click(next(MoreActivity.class), R.id.layout_feed_back);
        MoreFeedbackActivity feedback = next(MoreFeedbackActivity.class);
        // The ten grade labels must arrive first; ratings of 5, 4 and 3 then show the labels
        // checked below.
        waitFor(() -> feedback.gradeStrs.size() == 10);
        ((RatingBar) feedback.findViewById(R.id.score_attitude)).setRating(5);
        ((RatingBar) feedback.findViewById(R.id.score_quality)).setRating(4);
        ((RatingBar) feedback.findViewById(R.id.score_efficiency)).setRating(3);
        assertTrue(texts(feedback).contains("非常好\n") && texts(feedback).contains("好\n")
                && texts(feedback).contains("还行\n"));
        click(feedback, R.id.submit);
        // Ratings alone are not enough; content is required too.
        assertEquals("请编辑信息完整", toast());
        type(feedback, R.id.edit_content, "希望多些视频");
        click(feedback, R.id.submit);
        waitForDialog("提交成功");
        assertEquals("", text(feedback, R.id.edit_content));
        // the next message needs its ratings again
        type(feedback, R.id.edit_content, "再提一条");
        // Old toasts are cleared so the refusal read next comes from this click, which shows the
        // send reset the ratings.
        ShadowToast.reset();
        click(feedback, R.id.submit);
        assertEquals("请编辑信息完整", toast());
    }

    /** Version, about page, update check (none, then one) and clearing the cache. */
    @Test
    public void aboutUpdateCache() throws Exception {
        MainActivity main = mine("13800000001");
        // 2048 bytes in the cache directory make the size read in KB before clearing; afterwards
        // it reads 0B.
        new java.io.FileOutputStream(new java.io.File(main.getCacheDir(), "x.tmp")).write(new byte[2048]);
        click(main, R.id.layout_more);
        MoreActivity more = next(MoreActivity.class);
        assertEquals("1.0.2", text(more, R.id.tv_version_code));
        click(more, R.id.layout_about);
        waitForStart();
        // The about page is an intent carrying its title, taken here without opening the screen.
        Intent about = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("关于我们", about.getStringExtra("title"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        click(more, R.id.layout_update);
        waitFor(() -> "已是最新版本".equals(toast()));
        // Without apk_path the check reports the latest version; once the server returns one, the
        // update dialog appears.
        this.<com.google.gson.JsonObject>serverState("setting").addProperty("apk_path", "/uploads/app.apk");
        click(more, R.id.layout_update);
        waitForDialog("检查到新版本,是否更新?");

        assertTrue(text(more, R.id.tv_cache).endsWith("KB"));
        click(more, R.id.layout_clean_cache);
        assertEquals("清理完毕", toast());
        assertEquals("0B", text(more, R.id.tv_cache));
    }

    /** A notification of each type, opened as JPush tells our receiver, opens its screen. */
    @Test
    public void openPushNotifications() {
        mine("13800000001");
        Object[][] pushes = {
                {"{\"type\":\"article\",\"article_id\":\"2\"}", KnowledgeArticleDetailsActivity.class},
                {"{\"type\":\"video\",\"article_id\":\"1\"}", KnowledgeVideoDetailsActivity.class},
                {"{\"type\":\"game\",\"article_id\":\"5\"}", KnowledgeGameDetailsActivity.class},
                {"{\"type\":\"question\"}", MineQuestionnaireActivity.class},
                {"{\"type\":\"system\",\"content\":\"系统维护通知\"}", MainActivity.class}};
        for (Object[] push : pushes) {
            // Each JSON extra is broadcast as an opened notification; the receiver starts a screen
            // by its type, and next takes that screen before the following broadcast is sent.
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                    .putExtra(JPushInterface.EXTRA_EXTRA, (String) push[0]));
            waitForStart();
            Activity screen = next((Class<? extends Activity>) push[1]);
            // The article push must load article 2's title; the system push opens MainActivity and
            // shows its content in a dialog.
            if (push[1] == KnowledgeArticleDetailsActivity.class) {
                waitForText(screen, "孩子发脾气时家长怎么做");
            } else if (push[1] == MainActivity.class) {
                waitForDialog("系统维护通知");
            }
        }
    }
}
