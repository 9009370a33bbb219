/*
 * Shows collected articles and posts in two fragment pages under a segmented tab bar, for the
 * current user or, when a member_id extra is passed, for another member. onViewCreated picks the
 * request from that extra, builds the pager and links tab and pager both ways. nofityUpdate later
 * fills the tab titles with counts from the article-collection response, and leaving the screen
 * posts a refresh event.
 */
package com.obritor.baobaoshu.mine.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.common.base.UIBindActivity;
import com.obritor.baobaoshu.common.quest.BaseQuestConfig;
import com.obritor.baobaoshu.common.quest.BaseQuestStart;
import com.obritor.baobaoshu.common.widget.NoScrollViewPager;
import com.obritor.baobaoshu.mine.adapter.MineCollectPagerAdapter;
import com.obritor.baobaoshu.mine.fragment.MineCollectArticleFragment;
import com.obritor.baobaoshu.mine.fragment.MineCollectPostFragment;
import com.obritor.baobaoshu.mine.mode.MineCollectArticleInfo;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.view.title.BaseTitleLayoutView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MineCollectActivity extends UIBindActivity {
    @Bind(R.id.title_layout)
    BaseTitleLayoutView titleLayoutView;
    @Bind(R.id.tab_layout)
    SegmentTabLayout mTabLayout;
    @Bind(R.id.view_pager)
    NoScrollViewPager mViewPager;
    private List<Fragment> fragments = new ArrayList<Fragment>();

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        // A member_id extra selects the other member's collection and, below, a title built from
        // the username extra; without it the user's own collection, page 1, is requested and the
        // layout's title stays.
        if (getIntent().getStringExtra("member_id") != null) {
            BaseQuestStart.getOtherCollectArticle(that, getIntent().getStringExtra("member_id"), 1);
        } else {
            BaseQuestStart.getMineCollectArticle(that,1);
        }
        if(getIntent().getStringExtra("member_id") != null){
            titleLayoutView.setTitleText(getIntent().getStringExtra("username") + "的收藏");
        }
        fragments.add(MineCollectArticleFragment.newInstance());
        fragments.add(MineCollectPostFragment.newInstance());
        MineCollectPagerAdapter mAdapter = new MineCollectPagerAdapter(getSupportFragmentManager(), fragments);
        // With the limit equal to the page count (2), both fragments stay alive while switching.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Tab selection moves the pager and page selection moves the tab, keeping the two in step
        // however the page changes.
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
        mViewPager.setCurrentItem(0);
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        if(requestCode == BaseQuestConfig.CODE_COLLECT_ARTICLE) {
            if(bean.status > 0) {
                MineCollectArticleInfo mineCollectArticleInfo = (MineCollectArticleInfo) bean.Data();
                String article_counts = mineCollectArticleInfo.getArticle_counts();
                String forum_counts = mineCollectArticleInfo.getForum_counts();
                // Title order matches the fragment order added above; counts arrive as strings, so
                // "3" and "5" give 文章(3) and 帖子(5). On a failed response the tabs keep whatever
                // data they had.
                String[] titles = {"文章(" + article_counts + ")", "帖子(" + forum_counts + ")"};
                mTabLayout.setTabData(titles);
            }
        }
        super.nofityUpdate(requestCode, bean);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_collect;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Posted after super, so the string event reaches any subscribers listening for it as this
        // screen finishes.
        EventBus.getDefault().post("refresh_mine_page");
    }
}
