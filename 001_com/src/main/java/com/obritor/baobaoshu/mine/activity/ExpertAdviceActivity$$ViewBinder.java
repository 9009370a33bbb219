/*
 * Connects the expert advice screen's six view fields to their layout views and clears them again.
 * bind looks up each id in the source and casts it to the field's type, and unbind nulls the same
 * six fields so the target stops holding the views.
 */
package com.obritor.baobaoshu.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obritor.baobaoshu.R;
import com.sunrun.sunrunframwork.view.title.BaseTitleLayoutView;
import com.sunrun.sunrunframwork.weight.pulltorefresh.PullToRefreshListView;

public class ExpertAdviceActivity$$ViewBinder<T extends ExpertAdviceActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each required lookup fails with an exception naming the field if the id is missing from the
     * layout. The cast fails if the view has a different type, so the layout and the field types
     * must stay in step.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
        target.titleLayout = (BaseTitleLayoutView) finder.castView(view, R.id.title_layout, "field 'titleLayout'");
        view = finder.findRequiredView(source, R.id.plv_list, "field 'plvList'");
        target.plvList = (PullToRefreshListView) finder.castView(view, R.id.plv_list, "field 'plvList'");
        view = finder.findRequiredView(source, R.id.tv_theme_type, "field 'tvThemeType'");
        target.tvThemeType = (TextView) finder.castView(view, R.id.tv_theme_type, "field 'tvThemeType'");
        view = finder.findRequiredView(source, R.id.layout_theme_type, "field 'layoutThemeType'");
        target.layoutThemeType = (LinearLayout) finder.castView(view, R.id.layout_theme_type, "field 'layoutThemeType'");
        view = finder.findRequiredView(source, R.id.tv_sort, "field 'tvSort'");
        target.tvSort = (TextView) finder.castView(view, R.id.tv_sort, "field 'tvSort'");
        view = finder.findRequiredView(source, R.id.layout_sort, "field 'layoutSort'");
        target.layoutSort = (LinearLayout) finder.castView(view, R.id.layout_sort, "field 'layoutSort'");
    }

    /**
     * This must null every field that bind sets, so a field added to bind needs a matching line
     * here.
     */
    @Override
    public void unbind(T target) {
        target.titleLayout = null;
        target.plvList = null;
        target.tvThemeType = null;
        target.layoutThemeType = null;
        target.tvSort = null;
        target.layoutSort = null;
    }
}
