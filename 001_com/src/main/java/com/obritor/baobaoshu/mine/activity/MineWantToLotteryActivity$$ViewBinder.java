/*
 * Connects the lottery screen's title bar, segmented tab strip and pager to its activity fields.
 * bind finds each view by resource id, casts it to the field's type and assigns it, and unbind
 * clears the same three fields.
 */
package com.obritor.baobaoshu.mine.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.common.widget.NoScrollViewPager;
import com.flyco.tablayout.SegmentTabLayout;
import com.sunrun.sunrunframwork.view.title.BaseTitleLayoutView;

public class MineWantToLotteryActivity$$ViewBinder<T extends com.obritor.baobaoshu.mine.activity.MineWantToLotteryActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the layout has no view with this id, and the quoted field name
        // goes into that error. A cast to the wrong field type likewise fails in castView.
        view = finder.findRequiredView(source, R.id.title_layout, "field 'mTitleLayout'");
        target.mTitleLayout = finder.castView(view, R.id.title_layout, "field 'mTitleLayout'");
        view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
        target.mTabLayout = finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
        view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    }

    /**
     * Nulling the fields lets the activity stop holding its views after teardown.
     */
    @Override public void unbind(T target) {
        target.mTitleLayout = null;
        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
