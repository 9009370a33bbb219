/*
 * Serves one page per fragment, from a list that setFragments swaps in as a whole.
 */
package com.obritor.baobaoshu.common.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter over a list of fragments, one page each.
 */
public class ViewPagerFragmentAdapter extends FragmentPagerAdapter {
    /**
     * Starts empty, so getCount is 0 before setFragments; the list passed in is kept by reference,
     * not copied.
     */
    private List<? extends Fragment> fragments = new ArrayList<Fragment>();

    public ViewPagerFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setFragments(List<? extends Fragment> fragments) {
        this.fragments = fragments;
        // Makes the pager re-read getCount and its pages.
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
