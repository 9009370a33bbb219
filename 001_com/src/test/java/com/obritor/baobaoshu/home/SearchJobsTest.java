/*
 * Robolectric tests that drive search the way a logged-in parent would. Shared helpers log in,
 * open search from the home title bar, submit a keyword and return the results screen. The tests
 * then read each results tab and tap its rows. Both tests depend on the seeded server data,
 * because their assertions name exact article and post titles.
 */
package com.obritor.baobaoshu.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.obritor.baobaoshu.AppTest;
import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.forum.activity.ForumDetailsActivity;
import com.obritor.baobaoshu.home.activity.SearchActivity;
import com.obritor.baobaoshu.home.activity.SearchResultActivity;
import com.obritor.baobaoshu.knowledge.activity.KnowledgeVideoDetailsActivity;
import com.obritor.baobaoshu.main.activity.MainActivity;
import com.sunrun.sunrunframwork.weight.pulltorefresh.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SearchJobsTest extends AppTest {

    /** Logs the seeded parent in and opens search from the home title bar. */
    private static SearchActivity search() {
        login("13800000001", "123456");
        MainActivity main = next(MainActivity.class);
        waitForText(main, "推荐学习  更多 >");
        click(main, R.id.tv_search);
        return next(SearchActivity.class);
    }

    /** Searches the keyword as typed and returns the results screen with its first tab loaded. */
    private static SearchResultActivity results(String keyword) {
        SearchActivity search = search();
        type(search, R.id.edit_search, keyword);
        click(search, R.id.btn_search);
        SearchResultActivity results = next(SearchResultActivity.class);
        // Returns once the first tab shows either its sort bar or the no-result message, so an
        // empty result does not leave the wait hanging.
        waitFor(() -> page(results, 0).findViewById(R.id.lay_sort).isShown()
                || texts(page(results, 0)).contains("抱歉,没有搜索到您想要的结果"));
        return results;
    }

    /** The result page of the tab (0 全部, 1 文章, 2 视频, 3 帖子). */
    private static View page(SearchResultActivity results, int tab) {
        // Tabs are found by the tag FragmentPagerAdapter gives its fragments ("android:switcher:"
        // + pager id + ":" + position), so a tab is reachable only after the pager has created its
        // fragment.
        return results.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + tab).getView();
    }

    private static void tapRow(View page, int row) {
        ListView list = ((PullToRefreshListView) page.findViewById(R.id.plv_search_result)).getRefreshableView();
        // ListView positions include header views: with one header, row 0 is position 1. The same
        // number is also used as the child index.
        int position = row + list.getHeaderViewsCount();
        list.performItemClick(list.getChildAt(position), position, position);
    }

    /** Hot terms come up; a tapped term or a typed keyword opens the results; an empty keyword is refused. */
    @Test
    public void searchByHotTermOrKeyword() {
        SearchActivity search = search();
        waitForText(search, "睡眠");
        // The first child of the hot-term grid is a cell wrapping the term view, so the term is
        // two levels down.
        View first = ((ViewGroup) ((ViewGroup) search.findViewById(R.id.list_hot_search)).getChildAt(0)).getChildAt(0);
        String term = texts(first).trim();
        first.performClick();
        SearchResultActivity byTerm = next(SearchResultActivity.class);
        assertTrue(texts(byTerm).contains("搜索结果\n" + term + "\n"));

        // A keyword of only spaces counts as empty: the toast shows and no activity is started.
        type(search, R.id.edit_search, "  ");
        click(search, R.id.btn_search);
        assertEquals("关键字不能为空", toast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        type(search, R.id.edit_search, "宝宝");
        click(search, R.id.btn_search);
        SearchResultActivity typed = next(SearchResultActivity.class);
        waitForText(typed, "宝宝晚上总是醒怎么办");
        // The grid is read from the search screen still underneath. The term just searched is
        // expected to appear among the hot terms only after tv_more_hot reloads them.
        View grid = search.findViewById(R.id.list_hot_search);
        assertFalse(texts(grid).contains("宝宝"));
        click(search, R.id.tv_more_hot);
        waitFor(() -> texts(grid).contains("宝宝"));
    }

    /** The tabs split the results by kind, the sort reorders them, a row opens its details, re-search works in place. */
    @Test
    @Config(qualifiers = "h1200dp")
    public void searchResultsPerTabAndSort() {
        SearchResultActivity results = results("宝宝");
        // (?s) lets .* match across the newlines that texts() puts between views. The default
        // order lists the sleep-habit article before the night-waking post.
        assertTrue(texts(page(results, 0)).matches("(?s)排序\n如何培养宝宝的睡眠习惯\n.*宝宝晚上总是醒怎么办\n.*"));
        waitFor(() -> texts(page(results, 1)).equals("抱歉,没有搜索到您想要的结果\n"));
        assertFalse(page(results, 1).findViewById(R.id.lay_sort).isShown());
        assertFalse(texts(page(results, 2)).contains("宝宝晚上总是醒怎么办"));
        assertTrue(texts(page(results, 2)).contains("如何培养宝宝的睡眠习惯"));
        assertFalse(texts(page(results, 3)).contains("如何培养宝宝的睡眠习惯"));
        assertTrue(texts(page(results, 3)).contains("宝宝晚上总是醒怎么办"));

        page(results, 0).findViewById(R.id.tv_sort).performClick();
        // Runs queued main-looper work so the sort dialog is showing before dialog() reads it.
        idleFor(0);
        ListView choices = (ListView) dialog().findViewById(R.id.list);
        assertEquals("按时间排序\n按热度排序\n", texts(choices));
        // Choice 0 (by time) swaps the order of the two results.
        choices.performItemClick(choices.getChildAt(0), 0, 0);
        waitFor(() -> texts(page(results, 0)).matches("(?s)排序\n.*宝宝晚上总是醒怎么办\n.*如何培养宝宝的睡眠习惯\n.*"));

        // Row 0 of the posts tab carries forum id "1" as a String extra. The video tab's id is an
        // int extra whose default of 0 would fail the check.
        tapRow(page(results, 3), 0);
        assertEquals("1", next(ForumDetailsActivity.class).getIntent().getStringExtra("FORUM_ID"));
        tapRow(page(results, 2), 0);
        assertEquals(1, next(KnowledgeVideoDetailsActivity.class).getIntent().getIntExtra("article_id", 0));

        // Re-search happens in the results screen itself: an empty keyword is refused there too,
        // and a new keyword reloads every tab in place.
        type(results, R.id.edit_search, "");
        click(results, R.id.btn_search);
        assertEquals("关键字不能为空", toast());
        type(results, R.id.edit_search, "入园");
        click(results, R.id.btn_search);
        waitFor(() -> texts(page(results, 1)).contains("入园前的准备") && texts(page(results, 3)).contains("分享入园第一周的经验"));
        assertFalse(texts(page(results, 0)).contains("宝宝"));
    }
}
