/*
 * Hosts the forum section: a title fragment at the top, and a two-tab pager whose first page lists
 * recommended posts and whose second holds the theme fragment. The segment tab bar and the pager
 * are kept in step both ways, so each one's selection moves the other. A sort label, shown only on
 * the first tab, opens a two-option list dialog. A changed choice is posted on EventBus as
 * "sort_hot" or "sort_time", which RecommendForumFragment answers by reloading its first page.
 */
package com.obritor.baobaoshu.forum.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.common.adapter.ViewPagerFragmentAdapter;
import com.obritor.baobaoshu.common.base.UIBindFragment;
import com.obritor.baobaoshu.common.utils.dialog.ListSelectDialogFragment;
import com.obritor.baobaoshu.common.widget.NoScrollViewPager;
import com.obritor.baobaoshu.home.fragment.HomeTitleFragment;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 论坛讨论流程
 */

public class ForumFragment extends UIBindFragment {
    @Bind(R.id.tab_layout)
    SegmentTabLayout tabLayout;
    @Bind(R.id.viewpager)
    NoScrollViewPager viewpager;
    @Bind(R.id.tv_sort)
    TextView tvSort;
    ViewPagerFragmentAdapter mVPAdapter;

    private List<Fragment> baseFragments;
    private String[] mTitles = {"推荐", "全部"};
    /**
     * Index of the chosen option in the sort dialog: 0 sorts by time and 1 by popularity. It
     * starts at 0, which matches the null sort the recommend list starts with.
     */
    int sort=0;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        turnToFragment(HomeTitleFragment.newInstance(), R.id.frame_title_layout);
        mVPAdapter = new ViewPagerFragmentAdapter(getChildFragmentManager());
        baseFragments = new ArrayList<>();
        baseFragments.add(RecommendForumFragment.newInstance());
        baseFragments.add(ForumThemeFragment.newInstance());
        // The order here sets the page order: index 0 is the recommend list and index 1 the theme
        // fragment, matching the two titles in mTitles.
        mVPAdapter.setFragments(baseFragments);
        initTabLayout();
    }

    private void initTabLayout() {
        viewpager.setAdapter(mVPAdapter);
        tabLayout.setTabData(mTitles);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewpager.setCurrentItem(position);

                // The sort label only affects the recommend list on page 0, so it is hidden on any
                // other tab.
                tvSort.setVisibility(position==0?View.VISIBLE:View.GONE);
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
                // Mirrors page changes back into the tab bar, so tabs and pages stay matched
                // whichever side changes first.
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewpager.setCurrentItem(0);
    }

    @OnClick(R.id.tv_sort)
    public void onClick() {
        ArrayList<String> data=new ArrayList<>();
        data.add("按时间排序");
        data.add("按热度排序");

        ListSelectDialogFragment.showListDialog(getChildFragmentManager(),data,sort, new ListSelectDialogFragment.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position, String item) {

                // Posts only when the choice changes. With sort 0, picking item 1 posts "sort_hot"
                // and sets sort to 1; picking item 1 again posts nothing. Any position other than
                // 1 posts "sort_time".
                if (sort!=position)
                EventBus.getDefault().post(position==1?"sort_hot":"sort_time");

                sort=position;
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_forum;
    }

    public static ForumFragment newInstance() {
        ForumFragment fragment = new ForumFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            tabLayout.notifyDataSetChanged();
        }
        super.onHiddenChanged(hidden);
    }
}
