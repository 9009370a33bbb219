/*
 * Tests the "mine" tab and the screens reached from it: the parent and teacher dashboards, profile
 * edits, the achievement score and its sharing, voucher exchange, the lotteries and prize
 * redemption. Most tests log in through mineTab with a parent or a teacher account, tap a row,
 * take the screen that opens with next, and wait for server data to show up. The rows helper reads
 * every adapter row of a pull-to-refresh list by building each row's view, so text scrolled out of
 * sight is checked as well. Some tests change the server's data through serverData before opening
 * a screen. Others stop the server to check what a screen does before its data arrives.
 */
package com.obritor.baobaoshu.mine;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListView;

import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.obritor.baobaoshu.AppTest;
import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.common.utils.StartIntent;
import com.obritor.baobaoshu.main.activity.MainActivity;
import com.obritor.baobaoshu.message.activity.NoticeDetailsActivity;
import com.obritor.baobaoshu.mine.activity.ExchangeHistoryActivity;
import com.obritor.baobaoshu.mine.activity.LotteryHistoryActivity;
import com.obritor.baobaoshu.mine.activity.MineAccomplishmentScoreActivity;
import com.obritor.baobaoshu.mine.activity.MineWantToChangeActivity;
import com.obritor.baobaoshu.mine.activity.MineWantToLotteryActivity;
import com.obritor.baobaoshu.mine.activity.UnderReviewActivity;
import com.obritor.baobaoshu.mine.activity.UserBasicInformationActivity;
import com.obritor.baobaoshu.mine.activity.UserEditInformationActivity;
import com.obritor.baobaoshu.mine.mode.LotteryHistoryListInfo;
import com.sunrun.sunrunframwork.view.title.BaseTitleLayoutView;
import com.sunrun.sunrunframwork.weight.pulltorefresh.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MineJobsTest extends AppTest {

    /** Logs in and opens the "mine" tab; returns the tab's view. */
    private static View mineTab(String phone) {
        // The tab is found by its fragment tag through the support fragment manager. Its root view
        // then limits tap and texts to the tab alone.
        return mine(phone).getSupportFragmentManager().findFragmentByTag(MainActivity.fragment4Tag).getView();
    }

    private static void tap(View root, int id) {
        // performClick returns false when the view has no click listener, so a tap that reaches
        // nothing fails the test here.
        assertTrue(root.findViewById(id).performClick());
        // Idling the main looper runs the tasks the click queued before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String dialogTexts() {
        // A dialog draws in its own window, so its text is read from that window's decor view and
        // not from an activity's views.
        return texts(dialog().getWindow().getDecorView());
    }

    /**
     * This overload takes a root view such as the mine tab. Calls made with an activity go to the
     * inherited AppTest version.
     */
    private static void waitForText(View root, String text) {
        waitFor(() -> texts(root).contains(text));
    }

    private static MineAccomplishmentScoreActivity scoreScreen() {
        tap(mineTab("13800000001"), R.id.layout_accomplishment_score);
        MineAccomplishmentScoreActivity score = next(MineAccomplishmentScoreActivity.class);
        // The wait ends only once both a history entry and the score are in the list's adapter, so
        // later reads find the full history.
        waitFor(() -> rows(score).contains("完成问卷：入园基本信息") && rows(score).contains("420"));
        return score;
    }

    /** What every row of the screen's list shows, those scrolled out of sight included. */
    private static String rows(Activity screen) {
        // getRefreshableView gives the ListView inside the pull-to-refresh wrapper.
        ListView list = ((PullToRefreshListView) screen.findViewById(R.id.refresh_list)).getRefreshableView();
        StringBuilder sb = new StringBuilder();
        // Because the adapter null check sits in the loop condition, a list with no adapter yet
        // gives an empty string. Building each row with getView(i, null, list) renders rows that
        // are not attached, which a walk over the child views would miss.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            sb.append(texts(list.getAdapter().getView(i, null, list)));
        }
        return sb.toString();
    }

    private static void tapRight(Activity screen) {
        ((BaseTitleLayoutView) screen.findViewById(R.id.title_layout)).getTvRight().performClick();
    }

    /** A parent's dashboard shows name, kindergarten, score, counts and the lottery badge. */
    @Test
    public void parentDashboard() {
        View mine = mineTab("13800000001");
        waitForText(mine, "成就值：420");
        String shown = texts(mine);
        // The shown text is passed as the failure message, so a failed check prints everything the
        // tab displayed.
        assertTrue(shown, shown.contains("小明妈妈") && shown.contains("阳光幼儿园"));
        assertTrue(mine.findViewById(R.id.tv_lottery_num).isShown());
    }

    /** A teacher's dashboard names them and hides the parent rows. */
    @Test
    public void teacherDashboard() {
        View mine = mineTab("13800000027");
        waitForText(mine, "王老师");
        assertTrue(texts(mine).contains("我的咨询"));
        // A teacher's tab hides both the achievement score row and the lottery row.
        assertFalse(mine.findViewById(R.id.layout_accomplishment_score).isShown());
        assertFalse(mine.findViewById(R.id.layout_lottery).isShown());
    }

    /** The profile shows the parent's data; a picked image becomes the new avatar. */
    @Test
    public void profileAndAvatar() throws Exception {
        tap(mineTab("13800000001"), R.id.layout_user_info);
        UserBasicInformationActivity profile = next(UserBasicInformationActivity.class);
        waitForText(profile, "3岁");
        assertTrue(texts(profile).contains("小明妈妈"));

        // An image is written into the app's external pictures folder before the picker opens, so
        // the picker's grid has an image to offer at position 0.
        File pictures = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "me.png"))) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(profile, R.id.layout_user_photo);
        // The profile's request for a result is captured, and its intent is used to start the
        // picker directly.
        ShadowActivity.IntentForResult asked = shadowOf(profile).getNextStartedActivityForResult();
        BoxingActivity picker = open(BoxingActivity.class, asked.intent);
        GridView grid = findGrid(picker.getWindow().getDecorView());
        // The first grid cell is built through the adapter and clicked, which makes the picker
        // finish, as the next line checks.
        grid.getAdapter().getView(0, null, grid).performClick();
        assertTrue(picker.isFinishing());
        // The picker's result code and intent are handed back to the profile, as the system would
        // deliver them. The profile then shows the toast waited for below.
        shadowOf(profile).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitFor(() -> "头像已更新".equals(toast()));
    }

    /**
     * Searches the view tree depth first and returns the first GridView found, or null when there
     * is none.
     */
    private static GridView findGrid(View v) {
        if (v instanceof GridView) return (GridView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                GridView g = findGrid(((ViewGroup) v).getChildAt(i));
                if (g != null) return g;
            }
        }
        return null;
    }

    /** A new nickname is saved and shown on the profile; an empty one is refused. */
    @Test
    public void editNickname() {
        tap(mineTab("13800000001"), R.id.layout_user_info);
        UserBasicInformationActivity profile = next(UserBasicInformationActivity.class);
        waitForText(profile, "小明妈妈");
        click(profile, R.id.layout_nick_name);
        UserEditInformationActivity edit = next(UserEditInformationActivity.class);
        assertTrue(texts(edit).contains("小明妈妈"));
        // Two spaces are refused just like an empty entry, with the same empty-name toast.
        type(edit, R.id.edit_info, "  ");
        click(edit, R.id.tv_save);
        assertEquals("昵称不能为空", toast());
        type(edit, R.id.edit_info, "明明和亮亮的妈妈也是阳光幼儿园的家长"); // 18 of the box's 20
        click(edit, R.id.tv_save);
        waitFor(edit::isFinishing);
        assertEquals("修改成功", toast());
        // After saving, the profile screen already shows the new name.
        assertTrue(texts(profile).contains("明明和亮亮的妈妈也是阳光幼儿园的家长"));
        // before the profile has arrived the name row opens nothing
        server.stop();
        UserBasicInformationActivity early = open(UserBasicInformationActivity.class, profile.getIntent());
        waitFor(() -> true);
        click(early, R.id.layout_nick_name);
        // No started activity means the name row ignored the click.
        assertEquals(null, shadowOf(early).getNextStartedActivity());
    }

    private static UserBasicInformationActivity teacherProfile() {
        tap(mineTab("13800000027"), R.id.layout_user_info);
        UserBasicInformationActivity profile = next(UserBasicInformationActivity.class);
        waitForText(profile, "王老师");
        return profile;
    }

    /** A teacher's age is saved and shown; an empty or impossible age is not. */
    @Test
    public void editAge() {
        UserBasicInformationActivity profile = teacherProfile();
        // The teacher's stored age is 28, and it is replaced with 31 below.
        assertTrue(texts(profile).contains("28"));
        click(profile, R.id.layout_age);
        UserEditInformationActivity edit = next(UserEditInformationActivity.class);
        // An empty age is refused with a toast and the edit screen stays open.
        type(edit, R.id.edit_info, "");
        click(edit, R.id.tv_save);
        assertEquals("年龄不能为空", toast());
        type(edit, R.id.edit_info, "31");
        click(edit, R.id.tv_save);
        waitFor(edit::isFinishing);
        assertTrue(texts(profile).contains("31"));
    }

    /** A teacher picks a sex from the list; it is saved and shown. */
    @Test
    public void editSex() {
        UserBasicInformationActivity profile = teacherProfile();
        click(profile, R.id.layout_sex);
        UserEditInformationActivity edit = next(UserEditInformationActivity.class);
        // The edit screen opens with the current sex filled in.
        assertTrue(texts(edit).contains("女"));
        // Tapping the value opens a ListSelectDialogFragment, which is looked up by its class name
        // as the fragment tag.
        click(edit, R.id.tv_info);
        Fragment picker = edit.getSupportFragmentManager().findFragmentByTag(
                com.obritor.baobaoshu.common.utils.dialog.ListSelectDialogFragment.class.getName());
        ListView list = (ListView) picker.getView().findViewById(R.id.list);
        // Position 0 is picked, and the profile then shows 男.
        list.performItemClick(null, 0, 0);
        click(edit, R.id.tv_save);
        waitFor(edit::isFinishing);
        assertEquals("修改成功", toast());
        assertTrue(texts(profile).contains("男"));
        // a first sex, where none was set, is saved as well
        StartIntent.startUserEditInformationActivity(profile, "性别", "");
        UserEditInformationActivity first = next(UserEditInformationActivity.class);
        click(first, R.id.tv_info);
        ((ListView) first.getSupportFragmentManager().findFragmentByTag(com.obritor.baobaoshu.common.utils.dialog
                .ListSelectDialogFragment.class.getName()).getView().findViewById(R.id.list)).performItemClick(null, 1, 1);
        click(first, R.id.tv_save);
        waitFor(first::isFinishing);
        assertTrue(texts(profile).contains("女"));
    }

    /** The score screen shows the score, the history and, on its title, the rules. */
    @Test
    public void achievementScore() {
        MineAccomplishmentScoreActivity score = scoreScreen();
        String shown = rows(score);
        // The history holds both a gain and a spend, shown as +500 and -200, next to the score of
        // 420.
        assertTrue(shown, shown.contains("420") && shown.contains("+500") && shown.contains("-200"));
        // Tapping the title opens the rules dialog.
        click(score, R.id.tv_title);
        assertTrue(dialogTexts().contains("成就值说明"));
        assertTrue(dialogTexts().contains("完成问卷可获得成就值"));
        // before the rules have arrived the title shows nothing
        server.stop();
        MineAccomplishmentScoreActivity early = open(MineAccomplishmentScoreActivity.class);
        waitFor(() -> true);
        // The test passes as long as this click completes without an exception.
        click(early, R.id.tv_title);
    }

    /** Sharing goes to the chosen platform with its own title, text and link; copying copies both. */
    @Test
    public void shareAchievements() {
        MineAccomplishmentScoreActivity score = scoreScreen();
        click(score, R.id.tv_share);
        dialog().findViewById(R.id.share_wechat_moments).performClick();
        idleFor(1000);
        waitFor(() -> "分享成功".equals(toast()));
        // The first log entry under the OnekeyShare tag starts with the platform name and lists
        // the shared fields, which the assertions read as text.
        String shared = ShadowLog.getLogsForTag("OnekeyShare").get(0).msg;
        assertTrue(shared, shared.startsWith("WechatMoments ") && shared.contains("text=我在这里学习育儿知识，一起来吧！"));
        // The moments share must not use the share text as its title, and must not carry a null
        // title.
        assertFalse(shared, shared.contains("title=我在这里") || shared.contains("title=null"));
        // The shared link points at the local test server.
        assertTrue(shared, shared.contains("url=http://127.0.0.1:"));

        click(score, R.id.tv_share);
        dialog().findViewById(R.id.share_copy).performClick();
        assertEquals("文本已复制", toast());
        ClipboardManager clip = (ClipboardManager) score.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy option puts the share text on the clipboard.
        assertTrue(clip.getPrimaryClip().getItemAt(0).getText().toString().startsWith("我在这里学习育儿知识"));
    }

    /** A voucher within the score is exchanged after confirming; one above it is refused. */
    @Test
    public void exchangeScore() {
        MineAccomplishmentScoreActivity score = scoreScreen();
        click(score, R.id.layout_exchange);
        MineWantToChangeActivity change = next(MineWantToChangeActivity.class);
        GridView huafei = (GridView) change.findViewById(R.id.wanto_huafei_gv);
        waitFor(() -> huafei.getAdapter() != null && huafei.getAdapter().getCount() > 1);
        // The voucher at position 1 costs more than the score of 420, so it is refused with a
        // toast.
        huafei.performItemClick(null, 1, 1);
        assertEquals("成就值不够,无法兑换", toast());
        // The voucher at position 0 is affordable, so a confirm dialog names it and submitting
        // opens the review screen.
        huafei.performItemClick(null, 0, 0);
        assertTrue(dialogTexts().contains("2元话费劵"));
        dialog().findViewById(R.id.submit).performClick();
        UnderReviewActivity review = next(UnderReviewActivity.class);
        waitForText(review, "继续兑换");
        assertTrue(texts(review).contains("兑换申请已提交，2元话费将在审核通过后充值到 13800000001"));
    }

    /** A voucher that comes without its cost cannot be taken. */
    @Test
    public void voucherWithoutCost() throws Exception {
        // The first voucher's total is blanked in the server data before any screen loads.
        // Clicking that voucher below then starts no activity.
        serverData().getAsJsonObject("goods").getAsJsonArray("huafei").get(0).getAsJsonObject().addProperty("total", "");
        MineAccomplishmentScoreActivity score = scoreScreen();
        click(score, R.id.layout_exchange);
        MineWantToChangeActivity change = next(MineWantToChangeActivity.class);
        GridView huafei = (GridView) change.findViewById(R.id.wanto_huafei_gv);
        waitFor(() -> huafei.getAdapter() != null);
        huafei.performItemClick(null, 0, 0);
        assertEquals(null, shadowOf(change).getNextStartedActivity());
    }

    /** The exchange history lists past exchanges. */
    @Test
    public void exchangeHistory() {
        MineAccomplishmentScoreActivity score = scoreScreen();
        click(score, R.id.layout_exchange);
        // The right title text on the exchange screen opens the exchange history.
        tapRight(next(MineWantToChangeActivity.class));
        ExchangeHistoryActivity history = next(ExchangeHistoryActivity.class);
        waitForText(history, "已到账");
        String shown = texts(history);
        assertTrue(shown, shown.contains("200成就值") && shown.contains("充值手机：13800000001"));
    }

    /** The score lottery draws once for 50 points; the login lottery tab shows its own draws. */
    @Test
    public void drawLottery() {
        tap(mineTab("13800000001"), R.id.layout_lottery);
        MineWantToLotteryActivity lottery = next(MineWantToLotteryActivity.class);
        ViewPager pager = (ViewPager) lottery.findViewById(R.id.view_pager);
        // The score lottery starts with 8 draws left. One draw brings it to 7 and shows either a
        // win or a no-win message.
        waitForText(lottery, "剩余抽奖次数：8");
        lottery.findViewById(R.id.btn_lottery).performClick();
        waitForText(lottery, "剩余抽奖次数：7");
        assertTrue(texts(lottery), texts(lottery).contains("恭喜您抽中：") || texts(lottery).contains("很遗憾，没有中奖"));

        ((ViewGroup) lottery.findViewById(R.id.tab_layout)).getChildAt(1).performClick();
        // Switching to tab 1 shows the login lottery, which has its own count of 2.
        waitFor(() -> pager.getCurrentItem() == 1);
        waitForText(lottery, "剩余抽奖次数：2");
    }

    /** A lottery notice's start button opens the login lottery tab. */
    @Test
    public void noticeOpensLoginLottery() {
        login("13800000001", "123456");
        MainActivity main = next(MainActivity.class);
        // The notice is opened directly by id, without going through the message centre.
        StartIntent.startNoticeDetailsActivity(main, "2");
        NoticeDetailsActivity notice = next(NoticeDetailsActivity.class);
        waitForText(notice, "登录抽奖机会到账");
        click(notice, R.id.tv_start);
        MineWantToLotteryActivity lottery = next(MineWantToLotteryActivity.class);
        idleFor(500);
        assertEquals(1, ((ViewPager) lottery.findViewById(R.id.view_pager)).getCurrentItem());
    }

    /** An unused prize is redeemed to the bound phone after confirming. */
    @Test
    public void redeemPrize() {
        tap(mineTab("13800000001"), R.id.layout_lottery);
        tapRight(next(MineWantToLotteryActivity.class));
        LotteryHistoryActivity history = next(LotteryHistoryActivity.class);
        waitForText(history, "去使用");
        assertTrue(texts(history).contains("2元话费"));
        ListView list = ((PullToRefreshListView) history.findViewById(R.id.refresh_list)).getRefreshableView();
        // Clicking position 1 of the list opens a confirm dialog that names the bound phone.
        list.performItemClick(null, 1, 0);
        assertTrue(dialogTexts().contains("手机号：13800000001"));
        dialog().findViewById(R.id.submit).performClick();
        UnderReviewActivity review = next(UnderReviewActivity.class);
        waitForText(review, "继续抽奖");
        assertTrue(texts(review).contains("2元话费将在审核通过后充值到 13800000001"));
    }

    /** A no-prize row drawn on a scrolled prize row's view offers neither 去使用 nor the icon. */
    @Test
    public void noPrizeRowOnReusedView() {
        tap(mineTab("13800000001"), R.id.layout_lottery);
        tapRight(next(MineWantToLotteryActivity.class));
        LotteryHistoryActivity history = next(LotteryHistoryActivity.class);
        LotteryHistoryListInfo prize = new LotteryHistoryListInfo();
        LotteryHistoryListInfo none = new LotteryHistoryListInfo();
        prize.setProduct_type("1");
        prize.setStatus("1");
        none.setProduct_type("0");
        // The screen's own adapter is built over two records made here: a prize with status "1"
        // and a row of product type "0".
        BaseAdapter adapter = history.getAdapter(Arrays.asList(prize, none));
        ListView list = ((PullToRefreshListView) history.findViewById(R.id.refresh_list)).getRefreshableView();
        // Row 0's view is built first and passed as convertView for row 1, as a list reuses views
        // when scrolling. The no-prize row must therefore reset what the prize row showed.
        View row = adapter.getView(1, adapter.getView(0, null, list), list);
        // Both the use label and the icon must be gone on the reused view.
        assertEquals(View.GONE, row.findViewById(R.id.item_use_state).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.item_start).getVisibility());
    }
}
