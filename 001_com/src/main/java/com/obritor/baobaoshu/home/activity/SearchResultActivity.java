/*
 * Shows search results for a keyword in four tabs, each page being a SearchResultFragment for one
 * result type. onViewCreated reads the keyword from the intent, puts it in the search box, and
 * builds the fragments. initTabLayout then links the tab bar and pager both ways. A new search
 * does not open another screen. goToSearch passes the keyword to every existing fragment through
 * refreshKeywords, so it needs baseFragments built first.
 */
package com.obritor.baobaoshu.home.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.common.adapter.ViewPagerFragmentAdapter;
import com.obritor.baobaoshu.common.base.UIBindActivity;
import com.obritor.baobaoshu.common.widget.NoScrollViewPager;
import com.obritor.baobaoshu.home.fragment.SearchResultFragment;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.sunrun.sunrunframwork.uiutils.UIUtils;
import com.sunrun.sunrunframwork.utils.EmptyDeal;
import com.sunrun.sunrunframwork.view.title.BaseTitleLayoutView;

import java.util.ArrayList;
import java.util.List;

public class SearchResultActivity extends UIBindActivity {
    /**
     * Intent extra key under which the starting screen must put the keyword.
     */
    public static final String KEY_KEYWORDS="keysword";

    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.edit_search)
    EditText editSearch;
    @Bind(R.id.title_layout)
    BaseTitleLayoutView titleLayout;
    @Bind(R.id.tab_layout)
    SegmentTabLayout tabLayout;
    @Bind(R.id.viewpager)
    NoScrollViewPager viewpager;
    /**
     * Tab labels by page index. Each one must match the fragment at the same index in
     * baseFragments.
     */
    private String[] mTitles = {"全部", "文章", "视频", "帖子"};
    private List<SearchResultFragment> baseFragments;
    ViewPagerFragmentAdapter mVPAdapter;
    String keywords;

    public void goToSearch(String keyword) {
        if (EmptyDeal.empty(keyword)) {
            UIUtils.shortM("关键字不能为空");
            return;
        }
        // Relies on baseFragments from onViewCreated. Calling this first would throw a
        // NullPointerException.
        for (SearchResultFragment baseFragment : baseFragments) {
            baseFragment.refreshKeywords(keyword);
        }

    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        // Null if the extra is absent. Each fragment is then created with a null keyword.
        keywords=getIntent().getStringExtra(KEY_KEYWORDS);
        editSearch.setText(keywords);
        mVPAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager());
        baseFragments = new ArrayList<>();

        // Type arguments go in the order 0, 2, 1, 3, so tab index 1 gets type 2 and tab index 2
        // gets type 1. Reordering here changes which label shows which results.
        baseFragments.add(SearchResultFragment.newInstance(0, keywords));
        baseFragments.add(SearchResultFragment.newInstance(2, keywords));
        baseFragments.add(SearchResultFragment.newInstance(1, keywords));
        baseFragments.add(SearchResultFragment.newInstance(3, keywords));
        mVPAdapter.setFragments(baseFragments);
        // With four fragments the limit is 3, so every page stays alive while the others are
        // shown.
        viewpager.setOffscreenPageLimit(baseFragments.size() - 1);
        initTabLayout();
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Routes the keyboard's search key through the same click path as the search
                    // button.
                    btnSearch.callOnClick();
                }
                return true;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_result;
    }

    @OnClick({R.id.tv_cancel, R.id.btn_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.btn_search:
                goToSearch(editSearch.getText().toString());
                break;
        }
    }

    @Bind(R.id.btn_search)
    View btnSearch;

    private void initTabLayout() {
        // The pager needs its adapter before setCurrentItem below selects a page.
        viewpager.setAdapter(mVPAdapter);
        tabLayout.setTabData(mTitles);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // This and onPageSelected keep the tab bar and pager in step, whichever one the
                // user moves.
                viewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Opens on the first page, the "全部" tab.
        viewpager.setCurrentItem(0);
    }
}
