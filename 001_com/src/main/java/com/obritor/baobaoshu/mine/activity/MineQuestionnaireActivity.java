/*
 * Shows the user's questionnaires on two pages, undone and done, each a fragment in a
 * NoScrollViewPager under a SegmentTabLayout. Tab and pager are kept in step both ways: a tab
 * selection moves the pager and a page selection moves the tab highlight. Both pass the index
 * through unchanged, so the titles and the fragment list must stay in the same order.
 */
package com.obritor.baobaoshu.mine.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.common.adapter.ViewPagerFragmentAdapter;
import com.obritor.baobaoshu.common.base.UIBindActivity;
import com.obritor.baobaoshu.common.widget.NoScrollViewPager;
import com.obritor.baobaoshu.mine.fragment.DoneQuestionnaireFragment;
import com.obritor.baobaoshu.mine.fragment.UndoneQuestionnaireFragment;
import com.sunrun.sunrunframwork.view.title.BaseTitleLayoutView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的问卷：待完成 / 已完成 两页。
 */
public class MineQuestionnaireActivity extends UIBindActivity {
    /**
     * Index 0 must stay the undone page and index 1 the done page, matching the order the
     * fragments are added below.
     */
    private final String[] titles = {"待完成", "已完成"};
    SegmentTabLayout mTabLayout;
    NoScrollViewPager mViewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_questionnaire;
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        ((BaseTitleLayoutView) findViewById(R.id.title_layout)).setTitleText("我的问卷");
        mTabLayout = (SegmentTabLayout) findViewById(R.id.tab_layout);
        mViewPager = (NoScrollViewPager) findViewById(R.id.view_pager);
        List<Fragment> fragments = new ArrayList<Fragment>();
        fragments.add(UndoneQuestionnaireFragment.newInstance());
        fragments.add(DoneQuestionnaireFragment.newInstance());
        ViewPagerFragmentAdapter adapter = new ViewPagerFragmentAdapter(getSupportFragmentManager());
        adapter.setFragments(fragments);
        // A limit equal to the page count, here 2, keeps both fragments alive once created, so
        // switching tabs does not tear down and rebuild the other list.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.setAdapter(adapter);
        mTabLayout.setTabData(titles);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
            }

            // Tapping the tab that is already selected does nothing.
            @Override
            public void onTabReselect(int position) {
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Opens on the first page, the undone list.
        mViewPager.setCurrentItem(0);
    }
}
