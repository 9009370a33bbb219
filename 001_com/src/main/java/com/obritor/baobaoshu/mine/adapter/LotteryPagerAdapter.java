/*
 * Feeds the lottery page fragments to a ViewPager; it adds nothing to ViewPagerFragmentAdapter
 * except taking the fragment list in its constructor.
 */
package com.obritor.baobaoshu.mine.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.obritor.baobaoshu.common.adapter.ViewPagerFragmentAdapter;

import java.util.List;

/**
 * 抽奖页：成就值抽奖 / 登录抽奖
 */
public class LotteryPagerAdapter extends ViewPagerFragmentAdapter {

    public LotteryPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        setFragments(fragments);
    }
}
