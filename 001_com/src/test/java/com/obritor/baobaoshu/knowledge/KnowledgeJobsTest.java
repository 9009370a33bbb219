package com.obritor.baobaoshu.knowledge;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.obritor.baobaoshu.AppTest;
import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.common.utils.StartIntent;
import com.obritor.baobaoshu.knowledge.activity.KnowledgeAllCommentActivity;
import com.obritor.baobaoshu.knowledge.activity.KnowledgeArticleDetailsActivity;
import com.obritor.baobaoshu.knowledge.activity.KnowledgeGameDetailsActivity;
import com.obritor.baobaoshu.knowledge.activity.KnowledgeUnreadActivity;
import com.obritor.baobaoshu.knowledge.activity.KnowledgeVideoDetailsActivity;
import com.obritor.baobaoshu.knowledge.activity.PlayGameActivity;
import com.obritor.baobaoshu.knowledge.activity.PlayGameVerticalActivity;
import com.obritor.baobaoshu.main.activity.MainActivity;
import com.obritor.baobaoshu.mine.activity.MineAccomplishmentScoreActivity;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.sunrun.sunrunframwork.weight.pulltorefresh.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Knowledge jobs; a tall screen so that every row of a list is laid out. */
@Config(qualifiers = "h3000dp")
public class KnowledgeJobsTest extends AppTest {

    private static MainActivity main() {
        login("13800000001", "123456");
        return next(MainActivity.class);
    }

    /** The screen the app started last, kept in hand to take it through pause and restart. */
    private static <T extends Activity> ActivityController<T> held(Class<T> screen) {
        // Takes the queued intent off Robolectric's queue and drives the screen itself. setup runs
        // it through create, start and resume, and the test then chooses when it pauses and
        // restarts.
        return Robolectric.buildActivity(screen, shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity()).setup();
    }

    /** Picks a row of the filter popup the app has just shown. */
    private static void pick(int position) {
        // The filter choices show in a popup window, not a dialog. The row is clicked by position,
        // with no view and id 0.
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((ListView) content.findViewById(R.id.list)).performItemClick(null, position, 0);
    }

    /** The list that holds the view. */
    private static ListView listOf(View v) {
        // The view must sit inside a ListView. Otherwise the walk fails once it leaves the view
        // tree.
        while (!(v instanceof ListView)) {
            v = (View) v.getParent();
        }
        return (ListView) v;
    }

    private static ListView rows(Activity screen) {
        return ((PullToRefreshListView) screen.findViewById(R.id.refresh_list)).getRefreshableView();
    }

    private static boolean before(Activity screen, String a, String b) {
        String all = texts(screen);
        // Only first occurrences are compared. A missing b gives -1 and so false.
        return all.contains(a) && all.indexOf(a) < all.indexOf(b);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Types into the comment box the app has just opened and sends it. */
    private static void send(String content) {
        Dialog box = dialog();
        ((EditText) box.findViewById(R.id.edit_comment)).setText(content);
        box.findViewById(R.id.tv_send).performClick();
    }

    private static void waitForToast(String text) {
        waitFor(() -> text.equals(toast()));
    }

    /** Runs the clock until the score dialog of a finished study shows (its time counts from the server's reply). */
    private static void waitForScoreDialog(String title) {
        // At most 60 rounds, i.e. up to 30 s of looper time. The short real sleep gives replies
        // coming from other threads time to arrive between rounds.
        for (int i = 0; i < 60 && !shown(title); i++) {
            idleFor(500);
            sleep(20);
        }
        assertTrue(shown(title));
    }

    private static boolean shown(String text) {
        // getShownDialogs also keeps dialogs already dismissed, so only those still showing count.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && texts(d.getWindow().getDecorView()).contains(text)) return true;
        }
        return false;
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** Type, sort and theme filters narrow and order the list; a row opens its item; the filters reset. */
    @Test
    public void browseWithFilters() {
        MainActivity main = main();
        click(main, R.id.layout_2);
        waitForText(main, "亲子共读的小技巧");
        click(main, R.id.layout_knowledge_type);
        pick(2); // 文章
        waitFor(() -> !texts(main).contains("亲子共读的小技巧"));
        assertTrue(before(main, "入园前的准备", "居家安全十条"));
        click(main, R.id.layout_knowledge_sort);
        pick(1); // 热门
        waitFor(() -> before(main, "孩子发脾气时家长怎么做", "入园前的准备"));
        click(main, R.id.layout_knowledge_category);
        pick(3); // 安全教育
        waitFor(() -> !texts(main).contains("入园前的准备"));
        assertTrue(texts(main).contains("居家安全十条"));
        // The type filter bar sits inside the list it filters, so the list is reached from it.
        // Position 2 counts the rows above the items.
        listOf(main.findViewById(R.id.layout_knowledge_type)).performItemClick(null, 2, 0);
        waitForText(next(KnowledgeArticleDetailsActivity.class), "居家安全十条");
        // Leaving the tab and coming back resets all three filters to their defaults.
        click(main, R.id.layout_1);
        click(main, R.id.layout_2);
        waitForText(main, "亲子共读的小技巧");
        assertEquals("知识分类", text(main, R.id.tv_knowledge_type));
    }

    /** The unread tip leads to the unread list; an item studied there leaves it. */
    @Test
    public void studyUnread() {
        MainActivity main = main();
        click(main, R.id.layout_2);
        waitForText(main, "篇新知识待学习");
        // The seeded parent starts with three unread items.
        assertEquals("3", text(main, R.id.tv_un_read_knowledge_num));
        click(main, R.id.tv_goto_study);
        ActivityController<KnowledgeUnreadActivity> list = held(KnowledgeUnreadActivity.class);
        KnowledgeUnreadActivity unread = list.get();
        waitForText(unread, "居家安全十条");
        assertTrue(before(unread, "入园前的准备", "亲子共读的小技巧"));
        // Position 1 opens 入园前的准备, the item checked as gone afterwards.
        rows(unread).performItemClick(null, 1, 0);
        // Stopped as it would be under the article, so the restart below runs the list's return
        // path and reloads it.
        list.pause().stop();
        KnowledgeArticleDetailsActivity article = next(KnowledgeArticleDetailsActivity.class);
        waitForScoreDialog("文章学习");
        article.onBackPressed();
        list.restart().start().resume();
        waitFor(() -> !texts(unread).contains("入园前的准备"));
        assertTrue(texts(unread).contains("亲子共读的小技巧"));
    }

    /** An article, long enough it shows the score dialog and credits the score. */
    @Test
    public void readArticle() {
        MainActivity main = main();
        StartIntent.startKnowledgeArticleDetailsActivity(main, 7, 0, 0);
        ActivityController<KnowledgeArticleDetailsActivity> screen = held(KnowledgeArticleDetailsActivity.class);
        KnowledgeArticleDetailsActivity article = screen.get();
        waitForText(article, "入园前的准备");
        sleep(10500); // the server counts the study time on its own clock
        waitForScoreDialog("文章学习");
        article.onBackPressed();
        // Pausing the article before the real half-second wait gives its report time to reach the
        // server before the score page loads.
        screen.pause();
        sleep(500);
        StartIntent.startMineAccomplishmentScoreActivity(main);
        MineAccomplishmentScoreActivity score = next(MineAccomplishmentScoreActivity.class);
        waitForText(score, "文章学习：入园前的准备");
        // The total after the article's credit on the seeded data.
        assertTrue(texts(score).contains("430"));
    }

    /** A video shows its details, the score dialog after its study time, and leaves full screen on back. */
    @Test
    public void watchVideo() {
        StartIntent.startKnowledgeVideoDetailsActivity(main(), 6, 0, 0);
        KnowledgeVideoDetailsActivity video = next(KnowledgeVideoDetailsActivity.class);
        waitForText(video, "亲子共读的小技巧");
        assertTrue(texts(video).contains("沟通"));
        waitForScoreDialog("视频学习");
        StandardGSYVideoPlayer player = (StandardGSYVideoPlayer) video.findViewById(R.id.detail_player);
        // In full screen the first back only leaves full screen; the second finishes the screen.
        player.getFullscreenButton().performClick();
        video.onBackPressed();
        assertFalse(video.isFinishing());
        video.onBackPressed();
        assertTrue(video.isFinishing());
    }

    /** Like and collect an article (and undo the like), like a video. */
    @Test
    public void likeAndCollect() {
        MainActivity main = main();
        StartIntent.startKnowledgeArticleDetailsActivity(main, 3, 0, 0);
        KnowledgeArticleDetailsActivity article = next(KnowledgeArticleDetailsActivity.class);
        waitForText(article, "居家安全十条");
        click(article, R.id.check_like);
        waitForToast("点赞成功");
        // The count is polled because it can change after the toast shows. The second tap on
        // check_like takes the like back.
        waitFor(() -> "1".equals(text(article, R.id.tv_likes)));
        click(article, R.id.check_collect);
        waitForToast("收藏成功");
        waitFor(() -> "1".equals(text(article, R.id.tv_collects)));
        click(article, R.id.check_like);
        waitForToast("已取消点赞");
        waitFor(() -> "0".equals(text(article, R.id.tv_likes)));
        // An accelerometer is added so the player can register its orientation listener. The count
        // at the end shows the reload left exactly one.
        SensorManager sensors = (SensorManager) main.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        StartIntent.startKnowledgeVideoDetailsActivity(main, 6, 0, 0);
        KnowledgeVideoDetailsActivity video = next(KnowledgeVideoDetailsActivity.class);
        waitForText(video, "亲子共读的小技巧");
        click(video, R.id.check_like);
        waitForToast("点赞成功");
        waitFor(() -> "1".equals(text(video, R.id.tv_likes)));
        // the reloaded player follows the device through one listener
        assertEquals(1, shadowOf(sensors).getListeners().size());
    }

    /** The article's title-bar button and the video's player button open the share panel. */
    @Test
    public void share() {
        MainActivity main = main();
        StartIntent.startKnowledgeArticleDetailsActivity(main, 3, 0, 0);
        KnowledgeArticleDetailsActivity article = next(KnowledgeArticleDetailsActivity.class);
        waitForText(article, "居家安全十条");
        ((com.sunrun.sunrunframwork.view.title.BaseTitleLayoutView) article.findViewById(R.id.title_layout))
                .getRelRightArea().performClick();
        dialog().findViewById(R.id.share_wechat_moments).performClick();
        // The share result comes back on delayed work, so each round advances the clock by 500 ms
        // before looking at the toast.
        waitFor(() -> {
            idleFor(500);
            return "分享成功".equals(toast());
        });
        StartIntent.startKnowledgeVideoDetailsActivity(main, 6, 0, 0);
        KnowledgeVideoDetailsActivity video = next(KnowledgeVideoDetailsActivity.class);
        waitForText(video, "亲子共读的小技巧");
        ((StandardGSYVideoPlayer) video.findViewById(R.id.detail_player)).getRightButton().performClick();
        dialog().findViewById(R.id.share_copy).performClick();
        // Copying answers at once, without waiting.
        assertEquals("文本已复制", toast());
    }

    /** An empty comment is refused; a comment shows under the article, and a reply under the comment. */
    @Test
    public void commentAndReply() {
        StartIntent.startKnowledgeArticleDetailsActivity(main(), 3, 0, 0);
        KnowledgeArticleDetailsActivity article = next(KnowledgeArticleDetailsActivity.class);
        waitForText(article, "居家安全十条");
        click(article, R.id.tv_comment);
        // The empty send is refused in place and the same box stays open for the next send.
        send("");
        assertEquals("请输入内容", toast());
        send("插座盖很有用");
        waitForToast("评论成功");
        waitForText(article, "插座盖很有用");
        assertEquals("1", text(article, R.id.tv_comments));
        ((ListView) article.findViewById(R.id.list_view)).performItemClick(null, 0, 0);
        idleFor(100);
        send("同意");
        waitForToast("回复成功");
        waitForText(article, "同意");
    }

    /** Liking a comment again takes the like back, and the count follows. */
    @Test
    public void likeComment() {
        StartIntent.startKnowledgeArticleDetailsActivity(main(), 2, 0, 0);
        KnowledgeArticleDetailsActivity article = next(KnowledgeArticleDetailsActivity.class);
        waitForText(article, "很实用，试过了有效果。");
        // The seeded comment already carries this user's like, so the tap takes it back to 0.
        assertEquals("1", text(article, R.id.item_like_number));
        click(article, R.id.item_like_image);
        waitFor(() -> "0".equals(text(article, R.id.item_like_number)));
    }

    /** All comments with their replies; a tapped row is replied to; the bottom bar comments. */
    @Test
    public void allComments() {
        StartIntent.startKnowledgeArticleDetailsActivity(main(), 2, 0, 0);
        KnowledgeArticleDetailsActivity article = next(KnowledgeArticleDetailsActivity.class);
        waitForText(article, "查看更多评论 >");
        click(article, R.id.layout_more);
        KnowledgeAllCommentActivity all = next(KnowledgeAllCommentActivity.class);
        waitForText(all, "我家也是这样！");
        // Position 1 is the first comment row, the one replied to.
        rows(all).performItemClick(null, 1, 0);
        idleFor(100);
        send("学到了");
        waitForToast("回复成功");
        waitForText(all, "学到了");
        click(all, R.id.layout_comment);
        send("收藏了慢慢看");
        waitForToast("评论成功");
        // The new comment lists before the older seeded one.
        waitFor(() -> before(all, "收藏了慢慢看", "很实用，试过了有效果。"));
    }

    /** A game's details with its top three players, expanded to all and collapsed; liking it. */
    @Test
    public void gameDetailsAndRanking() {
        StartIntent.startKnowledgeGameDetailsActivity(main(), 4, 0, 0);
        KnowledgeGameDetailsActivity game = next(KnowledgeGameDetailsActivity.class);
        waitForText(game, "李医生");
        // Collapsed, only the top three show; 管理员 appears only when expanded.
        assertTrue(before(game, "乐乐爸爸", "王老师"));
        assertFalse(texts(game).contains("管理员"));
        click(game, R.id.layout_expand_all);
        waitForText(game, "管理员");
        assertEquals("收起全部", text(game, R.id.tv_expand));
        click(game, R.id.layout_expand_all);
        waitFor(() -> !texts(game).contains("管理员"));
        click(game, R.id.check_like);
        waitForToast("点赞成功");
        waitFor(() -> "1".equals(text(game, R.id.tv_likes)));
        // the first comment on the game shows in its list
        click(game, R.id.iv_comment);
        idleFor(100);
        send("很好玩");
        waitForText(game, "很好玩");
    }

    /** Starting a game opens its page for this user; back on the details, the ranking counts the play. */
    @Test
    public void playGame() {
        StartIntent.startKnowledgeGameDetailsActivity(main(), 5, 0, 0);
        ActivityController<KnowledgeGameDetailsActivity> details = held(KnowledgeGameDetailsActivity.class);
        KnowledgeGameDetailsActivity game = details.get();
        // The ranking shows 20 before the play and 30 after it.
        waitForText(game, "20");
        click(game, R.id.layout_start_game);
        // Starting goes through the server first, so the details are stopped only once the game
        // screen is queued.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        details.pause().stop();
        PlayGameVerticalActivity play = next(PlayGameVerticalActivity.class);
        String url = shadowOf((android.webkit.WebView) play.findViewById(R.id.web_view)).getLastLoadedUrl();
        // The game page URL carries this user's key and ends with the game id.
        assertTrue(url, url.contains("Game/Question/Index/index?user_key=") && url.endsWith("&game_id=5"));
        play.onBackPressed();
        details.restart().start().resume();
        waitForText(game, "30");
    }

    /** Game "4" plays on the landscape screen. */
    @Test
    public void playLandscapeGame() {
        StartIntent.startKnowledgeGameDetailsActivity(main(), 4, 0, 0);
        KnowledgeGameDetailsActivity game = next(KnowledgeGameDetailsActivity.class);
        waitForText(game, "安全标志连连看");
        click(game, R.id.layout_start_game);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        PlayGameActivity play = next(PlayGameActivity.class);
        String url = shadowOf((android.webkit.WebView) play.findViewById(R.id.web_view)).getLastLoadedUrl();
        // Game 4 loads a different path from the vertical game.
        assertTrue(url, url.contains("Game/Index/Index/index?user_key="));
    }
}
