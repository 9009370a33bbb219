/*
 * Robolectric tests that walk a parent account through the study record, collections and
 * questionnaire screens, reached from the "mine" tab or from another member's forum page, and
 * check the texts the server data puts on them. fromMine and fromUserPage log in and return the
 * opened screen, while started checks a screen the app launched without opening it. The row, page
 * and tap helpers drive lists and the survey pager. The survey test must run its steps in order:
 * each page has to be answered before the pager moves on, and going back follows the pages
 * actually visited.
 */
package com.obritor.baobaoshu.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.aigestudio.wheelpicker.widgets.WheelDatePicker;
import com.obritor.baobaoshu.AppTest;
import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.common.utils.StartIntent;
import com.obritor.baobaoshu.forum.activity.ForumDetailsActivity;
import com.obritor.baobaoshu.forum.activity.ForumUserPageActivity;
import com.obritor.baobaoshu.knowledge.activity.KnowledgeArticleDetailsActivity;
import com.obritor.baobaoshu.main.activity.MainActivity;
import com.obritor.baobaoshu.mine.activity.MineCollectActivity;
import com.obritor.baobaoshu.mine.activity.MineQuestionnaireActivity;
import com.obritor.baobaoshu.mine.activity.MineStudyActivity;
import com.obritor.baobaoshu.mine.activity.QuestionnaireSurveyActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MineRecordsJobsTest extends AppTest {

    /** Parent 13800000001 logs in, opens the "mine" tab and taps the row. */
    private static <T extends Activity> T fromMine(int row, Class<T> screen) {
        login("13800000001", "123456");
        MainActivity main = next(MainActivity.class);
        click(main, R.id.layout_4);
        // Waits for the member's nickname so the tab has loaded its data before the row is tapped.
        waitForText(main, "小明妈妈");
        click(main, row);
        return next(screen);
    }

    /** Parent 13800000001 opens the forum page of parent 13800000003 and taps the row. */
    private static <T extends Activity> T fromUserPage(int row, Class<T> screen) {
        login("13800000001", "123456");
        // Opens the user page directly with member 3's id and name; the achievement text is
        // awaited so the page's rows are bound before the tap.
        StartIntent.startForumUserPageActivity(next(MainActivity.class), "3", "乐乐爸爸");
        ForumUserPageActivity page = next(ForumUserPageActivity.class);
        waitForText(page, "成就值: 520");
        click(page, row);
        return next(screen);
    }

    /** The screen the app started last (not opened: it belongs to another job). */
    private static void started(Class<?> screen) {
        // getNextStartedActivity removes the intent from Robolectric's queue, so each call checks
        // one launch and a later call sees the launch after it.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    private static void tapRow(ListView list, String text) {
        // Only rows currently laid out are searched, so a row scrolled out of view is reported as
        // missing.
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i);
            if (texts(v).contains(text)) {
                // The child index is not the adapter position once the list has scrolled or has
                // header rows, so the position is asked from the list and the item id is taken
                // from that position.
                int pos = list.getPositionForView(v);
                list.performItemClick(v, pos, list.getItemIdAtPosition(pos));
                idleFor(0);
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** My study record (header and history, a row opens the article), then another member's. */
    @Test
    public void studyRecordMineAndOthers() {
        MineStudyActivity mine = fromMine(R.id.layout_study, MineStudyActivity.class);
        waitForText(mine, "如何培养宝宝的睡眠习惯");
        String shown = texts(mine);
        assertTrue(shown.contains("小明妈妈"));
        assertTrue(shown.contains("7分钟"));
        assertTrue(shown.contains("孩子发脾气时家长怎么做"));
        tapRow(list(mine, 0), "孩子发脾气时家长怎么做");
        started(KnowledgeArticleDetailsActivity.class);

        // The same screen opened from member 3's page shows that member's record: their name in
        // the title, and without the article only the logged-in parent studied.
        MineStudyActivity other = fromUserPage(R.id.item_study, MineStudyActivity.class);
        waitForText(other, "乐乐爸爸的学习");
        waitForText(other, "孩子发脾气时家长怎么做");
        assertTrue(!texts(other).contains("如何培养宝宝的睡眠习惯"));
    }

    /** My collections (article and post tabs with counts, a post opens), then another member's. */
    @Test
    public void collectionsMineAndOthers() {
        MineCollectActivity mine = fromMine(R.id.layout_collect, MineCollectActivity.class);
        waitForText(mine, "文章(1)");
        waitForText(mine, "帖子(1)");
        // Each tab's list fills after its own request, so the rows are polled; as the titles
        // checked here show, list 0 holds articles and list 1 holds posts.
        waitFor(() -> texts(list(mine, 0)).contains("孩子发脾气时家长怎么做"));
        waitFor(() -> texts(list(mine, 1)).contains("宝宝晚上总是醒怎么办"));
        tapRow(list(mine, 1), "宝宝晚上总是醒怎么办");
        started(ForumDetailsActivity.class);

        MineCollectActivity other = fromUserPage(R.id.item_collect, MineCollectActivity.class);
        waitForText(other, "乐乐爸爸的收藏");
        waitForText(other, "帖子(0)");
        waitFor(() -> texts(list(other, 0)).contains("如何培养宝宝的睡眠习惯"));
        assertTrue(!texts(list(other, 1)).contains("宝宝晚上总是醒怎么办"));
    }

    /** Questionnaires to do and done; a done one cannot be started again. */
    @Test
    public void questionnairesToDoAndDone() {
        MineQuestionnaireActivity mine = fromMine(R.id.layout_my_questionnaire, MineQuestionnaireActivity.class);
        // List 0 is the to-do list and list 1 the done list; the quiz appears only in the done
        // list.
        waitFor(() -> texts(list(mine, 0)).contains("亲子陪伴情况调查"));
        waitFor(() -> texts(list(mine, 1)).contains("入园基本信息"));
        assertTrue(texts(list(mine, 1)).contains("安全知识小测"));
        assertTrue(!texts(list(mine, 0)).contains("安全知识小测"));

        // Starting survey "64" directly skips the list; the survey screen answers with a toast and
        // closes itself, which is what the finishing check waits for.
        StartIntent.startQuestionnaireSurveyActivity(mine, "64");
        QuestionnaireSurveyActivity done = next(QuestionnaireSurveyActivity.class);
        waitFor(done::isFinishing);
        assertEquals("您已完成该问卷", toast());
    }

    /** The page of the survey whose question number is n. */
    private static View page(QuestionnaireSurveyActivity survey, int n) {
        // ViewPager keeps only pages near the current one attached and does not order its children
        // by item, so the page is found by its topic prefix; the dot keeps n = 1 from matching
        // "10.", and a page that is not attached fails the lookup.
        ViewGroup pager = (ViewGroup) survey.findViewById(R.id.view_pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View p = pager.getChildAt(i);
            if (((TextView) p.findViewById(R.id.tv_topic)).getText().toString().startsWith(n + ".")) return p;
        }
        throw new AssertionError("no page " + n);
    }

    /** Taps the view of the page and lets the screen answer (one tap at a time, as bound clicks go). */
    private static void tap(View page, int id) {
        tap(page.findViewById(id));
    }

    private static void tap(View v) {
        assertTrue(v.performClick());
        idleFor(0);
    }

    private static void choose(View page, int option) {
        ListView options = (ListView) page.findViewById(R.id.list_view);
        // The option index serves as child index, position and id at once, which holds only while
        // the option list is unscrolled and shows every option.
        options.performItemClick(options.getChildAt(option), option, option);
        idleFor(0);
    }

    /**
     * index is the zero-based pager item, not the question number: after question 1 is answered
     * with option 0, the next item is 2, which is question 3.
     */
    private static void onTo(QuestionnaireSurveyActivity survey, int index) {
        click(survey, R.id.tv_next_topic);
        ViewPager pager = (ViewPager) survey.findViewById(R.id.view_pager);
        waitFor(() -> pager.getCurrentItem() == index);
    }

    /**
     * A questionnaire of every type filled from the to-do list; unanswered pages and a future date are refused, a
     * choice jumps ahead, "上一题" goes back along the way taken, and the finish shows the reward.
     */
    @Test
    public void fillQuestionnaireOfEveryType() {
        MineQuestionnaireActivity mine = fromMine(R.id.layout_my_questionnaire, MineQuestionnaireActivity.class);
        waitFor(() -> texts(list(mine, 0)).contains("亲子陪伴情况调查"));
        tapRow(list(mine, 0), "亲子陪伴情况调查");
        QuestionnaireSurveyActivity survey = next(QuestionnaireSurveyActivity.class);
        waitForText(survey, "1.您每天陪伴孩子的时间");
        ViewPager pager = (ViewPager) survey.findViewById(R.id.view_pager);

        // Next on an unanswered page is refused with a toast, and the pager stays on item 0.
        click(survey, R.id.tv_next_topic);
        assertEquals("请作答后再进入下一题", toast());
        choose(page(survey, 1), 0); // "少于1小时" skips the activities question
        onTo(survey, 2);
        // Back returns to item 0, the page actually visited, not to the skipped item 1; answering
        // option 1 instead then leads to item 1.
        click(survey, R.id.tv_up_topic);
        assertEquals(0, pager.getCurrentItem());
        choose(page(survey, 1), 1);
        onTo(survey, 1);

        choose(page(survey, 2), 0);
        choose(page(survey, 2), 2);
        onTo(survey, 2);

        View table = page(survey, 3);
        // One ticked cell of the table is not enough to move on; once cells in rows a, b and c are
        // ticked, the pager advances.
        tap(table, R.id.item_answer_a_1);
        click(survey, R.id.tv_next_topic);
        assertEquals("请作答后再进入下一题", toast());
        tap(table, R.id.item_answer_b_2);
        tap(table, R.id.item_answer_c_3);
        tap(table, R.id.item_answer_a_4);
        onTo(survey, 3);

        ((EditText) page(survey, 4).findViewById(R.id.edit_content)).setText("多组织亲子活动");
        onTo(survey, 4);
        click(survey, R.id.tv_up_topic);
        assertEquals(3, pager.getCurrentItem());
        onTo(survey, 4);

        View date = page(survey, 5);
        WheelDatePicker wheel = (WheelDatePicker) date.findViewById(R.id.wheel_date_picker);
        tap(date, R.id.tv_content);
        // A month in the next year lies in the future, so confirming it fills the field but next
        // is refused; September 2024 is then accepted and shown as "2024年9月".
        wheel.setYearAndMonth(Calendar.getInstance().get(Calendar.YEAR) + 1, 9);
        tap(date, R.id.tv_confirm);
        click(survey, R.id.tv_next_topic);
        assertEquals("请设置正确的时间", toast());
        tap(date, R.id.tv_content);
        wheel.setYearAndMonth(2024, 9);
        tap(date, R.id.tv_confirm);
        assertEquals("2024年9月", ((TextView) date.findViewById(R.id.tv_content)).getText().toString());
        onTo(survey, 5);

        // The last page labels its next button "完成"; its answer comes from a dialog list in which
        // row 1 is "玩沙".
        assertTrue(texts(survey).contains("完成"));
        tap(page(survey, 6), R.id.layout_select);
        ListView options = (ListView) dialog().findViewById(R.id.list);
        options.performItemClick(options.getChildAt(1), 1, 1);
        idleFor(0);
        assertTrue(texts(page(survey, 6)).contains("玩沙"));
        click(survey, R.id.tv_next_topic);
        waitFor(() -> { // the finish is sent twice, the second after 300 ms
            // Each pass moves the clock on by 100 ms, so the delayed second send can happen within
            // the wait.
            idleFor(100);
            return dialog().isShowing() && texts(dialog().getWindow().getDecorView()).contains("恭喜您，完成问卷调查!");
        });
        // Closing the reward dialog is what finishes the survey screen.
        tap(dialog().findViewById(R.id.submit));
        assertTrue(survey.isFinishing());
    }
}
