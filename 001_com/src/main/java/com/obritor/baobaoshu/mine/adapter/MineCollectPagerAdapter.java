/*
 * Supplies the collection page fragments to a ViewPager; it adds nothing to
 * ViewPagerFragmentAdapter except taking the fragment list in its constructor.
 */
package com.obritor.baobaoshu.mine.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.obritor.baobaoshu.common.adapter.ViewPagerFragmentAdapter;

import java.util.List;

/**
 * 我的收藏：文章 / 帖子
 */
public class MineCollectPagerAdapter extends ViewPagerFragmentAdapter {

    public MineCollectPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        setFragments(fragments);
    }
}
