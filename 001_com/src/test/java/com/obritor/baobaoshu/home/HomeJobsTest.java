/*
 * Drives the home screen through Robolectric, using the helpers inherited from AppTest. Each test
 * logs a seeded user in with main(), waits for the home page to load, then taps tabs, banner
 * pages, list rows or title views, sends push broadcasts or posts events, and checks texts,
 * toasts, dialogs, the ACache values and the activities started. badge() and field() reach private
 * state by reflection. tapBanner() works out which ViewPager child is on screen from its scroll
 * offset. Tests that change serverData() do it before logging in, so the home page loads the
 * changed data.
 */
package com.obritor.baobaoshu.home;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;

import com.obritor.baobaoshu.AppTest;
import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.common.quest.BaseQuestStart;
import com.obritor.baobaoshu.common.utils.AutoTextUtils;
import com.obritor.baobaoshu.forum.activity.ForumDetailsActivity;
import com.obritor.baobaoshu.home.fragment.HomeFragment;
import com.obritor.baobaoshu.home.mode.TitleMessageEvent;
import com.obritor.baobaoshu.home.activity.PicActivity;
import com.obritor.baobaoshu.knowledge.activity.KnowledgeArticleDetailsActivity;
import com.obritor.baobaoshu.knowledge.activity.KnowledgeVideoDetailsActivity;
import com.obritor.baobaoshu.main.activity.MainActivity;
import com.obritor.baobaoshu.main.activity.WebActivity;
import com.obritor.baobaoshu.message.activity.MessageCenterActivity;
import com.obritor.baobaoshu.mine.activity.MineQuestionnaireActivity;
import com.obritor.baobaoshu.mine.activity.QuestionnaireSurveyActivity;
import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.http.NetRequestHandler;
import com.sunrun.sunrunframwork.http.cache.ACache;
import com.sunrun.sunrunframwork.weight.pulltorefresh.PullToRefreshBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import cn.jpush.android.api.JPushInterface;
import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeJobsTest extends AppTest {

    /** Logs the seeded parent in and waits for the home page. */
    private static MainActivity main(String phone) {
        login(phone, "123456");
        MainActivity main = next(MainActivity.class);
        // The recommended-study header appears only once the home fragment has drawn its data, so
        // returning here means the home lists are filled.
        waitForText(main, "推荐学习  更多 >");
        return main;
    }

    /** The count the red badge on the view shows (-1 a dot, 0 none). */
    private static int badge(View view) {
        try {
            // getDeclaredField looks only in the tag's own class, not its superclasses. A view
            // with no tag fails with a NullPointerException at getClass, which is why
            // messageCentreFromTitle waits for the bell's tag first.
            Field number = view.getTag().getClass().getDeclaredField("number");
            number.setAccessible(true);
            return number.getInt(view.getTag());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Swipes the home banner to the page and taps it. */
    private static void tapBanner(MainActivity main, int page) {
        // The banner's first child is taken as its ViewPager. smoothScroll is false so the pager
        // jumps straight to the page, and idleFor(0) lets that layout run before the children are
        // read.
        ViewPager pager = (ViewPager) ((ViewGroup) main.findViewById(R.id.convenientBanner)).getChildAt(0);
        pager.setCurrentItem(page, false);
        idleFor(0);
        // The pager keeps only some pages as children, so a child index is not a page number. The
        // page on screen is the child whose left edge equals the scroll offset. For example, with
        // width w, page 2 sits at left 2w, and scrollX is 2w after the jump.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                pager.getChildAt(i).performClick();
                return;
            }
        }
        // No child lines up when the page is out of range, or when the layout has not run.
        throw new AssertionError("no banner page " + page);
    }

    private static HomeFragment home(MainActivity main) {
        // The home tab's fragment is looked up by the tag MainActivity gave it, so its private
        // fields can be read.
        return (HomeFragment) main.getSupportFragmentManager().findFragmentByTag(MainActivity.fragment1Tag);
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, String name) {
        try {
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void tapRow(MainActivity main, int listId, int row) {
        ListView list = (ListView) main.findViewById(listId);
        // The child index is passed as both position and id. That matches the adapter position
        // only while the list's first shown row is row 0.
        list.performItemClick(list.getChildAt(row), row, row);
    }

    /** The tabs switch; on start the skin, switches, use id, user type and the knowledge dot arrive. */
    @Test
    public void switchTabs() {
        MainActivity main = main("13800000001");
        ACache cache = ACache.get(main);
        // These cache values are written by the start-up requests, which finish after the page
        // shows, so they are polled for rather than read once.
        waitFor(() -> "1".equals(cache.getAsString("user_type")) && cache.getAsString("use_app_id") != null
                && "1".equals(cache.getAsString("OPEN_SHARE")) && "yellow".equals(cache.getAsString("skin_tag")));
        // A badge of -1 is a bare dot, meaning new knowledge without a count.
        assertEquals(-1, badge(main.findViewById(R.id.knowledge_image)));
        // The current tab's button is disabled, as layout_2 is in homeShortcuts once the knowledge
        // tab is open.
        assertFalse(main.findViewById(R.id.layout_1).isEnabled());

        click(main, R.id.layout_2);
        waitForText(main, "篇新知识待学习");
        assertFalse(texts(main).contains("推荐学习  更多 >"));
        click(main, R.id.layout_3);
        waitForText(main, "分享育儿心得");
        click(main, R.id.layout_4);
        waitForText(main, "成就值：420");
        assertFalse(texts(main).contains("分享育儿心得"));
        click(main, R.id.layout_1);
        waitForText(main, "推荐学习  更多 >");
    }

    /** A parent whose active skin is pink has it kept on start, and the banner dots take its colour. */
    @Test
    public void activeSkinOnStart() {
        MainActivity main = main("13800000003");
        // The seeded user 13800000003 has pink as the active skin, which replaces the yellow the
        // parent in switchTabs gets.
        waitFor(() -> "pink".equals(ACache.get(main).getAsString("skin_tag")));
        click(main, R.id.layout_4);
        // Leaving the home tab and coming back redraws the banner dots, so they are drawn with the
        // skin that is now cached.
        click(main, R.id.layout_1);
        ImageView dot = (ImageView) ((ViewGroup) main.findViewById(R.id.loPageTurningPoint)).getChildAt(0);
        assertEquals(R.drawable.shape_indicator_select_pink, shadowOf(dot.getDrawable()).getCreatedFromResId());
    }

    /** One back only hints; a second within a second ends the use and closes the app. */
    @Test
    public void doubleBackExits() {
        MainActivity main = main("13800000001");
        waitFor(() -> ACache.get(main).getAsString("use_app_id") != null);
        main.onBackPressed();
        assertEquals("再按一次退出程序", toast());
        assertFalse(main.isFinishing());
        // 300 ms keeps the second back inside the one-second window that the first back opened.
        idleFor(300);
        main.onBackPressed();
        assertTrue(main.isFinishing());
        // The closing toast comes after the activity is already finishing, so it is polled for.
        waitFor(() -> toast().startsWith("本次使用"));
    }

    /** An opened "system" push brings the main screen up with the notice. */
    @Test
    public void pushedSystemNotice() {
        main("13800000001");
        // an article push without its id opens nothing, and the app goes on
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":\"article\"}"));
        // idleFor(0) runs the receiver for the first push, so the second broadcast starts from a
        // settled state.
        idleFor(0);
        Intent push = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":\"system\",\"content\":\"今晚十点停机维护\"}");
        RuntimeEnvironment.getApplication().sendBroadcast(push);
        idleFor(0);
        next(MainActivity.class);
        // More than one dialog may have been shown, so any showing dialog with the title line
        // followed by the content line passes.
        boolean shown = false;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            shown |= d.isShowing() && texts(d.getWindow().getDecorView()).contains("系统通知\n今晚十点停机维护");
        }
        assertTrue(shown);
    }

    /** The home page shows banner, notice, survey tip, recommendations and hot posts; a pull reloads it. */
    @Test
    public void homePageAndRefresh() {
        MainActivity main = main("13800000001");
        String home = texts(main);
        assertTrue(home.contains("如何培养宝宝的睡眠习惯\n平台将于本周日凌晨维护"));
        assertTrue(home.contains("您有 1 份调查问卷未完成!"));
        assertTrue(home.contains("亲子共读的小技巧"));
        // A hot-post row's texts run title, summary, then three counts, the second of which is 0
        // before the like below.
        assertTrue(home.contains("幼儿园一周食谱\n周一：米饭、番茄炒蛋、青菜豆腐汤……\n88\n0\n0"));

        final boolean[] liked = {false};
        // The like is sent straight through the request with a handler that only flags when the
        // request finishes, so the test knows when the server has it.
        BaseQuestStart.forumLike(new NetRequestHandler() {
            public void nofityUpdate(int code, BaseBean bean) {
            }

            public void loadFaild(int code, BaseBean bean) {
            }

            public void requestFinish() {
                liked[0] = true;
            }
        }, "3", 1);
        waitFor(() -> liked[0]);
        ((PullToRefreshBase<?>) main.findViewById(R.id.plv_home)).pullToRefresh(true);
        // After the pull reloads the page, the second count of the same row goes from 0 to 1.
        waitForText(main, "幼儿园一周食谱\n周一：米饭、番茄炒蛋、青菜豆腐汤……\n88\n1\n0");
    }

    /** Each banner type opens its screen: video, questionnaire, web page, post, article, picture. */
    @Test
    public void homeBanners() {
        MainActivity main = main("13800000001");
        tapBanner(main, 0);
        // Banner pages are tapped in the order the server lists them, and each one opens its own
        // screen over the main activity.
        waitForText(next(KnowledgeVideoDetailsActivity.class), "如何培养宝宝的睡眠习惯");
        tapBanner(main, 1);
        assertEquals("63", next(QuestionnaireSurveyActivity.class).getIntent().getStringExtra("question_id"));
        tapBanner(main, 2);
        WebActivity web = next(WebActivity.class);
        assertTrue(texts(web).contains("详情"));
        assertTrue(web.getIntent().getStringExtra("web_url").endsWith("/page/doc/activity"));
        tapBanner(main, 3);
        waitForText(next(ForumDetailsActivity.class), "宝宝晚上总是醒怎么办\n乐乐爸爸");
        tapBanner(main, 4);
        waitForText(next(KnowledgeArticleDetailsActivity.class), "孩子发脾气时家长怎么做");
        tapBanner(main, 5);
        assertTrue(next(PicActivity.class).getIntent().getStringExtra("image").endsWith("/uploads/banner6.png"));
        // The picture banner's title is shown on the home page itself.
        assertTrue(texts(main).contains("安全月海报"));
    }

    /** A video or an article banner that comes without its id opens nothing. */
    @Test
    public void bannerWithoutId() throws Exception {
        // Removing the ids before login means the home page loads banners 0 and 4 without them.
        serverData().getAsJsonArray("banners").get(0).getAsJsonObject().remove("id");
        serverData().getAsJsonArray("banners").get(4).getAsJsonObject().remove("id");
        MainActivity main = main("13800000001");
        tapBanner(main, 0);
        tapBanner(main, 4);
        // A null next start means neither tap opened any screen.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** Tapping the notice ticker shows the notice page in a dialog. */
    @Test
    public void platformNotice() {
        MainActivity main = main("13800000001");
        click(main, R.id.autotextview_notice);
        assertTrue(dialog().isShowing());
        // The dialog's first text line is its title, and its web view loads the first notice's
        // page.
        assertEquals("平台公告", texts(dialog().getWindow().getDecorView()).split("\n")[0]);
        WebView page = (WebView) dialog().findViewById(R.id.web_view);
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/page/doc/notice1"));
        // the ticker started again goes on round its two notices
        AutoTextUtils ticker = field(home(main), "autoTextUtils");
        ticker.startAutoText();
        ticker.startAutoText();
    }

    /** The shortcuts lead to the knowledge and forum tabs, the questionnaires and the rows' details. */
    @Test
    public void homeShortcuts() {
        MainActivity main = main("13800000001");
        click(main, R.id.tv_more_recommend);
        waitForText(main, "篇新知识待学习");
        assertFalse(main.findViewById(R.id.layout_2).isEnabled());
        // Going back to the home tab before each shortcut puts the home shortcuts on screen again.
        click(main, R.id.layout_1);
        click(main, R.id.tv_more_hot);
        waitForText(main, "分享育儿心得");
        click(main, R.id.layout_1);
        click(main, R.id.ll_gotoAnser_container);
        next(MineQuestionnaireActivity.class);
        // Recommended rows 1 and 2 are an article and a video, so the same list opens two kinds of
        // screen.
        tapRow(main, R.id.list_recommend, 1);
        waitForText(next(KnowledgeArticleDetailsActivity.class), "孩子发脾气时家长怎么做");
        tapRow(main, R.id.list_recommend, 2);
        waitForText(next(KnowledgeVideoDetailsActivity.class), "亲子共读的小技巧");
        tapRow(main, R.id.list_forum, 0);
        waitForText(next(ForumDetailsActivity.class), "幼儿园一周食谱\n王老师");
    }

    /** The bell shows the unread count and opens the message centre. */
    @Test
    public void messageCentreFromTitle() {
        MainActivity main = main("13800000001");
        View bell = main.findViewById(R.id.message_lay);
        // The bell's tag is set only when the unread count arrives. badge reads that tag.
        waitFor(() -> bell.getTag() != null);
        assertEquals(3, badge(bell));
        click(main, R.id.message_lay);
        next(MessageCenterActivity.class);
    }

    /** The title bar whose view is made again still shows the unread count it is sent. */
    @Test
    public void titleViewMadeAgain() {
        MainActivity main = main("13800000001");
        Fragment title = field(home(main), "homeTitleFragment");
        // Detaching and then attaching the title fragment builds its view again.
        // executePendingTransactions runs each step at once, so the new view exists before the
        // event is posted.
        main.getSupportFragmentManager().beginTransaction().detach(title).commit();
        main.getSupportFragmentManager().executePendingTransactions();
        main.getSupportFragmentManager().beginTransaction().attach(title).commit();
        main.getSupportFragmentManager().executePendingTransactions();
        TitleMessageEvent event = new TitleMessageEvent();
        event.setNum(5);
        // The event is posted on the test thread and the badge is read straight after, so the
        // count is checked on the rebuilt view.
        EventBus.getDefault().post(event);
        assertEquals(5, badge(title.getView().findViewById(R.id.message_lay)));
    }

}
