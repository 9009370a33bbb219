/*
 * Connects the score activity to its layout: bind looks up each required view by id in source and
 * casts it into the matching field of target. For the back icon, title and share views it also
 * installs a listener that forwards clicks to target.onClick, and unbind clears the fields again.
 */
package com.obritor.baobaoshu.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obritor.baobaoshu.R;
import com.sunrun.sunrunframwork.weight.pulltorefresh.PullToRefreshListView;

public class MineAccomplishmentScoreActivity$$ViewBinder<T extends MineAccomplishmentScoreActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the description string when the id is absent, so each of
        // these four ids must exist in the layout.
        view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'mIvBack'");
        // The debouncing listener drops a click that arrives while an earlier one is still being
        // handled, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle' and method 'onClick'");
        target.mTvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_share, "field 'mTvShare' and method 'onClick'");
        target.mTvShare = (TextView) finder.castView(view, R.id.tv_share, "field 'mTvShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.refresh_list, "field 'mRefreshList'");
        target.mRefreshList = (PullToRefreshListView) finder.castView(view, R.id.refresh_list, "field 'mRefreshList'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are nulled; the click listeners set on the views stay attached.
        target.mIvBack = null;
        target.mTvTitle = null;
        target.mTvShare = null;
        target.mRefreshList = null;
    }
}
