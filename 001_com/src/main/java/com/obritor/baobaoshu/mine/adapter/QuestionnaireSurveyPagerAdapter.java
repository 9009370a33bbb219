/*
 * Supplies the question page fragments to a ViewPager; apart from taking the fragment list in its
 * constructor, it relies entirely on ViewPagerFragmentAdapter.
 */
package com.obritor.baobaoshu.mine.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.obritor.baobaoshu.common.adapter.ViewPagerFragmentAdapter;

import java.util.List;

/**
 * 问卷：每题一页
 */
public class QuestionnaireSurveyPagerAdapter extends ViewPagerFragmentAdapter {

    public QuestionnaireSurveyPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        setFragments(fragments);
    }
}
