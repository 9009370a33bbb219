/*
 * Shows two lottery pages, the achievement-score lottery and the login lottery, in a pager that a
 * two-segment tab strip drives. onViewCreated reads the starting page from the intent, builds both
 * pages from the same fragment class with a true/false flag, and keeps the tab and the pager in
 * step in both directions. The right title button opens the lottery history. Leaving with the back
 * key posts a refresh event for the mine page.
 */
package com.obritor.baobaoshu.mine.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;

import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.common.base.UIBindActivity;
import com.obritor.baobaoshu.common.utils.StartIntent;
import com.obritor.baobaoshu.common.widget.NoScrollViewPager;
import com.obritor.baobaoshu.mine.adapter.LotteryPagerAdapter;
import com.obritor.baobaoshu.mine.fragment.AccomplishmentScoreLotteryFragment;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.sunrun.sunrunframwork.view.title.BaseTitleLayoutView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 我要抽奖
 */
public class MineWantToLotteryActivity extends UIBindActivity {
    @Bind(R.id.title_layout)
    BaseTitleLayoutView mTitleLayout;
    @Bind(R.id.tab_layout)
    SegmentTabLayout mTabLayout;
    @Bind(R.id.view_pager)
    NoScrollViewPager mViewPager;
    /**
     * The order must match the fragments list: index 0 is the newInstance(true) page and index 1
     * is the newInstance(false) page.
     */
    private String[] titles = {"成就值抽奖", "登录抽奖"};
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Starting page taken from the "index" extra, 0 when absent; it must be 0 or 1, or
     * fragments.get throws.
     */
    private int index;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_want_to_lottery;
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        index = getIntent().getIntExtra("index", 0);
        mTitleLayout.getTvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartIntent.startLotteryHistoryActivity(that);
            }
        });
        fragments.add(AccomplishmentScoreLotteryFragment.newInstance(true));
        fragments.add(AccomplishmentScoreLotteryFragment.newInstance(false));
        LotteryPagerAdapter mAdapter = new LotteryPagerAdapter(getSupportFragmentManager(), fragments);
        // The limit equals the page count, 2 here, so both fragments are kept alive while the user
        // switches between them.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setTabData(titles);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            {
                mTabLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        onTabSelect(index);
                    }
                });
            }

            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);

                // The cast assumes every page is this fragment class. Only position 0 gets
                // setIsLeft(true); every other position gets false.
                AccomplishmentScoreLotteryFragment f = (AccomplishmentScoreLotteryFragment) fragments.get(position);
                f.setIsLeft(position == 0);
            }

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
                // Keeps the tab highlight in step when the pager changes page, including the
                // change made by the setCurrentItem call below.
                mTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mViewPager.setCurrentItem(index);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The event is a plain string posted after super.onBackPressed. Only this back-key path
        // posts it.
        EventBus.getDefault().post("refresh_mine_page");
    }
}
