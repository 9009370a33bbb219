package com.obritor.baobaoshu.forum;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.bilibili.boxing.Boxing;
import com.google.gson.JsonObject;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.model.entity.impl.ImageMedia;
import com.obritor.baobaoshu.AppTest;
import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.common.quest.BaseQuestStart;
import com.obritor.baobaoshu.forum.activity.ForumAddActivity;
import com.obritor.baobaoshu.forum.activity.ForumDetailsActivity;
import com.obritor.baobaoshu.forum.activity.ForumThemeDetailsActivity;
import com.obritor.baobaoshu.forum.activity.ForumUserPageActivity;
import com.obritor.baobaoshu.main.activity.MainActivity;
import com.obritor.baobaoshu.mine.activity.MineCollectActivity;
import com.obritor.baobaoshu.mine.activity.MineStudyActivity;
import com.sunrun.sunrunframwork.uiutils.PictureShow;
import com.sunrun.sunrunframwork.view.title.BaseTitleLayoutView;
import com.sunrun.sunrunframwork.weight.pulltorefresh.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The forum jobs, on a tall screen so every row of a list is laid out. */
@Config(qualifiers = "w400dp-h3000dp")
public class ForumJobsTest extends AppTest {

    /** The user lets the app use the location (AMap then finds no fix here). */
    @Before
    public void allowLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }
    /**
     * Titles of seeded posts. The order checks find them by text, so another post with the same
     * title would break them.
     */
    private static final String NIGHT = "宝宝晚上总是醒怎么办";
    private static final String MENU = "幼儿园一周食谱";
    private static final String PICKY = "挑食的孩子怎么办";

    /** Logs in and opens the forum tab, which lists the recommended posts. */
    private static MainActivity forum(String phone) {
        login(phone, "123456");
        MainActivity main = next(MainActivity.class);
        click(main, R.id.layout_3);
        // NIGHT appearing in the forum tab marks the recommended list as loaded.
        waitFor(() -> texts(page(main)).contains(NIGHT));
        return main;
    }

    /** The forum tab's own view (the home tab stays in the same container). */
    private static View page(MainActivity main) {
        // Searching only this fragment keeps the home tab's post rows, which show the same titles,
        // out of tap and before.
        return main.getSupportFragmentManager().findFragmentByTag(MainActivity.fragment3Tag).getView();
    }

    /** Opens post 1 from the recommended list. */
    private static ForumDetailsActivity night(String phone) {
        tap(page(forum(phone)), NIGHT);
        ForumDetailsActivity post = next(ForumDetailsActivity.class);
        waitForText(post, "睡前别让孩子太兴奋，会好一些。");
        return post;
    }

    /** Opens the 育儿交流 section from the 全部 tab once that tab lists the given section. */
    private static ForumThemeDetailsActivity parenting(MainActivity main, String listed) {
        tap(page(main), "全部");
        View sections = page(main).findViewById(R.id.refresh_list);
        waitFor(() -> texts(sections).contains(listed));
        tap(sections, "育儿交流");
        return next(ForumThemeDetailsActivity.class);
    }

    /** Taps the text as a user would: a list row through its list, else the nearest clickable view. */
    private static void tap(View root, String text) {
        View v = find(root, text);
        assertNotNull("no " + text, v);
        // Climbs from the text view until a list or a clickable view takes the tap. A list row
        // goes through performItemClick so the list's item listener fires, which clicking the row
        // view itself would not do.
        while (true) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int pos = list.getPositionForView(v);
                list.performItemClick(v, pos, list.getItemIdAtPosition(pos));
                break;
            }
            if (v.isClickable()) {
                v.performClick();
                break;
            }
            v = (View) v.getParent();
        }
        // Runs what the tap posted, such as a started screen or a shown dialog, before the caller
        // looks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Long-presses the list row that shows the text. */
    private static void longPress(View root, String text) {
        View v = find(root, text);
        // The text must sit inside an AdapterView row; the loop climbs to that row.
        while (!(v.getParent() instanceof AdapterView)) {
            v = (View) v.getParent();
        }
        AdapterView<?> list = (AdapterView<?>) v.getParent();
        int pos = list.getPositionForView(v);
        // The list's long-click listener is called directly with the row's position and id.
        list.getOnItemLongClickListener().onItemLongClick(list, v, pos, list.getItemIdAtPosition(pos));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View v, String text) {
        // Only this view's own visibility is checked, but a hidden parent ends the search of its
        // whole subtree, so text in a hidden tab or row is never matched.
        if (v.getVisibility() != View.VISIBLE) return null;
        // The whole trimmed text must match, so "育儿交流" does not match a longer text that contains
        // it.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The row of a reply list that shows the text. */
    private static View row(View root, String text) {
        View v = find(root, text);
        // Stops at the direct child of the ListView, which is the whole reply row with its
        // buttons.
        while (!(v.getParent() instanceof ListView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static Dialog shown() {
        // Idling first lets a dialog posted by the last click appear before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog();
    }

    private static void send(String text) {
        Dialog d = shown();
        ((EditText) d.findViewById(R.id.edit_comment)).setText(text);
        d.findViewById(R.id.tv_send).performClick();
    }

    private static boolean before(View screen, String first, String then) {
        String t = texts(screen);
        // Uses the first occurrence of each text, so a title repeated higher up decides the order.
        return t.contains(first) && t.contains(then) && t.indexOf(first) < t.indexOf(then);
    }

    /** Recommended posts come newest first, the sort dialog reorders them by heat; a row opens the post. */
    @Test
    public void browseAndSortRecommended() {
        MainActivity main = forum("13800000099");
        // Newest first: MENU, then NIGHT, then PICKY.
        waitFor(() -> before(page(main), MENU, NIGHT) && before(page(main), NIGHT, PICKY));
        click(main, R.id.tv_sort);
        tap(shown().getWindow().getDecorView(), "按热度排序");
        // By heat: PICKY, then MENU, then NIGHT.
        waitFor(() -> before(page(main), PICKY, MENU) && before(page(main), MENU, NIGHT));
        tap(page(main), MENU);
        ForumDetailsActivity post = next(ForumDetailsActivity.class);
        waitForText(post, "健康饮食");
        assertTrue(texts(post).contains(MENU));
    }

    /** The 全部 tab lists the sections; a section shows its header, all posts and hot posts, and posts to itself. */
    @Test
    public void browseSections() {
        ForumThemeDetailsActivity section = parenting(forum("13800000099"), "入园适应");
        waitForText(section, "共 2 跟帖");
        assertTrue(texts(section).contains("分享育儿心得"));
        ViewGroup pages = (ViewGroup) section.findViewById(R.id.viewpager);
        // Page 0 of the pager holds all posts, page 1 the hot posts.
        waitFor(() -> before(pages.getChildAt(0), "想请专家看看孩子怕生的问题", NIGHT) && before(pages.getChildAt(0), NIGHT, PICKY));
        tap(section.getWindow().getDecorView(), "热门帖子");
        waitFor(() -> before(pages.getChildAt(1), PICKY, NIGHT) && before(pages.getChildAt(1), NIGHT, "想请专家看看孩子怕生的问题"));
        click(section, R.id.lay_add_forum);
        ForumAddActivity add = next(ForumAddActivity.class);
        // The add screen opens with this section already chosen.
        waitFor(() -> "育儿交流".contentEquals(((TextView) add.findViewById(R.id.tv_circle)).getText()));
    }

    /** A section's posts come a page at a time; scrolling to the end of the list brings the next page. */
    @Test
    public void sectionPages() throws Exception {
        // Adds ten copies of the first seeded post, keeping its other fields. For example, i = 1
        // gives id "101", title 旧帖1 and time "2000-01-11 00:00"; i = 10 gives id "1010" and
        // "2000-01-20 00:00", so newest first puts 旧帖10 before 旧帖1.
        for (int i = 1; i <= 10; i++) {
            JsonObject old = serverData().getAsJsonArray("posts").get(0).getAsJsonObject().deepCopy();
            old.addProperty("id", "10" + i);
            old.addProperty("title", "旧帖" + i);
            old.addProperty("add_time", "2000-01-" + (10 + i) + " 00:00");
            old.addProperty("recommend", "0");
            serverData().getAsJsonArray("posts").add(old);
        }
        ForumThemeDetailsActivity section = parenting(forum("13800000001"), "育儿交流");
        View newest = ((ViewGroup) section.findViewById(R.id.viewpager)).getChildAt(0);
        waitFor(() -> texts(newest).contains("旧帖3"));
        // The first page ends at 旧帖3, so 旧帖2 must wait for the next page.
        assertFalse(texts(newest).contains("旧帖2"));
        // Scrolling past the end of the list asks for the next page.
        newest.findViewById(R.id.list).scrollTo(0, 100000);
        waitFor(() -> texts(newest).contains("旧帖2"));
    }

    /** A post shows its content and replies, a quoted reply its source, a reply's image opens large. */
    @Test
    public void readPostAndReplyImages() {
        ForumDetailsActivity post = night("13800000001");
        String t = texts(post);
        assertTrue(t.contains("育儿交流") && t.contains(NIGHT));
        WebView content = (WebView) post.findViewById(R.id.item_web_content);
        // The body comes from the server page for post 1, not from the list data.
        assertTrue(shadowOf(content).getLastLoadedUrl().endsWith("/page/post/1"));
        assertTrue(t.contains("睡前别让孩子太兴奋，会好一些。"));
        assertTrue(t.contains("北京"));
        View reply = row(post.getWindow().getDecorView(), "建议记录一周的作息再看原因。");
        GridView images = (GridView) reply.findViewById(R.id.item_imgs);
        // Taps the first image in the reply's grid.
        images.performItemClick(images.getChildAt(0), 0, 0);
        assertTrue(shown() instanceof PictureShow);
        assertTrue(dialog().isShowing());
    }

    /** Replies come ten a page; a pull up adds the next page under the first, a pull down starts again. */
    @Test
    public void pagedReplies() {
        ForumDetailsActivity post = night("13800000003");
        for (int i = 1; i <= 9; i++) {
            // Nine more replies on top of the two seeded ones make eleven: a full page of ten and
            // a page of one.
            BaseQuestStart.forumReply(post, post.getIntent().getStringExtra("FORUM_ID"), 1, "回复" + i, "", "", "");
        }
        waitFor(() -> true);
        PullToRefreshListView replies = (PullToRefreshListView) post.findViewById(R.id.lv_invitation_detail);
        // true pulls down and reloads from the first page; false pulls up and appends the next
        // page.
        replies.pullToRefresh(true);
        waitFor(() -> post.getListData().size() == 10);
        replies.pullToRefresh(false);
        waitFor(() -> post.getListData().size() == 11);
        replies.pullToRefresh(true);
        waitFor(() -> post.getListData().size() == 10);
    }

    /** Replies to the post and to a reply appear under the post (no location fix: no place is shown). */
    @Test
    public void replyToPostAndReply() {
        ForumDetailsActivity post = night("13800000003");
        click(post, R.id.reply_content);
        // An empty reply is refused on the device with a toast.
        send("");
        assertEquals("请输入回复内容", toast());
        send("谢谢大家，试试看");
        waitForText(post, "谢谢大家，试试看");
        assertEquals("回复成功", toast());
        row(post.getWindow().getDecorView(), "睡前别让孩子太兴奋，会好一些。").findViewById(R.id.item_reply).performClick();
        // Replying to a reply puts that reply's author in the hint.
        assertEquals("回复 小明妈妈:", ((EditText) shown().findViewById(R.id.edit_comment)).getHint().toString());
        send("同意楼上");
        waitForText(post, "同意楼上");
        View mine = row(post.getWindow().getDecorView(), "同意楼上");
        // The new reply's row quotes the reply it answers.
        assertTrue(texts(mine).contains("睡前别让孩子太兴奋，会好一些。"));
        // With no location fix, the place view is gone rather than shown empty.
        assertEquals(View.GONE, mine.findViewById(R.id.item_location).getVisibility());
    }

    /** Liking the post and a reply, collecting the post. */
    @Test
    public void likeAndCollect() {
        ForumDetailsActivity post = night("13800000003");
        TextView likes = (TextView) post.findViewById(R.id.item_like_number);
        // The seeded post starts with one like.
        assertEquals("1", likes.getText().toString());
        click(post, R.id.cb_zan);
        waitFor(() -> "2".equals(likes.getText().toString()));
        assertEquals("点赞成功", toast());
        View reply = row(post.getWindow().getDecorView(), "睡前别让孩子太兴奋，会好一些。");
        CheckBox box = (CheckBox) reply.findViewById(R.id.item_like_number);
        // Counting toasts before the tap lets the loop below wait, at most ten seconds, for the
        // answer's toast.
        int toasts = ShadowToast.shownToastCount();
        box.performClick();
        // the reply's like answer leaves the box as the tap set it
        for (long end = System.currentTimeMillis() + 10000; ShadowToast.shownToastCount() == toasts && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(box.isChecked());
        waitFor(() -> "1".equals(((TextView) row(post.getWindow().getDecorView(), "睡前别让孩子太兴奋，会好一些。")
                .findViewById(R.id.tv_like_number)).getText().toString()));
        click(post, R.id.cb_collect);
        waitFor(() -> "收藏成功".equals(toast()));
        waitFor(() -> "2".equals(((TextView) post.findViewById(R.id.item_collect_number)).getText().toString()));
    }

    /** Forwarding the post confirms, tells so and closes the post; with forwarding switched off there is no forward. */
    @Test
    public void forward() throws Exception {
        ForumDetailsActivity post = night("13800000001");
        assertTrue(post.findViewById(R.id.img_zhuanfa).isShown());
        click(post, R.id.img_zhuanfa);
        shown().findViewById(R.id.submit).performClick();
        waitFor(post::isFinishing);
        assertEquals("转发成功", toast());
        // Setting the server's "forward" to "0" hides the forward button on the next post screen.
        this.<com.google.gson.JsonObject>serverState("setting").addProperty("forward", "0");
        ForumDetailsActivity off = open(ForumDetailsActivity.class, post.getIntent());
        waitFor(() -> !off.findViewById(R.id.img_zhuanfa).isShown());
        // a post that has not loaded forwards nothing
        server.stop();
        ForumDetailsActivity unloaded = open(ForumDetailsActivity.class, post.getIntent());
        waitFor(() -> true);
        click(unloaded, R.id.img_zhuanfa);
        // The tap is ignored, and the screen stays open.
        assertFalse(unloaded.isFinishing());
    }

    /** A post without replies shows its empty row, which a long press leaves alone. */
    @Test
    public void postWithoutReplies() {
        forum("13800000001");
        // Post 4 has no replies.
        ForumDetailsActivity post = open(ForumDetailsActivity.class, new Intent().putExtra("FORUM_ID", "4"));
        waitForText(post, "暂无评论");
        // A long press on the empty row must neither fail nor remove it.
        longPress(post.getWindow().getDecorView(), "暂无评论");
        assertTrue(texts(post).contains("暂无评论"));
    }

    /** A reply's avatar opens its author's page, which leads to their study record and collections. */
    @Test
    public void userPage() {
        ForumDetailsActivity post = night("13800000003");
        row(post.getWindow().getDecorView(), "睡前别让孩子太兴奋，会好一些。").findViewById(R.id.item_head_img).performClick();
        ForumUserPageActivity page = next(ForumUserPageActivity.class);
        waitForText(page, "成就值: 420");
        assertTrue(texts(page).contains("小明妈妈的主页") && texts(page).contains("儿童信息: 3岁"));
        click(page, R.id.item_study);
        waitForText(next(MineStudyActivity.class), "孩子发脾气时家长怎么做");
        click(page, R.id.item_collect);
        waitForText(next(MineCollectActivity.class), NIGHT);
    }

    /** A parent publishes a post with an image to a circle; a circle must be chosen first. */
    @Test
    public void publishAsParent() throws Exception {
        MainActivity main = forum("13800000001");
        click(main, R.id.img_fabu);
        ForumAddActivity add = next(ForumAddActivity.class);
        idleFor(500);
        // The publish button is the right-hand area of the title bar.
        View publish = ((BaseTitleLayoutView) add.findViewById(R.id.title_layout)).getRelRightArea();
        publish.performClick();
        // Publishing before a circle is chosen only shows a toast.
        assertEquals("请选择要发布到的圈子", toast());
        click(add, R.id.item_select_circle);
        tap(shown().getWindow().getDecorView(), "健康饮食");
        click(add, R.id.item_select_permission);
        tap(shown().getWindow().getDecorView(), "专家");
        type(add, R.id.edit_title, "宝宝爱吃的早餐");
        type(add, R.id.edit_content, "小米粥配鸡蛋饼");
        ((ViewGroup) add.findViewById(R.id.upload_view)).getChildAt(0).performClick();
        // The image cell starts a picker for a result. The test answers it with one picked file
        // through Boxing's result extra.
        Intent picker = shadowOf(add).getNextStartedActivityForResult().intent;
        File img = File.createTempFile("pick", ".png");
        try (FileOutputStream out = new FileOutputStream(img)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        ArrayList<BaseMedia> picked = new ArrayList<>();
        picked.add(new ImageMedia(img.getPath(), null));
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra(Boxing.EXTRA_RESULT, picked));
        // One image out of at most nine.
        waitForText(add, "1/9");
        publish.performClick();
        waitFor(() -> dialog() != null && texts(dialog().getWindow().getDecorView()).contains("发布成功"));
    }

    /** A teacher must pick an age group; an empty title is refused by the server. */
    @Test
    public void publishAsTeacherNeedsAgeGroup() {
        MainActivity main = forum("13800000027");
        click(main, R.id.img_fabu);
        ForumAddActivity add = next(ForumAddActivity.class);
        idleFor(500);
        View publish = ((BaseTitleLayoutView) add.findViewById(R.id.title_layout)).getRelRightArea();
        click(add, R.id.item_select_circle);
        tap(shown().getWindow().getDecorView(), "入园适应");
        publish.performClick();
        // A teacher is stopped for the age group before the title is checked.
        assertEquals("请选择年龄分组", toast());
        click(add, R.id.item_select_group);
        tap(shown().getWindow().getDecorView(), "3-6岁");
        publish.performClick();
        // This refusal comes from the server, so its toast arrives later.
        waitFor(() -> "请输入标题".equals(toast()));
        type(add, R.id.edit_title, "新生入园注意事项");
        type(add, R.id.edit_content, "带好备用衣物");
        publish.performClick();
        waitFor(() -> dialog() != null && texts(dialog().getWindow().getDecorView()).contains("发布成功"));
    }

    /** An admin deletes a reply, bans its author (who can no longer reply) and deletes a post. */
    @Test
    public void moderate() {
        MainActivity main = forum("13800000099");
        // An admin's long press on a post row offers the moderation menu.
        longPress(page(main), MENU);
        tap(shown().getWindow().getDecorView(), "删除帖子");
        waitFor(() -> !texts(page(main)).contains(MENU));
        assertEquals("删除成功", toast());
        tap(page(main), NIGHT);
        ForumDetailsActivity post = next(ForumDetailsActivity.class);
        waitForText(post, "建议记录一周的作息再看原因。");
        longPress(post.getWindow().getDecorView(), "建议记录一周的作息再看原因。");
        tap(shown().getWindow().getDecorView(), "删除跟帖");
        waitFor(() -> !texts(post).contains("建议记录一周的作息再看原因。"));
        longPress(post.getWindow().getDecorView(), "睡前别让孩子太兴奋，会好一些。");
        tap(shown().getWindow().getDecorView(), "禁言");
        waitFor(() -> "已禁言".equals(toast()));

        // This phone belongs to the reply author just banned, so the reply is refused.
        ForumDetailsActivity banned = night("13800000001");
        click(banned, R.id.reply_content);
        send("还能说话吗");
        waitFor(() -> "您已被禁言".equals(toast()));
    }

    /** A parent's long press offers no moderation. */
    @Test
    public void noModerationForParents() {
        MainActivity main = forum("13800000001");
        // The dialog showing before the long press; finding the same one afterwards means none
        // opened.
        Dialog before = dialog();
        longPress(page(main), MENU);
        assertTrue(dialog() == before);
    }
}
