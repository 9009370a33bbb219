/*
 * Drives the expert, conversation and chat screens under Robolectric through AppTest. Each test
 * signs in with mine(), taps views, takes the screen the app started with next(), and waits for
 * the server replacement's replies before reading the visible texts. The phone number chooses the
 * role: 13800000001 a parent, 13800000028 an expert, 13800000027 a teacher. row() and
 * pickInPopup() tap list rows, find() searches a view tree, and parentWrites() injects an incoming
 * message.
 */
package com.obritor.baobaoshu.chat;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.obritor.baobaoshu.AppTest;
import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.main.activity.MainActivity;
import com.obritor.baobaoshu.mine.activity.CamaraActivity;
import com.obritor.baobaoshu.mine.activity.ConversationActivity;
import com.obritor.baobaoshu.mine.activity.ConversationListActivity;
import com.obritor.baobaoshu.mine.activity.ExpertAdviceActivity;
import com.obritor.baobaoshu.mine.activity.ExpertHomePageActivity;
import com.obritor.baobaoshu.mine.activity.MoreActivity;
import com.obritor.baobaoshu.mine.activity.MoreHelperCenterActivity;
import com.obritor.baobaoshu.mine.activity.UsefulExpressionActivity;
import com.sunrun.sunrunframwork.weight.pulltorefresh.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Experts, conversations and chat. */
public class ChatJobsTest extends AppTest {

    /** Taps row n (0 = first item) of the screen's pull-to-refresh list. */
    private static void row(Activity screen, int n) {
        ListView list = ((PullToRefreshListView) screen.findViewById(R.id.plv_list)).getRefreshableView();
        // Header views take the first positions, so data row n sits at n plus their count; with
        // one header, n = 0 taps position 1.
        int pos = n + list.getHeaderViewsCount();
        // A null view is passed and pos serves as both position and id, so the click listener gets
        // no row view and not the adapter's own item id.
        list.performItemClick(null, pos, pos);
        // An always-true condition just runs the main looper until every request the tap sent has
        // its reply.
        waitFor(() -> true);
    }

    /** Taps the row with the text in the latest popup. */
    private static void pickInPopup(String text) throws Exception {
        // A popup is its own window, not part of the activity's view tree, so the roots of all
        // windows are read from WindowManagerGlobal's hidden mViews list by reflection.
        Class<?> wmg = Class.forName("android.view.WindowManagerGlobal");
        java.lang.reflect.Field views = wmg.getDeclaredField("mViews");
        views.setAccessible(true);
        List<?> roots = (List<?>) views.get(wmg.getMethod("getInstance").invoke(null));
        // The last root is taken as the newest popup, which must hold a ListView with id list;
        // otherwise findViewById returns null and the loop fails.
        ListView list = ((View) roots.get(roots.size() - 1)).findViewById(R.id.list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row view is built from the adapter rather than read from the screen, so rows
            // not laid out are matched too; contains means the first row holding the text wins.
            if (texts(list.getAdapter().getView(i, null, list)).contains(text)) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no " + text + " in popup");
    }

    /** A parent browses experts from "mine", filters by theme and sorts; a row opens the expert's page. */
    @Test
    public void browseExperts() throws Exception {
        click(mine("13800000001"), R.id.layout_expert_consultation);
        ExpertAdviceActivity experts = next(ExpertAdviceActivity.class);
        waitForText(experts, "【本次主题】入园焦虑");
        assertTrue(texts(experts).contains("已结束"));
        click(experts, R.id.layout_theme_type);
        pickInPopup("营养健康");
        // The old theme disappearing shows the filtered reply has replaced the list.
        waitFor(() -> !texts(experts).contains("入园焦虑"));
        assertTrue(texts(experts).contains("【本次主题】挑食与营养"));
        assertEquals("营养健康", ((TextView) experts.findViewById(R.id.tv_theme_type)).getText().toString());
        click(experts, R.id.layout_theme_type);
        pickInPopup("全部主题");
        click(experts, R.id.layout_sort);
        pickInPopup("最热");
        // The >= 0 test matters: a missing 入园焦虑 gives -1, which would otherwise be less than any
        // index of 挑食与营养 and pass; a missing 挑食与营养 gives -1 and fails the second test.
        waitFor(() -> texts(experts).indexOf("入园焦虑") >= 0
                && texts(experts).indexOf("入园焦虑") < texts(experts).indexOf("挑食与营养"));
        row(experts, 0);
        ExpertHomePageActivity page = next(ExpertHomePageActivity.class);
        waitForText(page, "帮助孩子度过分离焦虑。");
    }

    /** An open session connects to the chat; a queue or an ended session keeps the button off. */
    @Test
    public void joinExpert() {
        mine("13800000001");
        // The expert page is opened directly with an intent, after mine() has signed the parent
        // in.
        ExpertHomePageActivity page = open(ExpertHomePageActivity.class, expert("1"));
        waitForText(page, "孩子怕生怎么办");
        assertTrue(page.findViewById(R.id.btn_link_expert).isEnabled());
        click(page, R.id.btn_link_expert);
        // waitFor runs the looper until an activity start is recorded; peek does not consume it,
        // so next() can still take it.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        ConversationActivity chat = next(ConversationActivity.class);
        assertTrue(texts(chat).contains("李医生"));

        ExpertHomePageActivity queued = open(ExpertHomePageActivity.class, expert("2"));
        // Experts 2 and 3 are a queued and an ended session in the server replacement's data; both
        // must leave the link button disabled.
        waitForText(queued, "您前面还有1位,等待中···");
        assertFalse(queued.findViewById(R.id.btn_link_expert).isEnabled());
        ExpertHomePageActivity ended = open(ExpertHomePageActivity.class, expert("3"));
        waitForText(ended, "本次咨询已结束");
        assertFalse(ended.findViewById(R.id.btn_link_expert).isEnabled());
    }

    private static Intent expert(String id) {
        return new Intent(RuntimeEnvironment.getApplication(), ExpertHomePageActivity.class).putExtra("id", id);
    }

    /** A parent's message reaching the expert, as the IM server would deliver it. */
    private static void parentWrites(String text) {
        // Direction RECEIVE makes it an incoming message; each test calls this after mine(), so it
        // lands with the account signed in last.
        RongIM.getInstance().receiveMessage(new Message(Conversation.ConversationType.PRIVATE, "1", "1",
                Message.MessageDirection.RECEIVE, new TextMessage(text)));
    }

    /** The expert's "my consultations" lists the conversation with the parent's name; a row opens it. */
    @Test
    public void seeConversations() {
        MainActivity main = mine("13800000028");
        // Waiting for 我的咨询 confirms the mine tab has loaded this account's entry before the
        // message is injected.
        waitForText(main, "我的咨询");
        parentWrites("医生您好，孩子怕生");
        click(main, R.id.layout_expert_consultation);
        ConversationListActivity list = next(ConversationListActivity.class);
        // texts() puts one view's text per line, so the name and the last message must be in
        // consecutive visible views.
        waitForText(list, "小明妈妈\n医生您好，孩子怕生");
        ((ListView) list.findViewById(R.id.conversation_list)).performItemClick(null, 0, 0);
        ConversationActivity chat = next(ConversationActivity.class);
        waitForText(chat, "医生您好，孩子怕生");
        assertTrue(texts(chat).contains("小明妈妈"));
    }

    /** Another account signed in on the device sees its own conversations, not the last one's. */
    @Test
    public void conversationsPerUser() {
        mine("13800000028");
        // The first account sends to "3"; after the second sign-in, that message must not appear
        // in the new account's list.
        RongIM.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, "3", new TextMessage("乐乐爸爸您好"));
        MainActivity teacher = mine("13800000027");
        parentWrites("老师好");
        click(teacher, R.id.layout_expert_consultation);
        ConversationListActivity list = next(ConversationListActivity.class);
        waitForText(list, "老师好");
        assertFalse(texts(list).contains("乐乐爸爸您好"));
    }

    /** A parent sends text and a picture; a teacher has camera (the photo it writes is sent) and quick phrases instead of files. */
    @Test
    public void chat() {
        mine("13800000001");
        ExpertHomePageActivity page = open(ExpertHomePageActivity.class, expert("1"));
        waitForText(page, "孩子怕生怎么办");
        click(page, R.id.btn_link_expert);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        ConversationActivity chat = next(ConversationActivity.class);
        ViewGroup bar = chat.findViewById(R.id.rc_extension);
        ((TextView) find(bar, android.widget.EditText.class, null)).setText("李医生您好");
        // Send is found by its label 发送 inside the input bar, after the text is typed into the
        // bar's first EditText.
        find(bar, android.widget.Button.class, "发送").performClick();
        waitForText(chat, "李医生您好");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(chat, R.id.rc_custom_image);
        Intent picker = shadowOf(chat).getNextStartedActivityForResult().intent;
        // receiveResult plays the picker returning the chosen content URI, which the chat then
        // shows as a picture message.
        shadowOf(chat).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://pics/1.jpg")));
        waitForText(chat, "[图片] content://pics/1.jpg");

        MainActivity main = mine("13800000027");
        parentWrites("老师好");
        click(main, R.id.layout_expert_consultation);
        ((ListView) next(ConversationListActivity.class).findViewById(R.id.conversation_list)).performItemClick(null, 0, 0);
        ConversationActivity teacher = next(ConversationActivity.class);
        View bar2 = teacher.findViewById(R.id.rc_extension);
        // texts(bar2) covers the plugin labels, so 相机 and 常用短语 must be shown and 文件 absent.
        assertTrue(texts(bar2).contains("相机") && texts(bar2).contains("常用短语") && !texts(bar2).contains("文件"));
        find(bar2, TextView.class, "常用短语").performClick();
        Intent phrases = shadowOf(teacher).getNextStartedActivityForResult().intent;
        UsefulExpressionActivity useful = open(UsefulExpressionActivity.class, phrases);
        row(useful, 0);
        // The phrase screen's result code and intent, set when row 0 is tapped, are handed back to
        // the chat as if that screen had finished.
        shadowOf(teacher).receiveResult(phrases, shadowOf(useful).getResultCode(), shadowOf(useful).getResultIntent());
        assertTrue(texts(bar2).contains("不好意思，有事离开，稍后给您回复。"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        find(bar2, TextView.class, "相机").performClick();
        Intent camera = shadowOf(teacher).getNextStartedActivityForResult().intent;
        // The camera plugin opens CamaraActivity flagged with the boolean extra camara.
        assertTrue(camera.getBooleanExtra("camara", false));
        CamaraActivity cam = open(CamaraActivity.class, camera);
        Intent capture = shadowOf(cam).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The capture intent names the file the camera should write through EXTRA_OUTPUT; that URI
        // is what the sent message must show.
        Uri photo = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // RESULT_OK with null data, as a camera app writing to EXTRA_OUTPUT returns no image in
        // the intent.
        shadowOf(cam).receiveResult(capture, Activity.RESULT_OK, null);
        // CamaraActivity's own result is forwarded to the chat, completing the two-step chain.
        shadowOf(teacher).receiveResult(camera, shadowOf(cam).getResultCode(), shadowOf(cam).getResultIntent());
        waitForText(teacher, "[图片] " + photo);
    }

    /** The first view of the class (with the text, if given) under root. */
    private static View find(View root, Class<?> cls, String text) {
        // Depth-first, parent before children. The TextView cast runs only when text is given, so
        // cls must then be a TextView type. contentEquals compares characters only.
        if (cls.isInstance(root) && (text == null || text.contentEquals(((TextView) root).getText()))) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), cls, text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** The help centre connects to a customer service agent in a chat; with nobody online it cannot. */
    @Test
    public void contactService() throws Exception {
        click(mine("13800000001"), R.id.layout_more);
        MoreActivity more = next(MoreActivity.class);
        click(more, R.id.layout_help_center);
        MoreHelperCenterActivity help = next(MoreHelperCenterActivity.class);
        waitForText(help, "客服在线时间：工作日 9:00-18:00");
        click(help, R.id.btn_link_service);
        ConversationActivity chat = next(ConversationActivity.class);
        assertTrue(texts(chat).contains("客服小宝"));
        // Switching the server's online_status to "0" affects only replies sent after it, so a
        // fresh help screen is needed.
        this.<com.google.gson.JsonObject>serverState("setting").addProperty("online_status", "0");
        // Reopened with the same intent so it asks the server again.
        MoreHelperCenterActivity offline = open(MoreHelperCenterActivity.class, help.getIntent());
        waitFor(() -> !offline.findViewById(R.id.btn_link_service).isEnabled());
    }
}
