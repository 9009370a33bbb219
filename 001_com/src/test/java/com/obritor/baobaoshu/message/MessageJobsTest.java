/*
 * Drives the message centre through what a user does there: opening it, reading and acting on
 * notices, opening a reply to a post, deleting messages and marking them read. Every test starts
 * at openCentre, which logs in and opens the centre. It then works on views found through the
 * private helpers: badge reads a tab's count bubble, row and tapRow find or click a list row by
 * its text, unreadDots counts visible red dots, and confirm presses the submit button of the open
 * dialog. Checks that follow a server round trip go through waitFor or waitForText, so the screen
 * can update before it is asserted.
 */
package com.obritor.baobaoshu.message;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import com.flyco.tablayout.SegmentTabLayout;
import com.obritor.baobaoshu.AppTest;
import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.common.quest.BaseQuestConfig;
import com.obritor.baobaoshu.main.activity.MainActivity;
import com.obritor.baobaoshu.message.activity.MessageCenterActivity;
import com.obritor.baobaoshu.message.activity.NoticeDetailsActivity;
import com.obritor.baobaoshu.message.activity.ReplyForumDetailsActivity;
import com.obritor.baobaoshu.mine.activity.MineWantToLotteryActivity;
import com.sunrun.sunrunframwork.view.title.BaseTitleLayoutView;

import org.junit.Test;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MessageJobsTest extends AppTest {

    /** Parent 13800000001 logs in and taps the message icon of the home title bar. */
    private static MessageCenterActivity openCentre() {
        // Every test starts from this one account, so the counts asserted below (two unread
        // notices, one unread reply) depend on that account's data.
        login("13800000001", "123456");
        MainActivity main = next(MainActivity.class);
        click(main, R.id.message_lay);
        MessageCenterActivity centre = next(MessageCenterActivity.class);
        // Waiting for the newest notice's title means the notice list has loaded before any test
        // reads badges or rows.
        waitForText(centre, "成就值抽奖开启");
        return centre;
    }

    /** The count bubble of a tab, "" when hidden. */
    private static String badge(Activity centre, int tab) {
        // The tests use tab 0 for notices and tab 1 for replies.
        View msg = ((SegmentTabLayout) centre.findViewById(R.id.tab_layout)).getMsgView(tab);
        // A hidden bubble gives an empty string, so a test can assert "" once everything is read
        // instead of checking visibility itself.
        return msg.getVisibility() == View.VISIBLE ? texts(msg).trim() : "";
    }

    private static View row(ListView list, String text) {
        // Only the child views attached to the list are searched, so a row scrolled out of sight
        // is not found and the method throws.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        // A missing row fails the test with a message naming the text that was searched for.
        throw new AssertionError("no row " + text);
    }

    private static void tapRow(ListView list, String text) {
        View v = row(list, text);
        // The adapter position, not the child index, goes to performItemClick, because the two
        // differ once the list has scrolled.
        int pos = list.getPositionForView(v);
        list.performItemClick(v, pos, list.getItemIdAtPosition(pos));
        idleFor(0);
    }

    private static int unreadDots(ListView list) {
        int n = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            View dot = list.getChildAt(i).findViewById(R.id.item_red_dot);
            // A row whose layout has no dot gives null here and is not counted.
            if (dot != null && dot.getVisibility() == View.VISIBLE) n++;
        }
        return n;
    }

    private static View titleRight(Activity screen) {
        return ((BaseTitleLayoutView) screen.findViewById(R.id.title_layout)).getRelRightArea();
    }

    private static void confirm() {
        // Asserting that the dialog shows first makes the test fail plainly when a tap asked for
        // no confirmation, instead of clicking in a stale dialog.
        assertTrue(dialog().isShowing());
        dialog().findViewById(R.id.submit).performClick();
    }

    /** The centre shows the unread counts on its tabs and lists the notices, newest first, unread marked. */
    @Test
    public void openCentreAndBrowseNotices() {
        MessageCenterActivity centre = openCentre();
        assertEquals("2", badge(centre, 0));
        assertEquals("1", badge(centre, 1));
        String notices = texts(list(centre, 0));
        // Comparing indexOf positions in the list's joined text checks the order of the notices,
        // newest first.
        assertTrue(notices.indexOf("成就值抽奖开启") < notices.indexOf("登录抽奖机会到账"));
        assertTrue(notices.indexOf("登录抽奖机会到账") < notices.indexOf("欢迎加入"));
        // Two of the three notices carry a red dot, which matches the notices badge of 2.
        assertEquals(2, unreadDots(list(centre, 0)));
    }

    /** A notice opened shows its text, is marked read (the badge drops), and its button leads to the lottery tab it names. */
    @Test
    public void readNoticeAndAct() {
        MessageCenterActivity centre = openCentre();
        tapRow(list(centre, 0), "登录抽奖机会到账");
        NoticeDetailsActivity notice = next(NoticeDetailsActivity.class);
        waitForText(notice, "您获得1次登录抽奖机会，快去抽奖吧！");
        // Opening a notice marks it read, so the badge drops from 2 to 1 and one dot is left.
        waitFor(() -> badge(centre, 0).equals("1") && unreadDots(list(centre, 0)) == 1);
        click(notice, R.id.tv_start);
        MineWantToLotteryActivity lottery = next(MineWantToLotteryActivity.class);
        idleFor(100);
        // The login lottery notice leads to page 1 of the lottery pager, and the score lottery
        // notice below leads to page 0.
        assertEquals(1, ((ViewPager) lottery.findViewById(R.id.view_pager)).getCurrentItem());

        // The centre's list is tapped again after other screens have opened, which relies on the
        // centre activity still being alive.
        tapRow(list(centre, 0), "成就值抽奖开启");
        NoticeDetailsActivity score = next(NoticeDetailsActivity.class);
        waitForText(score, "每次消耗50成就值，赢取话费和流量。");
        click(score, R.id.tv_start);
        lottery = next(MineWantToLotteryActivity.class);
        idleFor(100);
        assertEquals(0, ((ViewPager) lottery.findViewById(R.id.view_pager)).getCurrentItem());

        tapRow(list(centre, 0), "欢迎加入");
        NoticeDetailsActivity plain = next(NoticeDetailsActivity.class);
        waitForText(plain, "欢迎使用，快去学习第一篇文章吧。");
        // The welcome notice has nothing to act on, so its start button is not shown.
        assertFalse(plain.findViewById(R.id.tv_start).isShown());
    }

    /** The replies tab lists replies to my posts; one opened shows the post, its page and the reply. */
    @Test
    public void openReplyToMyPost() {
        MessageCenterActivity centre = openCentre();
        ((ViewGroup) centre.findViewById(R.id.tab_layout)).getChildAt(1).performClick();
        // The replier's name shows up only once the replies tab has loaded its list.
        waitFor(() -> texts(list(centre, 1)).contains("乐乐爸爸"));
        tapRow(list(centre, 1), "学到了，谢谢分享！");
        ReplyForumDetailsActivity reply = next(ReplyForumDetailsActivity.class);
        waitForText(reply, "入园适应");
        String shown = texts(reply);
        assertTrue(shown.contains("分享入园第一周的经验"));
        assertTrue(shown.contains("小明妈妈"));
        assertTrue(shown.contains("乐乐爸爸"));
        assertTrue(shown.contains("学到了，谢谢分享！"));
        WebView web = (WebView) reply.findViewById(R.id.web_content);
        // The web view loads the post's page from the server address joined with the post path,
        // not from text held in the app.
        assertEquals(BaseQuestConfig.ADDRESS + "page/post/2", shadowOf(web).getLastLoadedUrl());
    }

    /** A long press on a row, or the delete of the notice screen, removes the message after confirming. */
    @Test
    public void deleteMessages() {
        MessageCenterActivity centre = openCentre();
        ListView notices = list(centre, 0);
        View v = row(notices, "欢迎加入");
        int pos = notices.getPositionForView(v);
        // The list's long-click listener is called directly, with the row's position and id, as a
        // long press would call it.
        notices.getOnItemLongClickListener().onItemLongClick(notices, v, pos, notices.getItemIdAtPosition(pos));
        confirm();
        waitFor(() -> !texts(list(centre, 0)).contains("欢迎加入"));

        tapRow(list(centre, 0), "成就值抽奖开启");
        NoticeDetailsActivity notice = next(NoticeDetailsActivity.class);
        waitForText(notice, "每次消耗50成就值，赢取话费和流量。");
        // On the notice screen the right title area is the delete action. After confirming, the
        // screen finishes and the centre list loses that notice.
        titleRight(notice).performClick();
        confirm();
        waitFor(notice::isFinishing);
        waitFor(() -> !texts(list(centre, 0)).contains("成就值抽奖开启"));
        // The notice still listed shows that only the two chosen messages were removed.
        assertTrue(texts(list(centre, 0)).contains("登录抽奖机会到账"));
    }

    /** In edit mode, marking with nothing chosen is refused; one chosen row, then all rows, are marked read. */
    @Test
    public void markSelectedAndAllRead() {
        MessageCenterActivity centre = openCentre();
        View right = titleRight(centre);
        // The first tap on the right title area enters edit mode, which shows the bottom bar and
        // the cancel label.
        right.performClick();
        assertTrue(centre.findViewById(R.id.lay_bottom).isShown());
        assertTrue(texts(centre).contains("取消"));
        click(centre, R.id.readAll);
        // Marking is tapped with no row checked, and the time taken here is used as the start of
        // the wait below.
        long sent = System.currentTimeMillis();
        waitFor(() -> System.currentTimeMillis() - sent > 1000); // the refusal changes nothing on screen
        assertTrue(centre.findViewById(R.id.lay_bottom).isShown());
        assertEquals("2", badge(centre, 0));

        // Checking one unread row and marking it read drops the badge from 2 to 1 and leaves edit
        // mode.
        row(list(centre, 0), "成就值抽奖开启").findViewById(R.id.item_cbox).performClick();
        click(centre, R.id.readAll);
        waitFor(() -> badge(centre, 0).equals("1"));
        assertFalse(centre.findViewById(R.id.lay_bottom).isShown());

        // The same title view is tapped again, which re-enters edit mode for the select-all case.
        right.performClick();
        click(centre, R.id.cbox_all);
        // a row chosen by "all" is let go with one tap, and taken again with the next
        CheckBox one = (CheckBox) row(list(centre, 0), "成就值抽奖开启").findViewById(R.id.item_cbox);
        one.performClick();
        assertFalse(one.isChecked());
        one.performClick();
        assertTrue(one.isChecked());
        click(centre, R.id.readAll);
        // Marking every row read clears the notices badge and every red dot.
        waitFor(() -> badge(centre, 0).isEmpty() && unreadDots(list(centre, 0)) == 0);
        // The replies badge stays at 1, so marking notices read leaves replies alone.
        assertEquals("1", badge(centre, 1));
    }
}
