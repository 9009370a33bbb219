/*
 * Binds the title bar, segmented tab layout and pager of the collection activity by id into
 * target's fields, with no click handling; unbind nulls the same three fields.
 */
package com.obritor.baobaoshu.mine.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.common.widget.NoScrollViewPager;
import com.flyco.tablayout.SegmentTabLayout;
import com.sunrun.sunrunframwork.view.title.BaseTitleLayoutView;

public class MineCollectActivity$$ViewBinder<T extends MineCollectActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required, so a layout lacking any of these ids fails during binding with
        // the field name in the message.
        view = (View) finder.findRequiredView(source, R.id.title_layout, "field 'titleLayoutView'");
        target.titleLayoutView = (BaseTitleLayoutView) finder.castView(view, R.id.title_layout, "field 'titleLayoutView'");
        view = (View) finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
        target.mTabLayout = (SegmentTabLayout) finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
        view = (View) finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
        target.mViewPager = (NoScrollViewPager) finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    }

    @Override
    public void unbind(T target) {
        target.titleLayoutView = null;
        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
