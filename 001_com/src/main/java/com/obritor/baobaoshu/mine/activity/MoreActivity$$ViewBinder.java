/*
 * Connects the settings screen's title bar, version label, cache label and top container to their
 * activity fields. It also sends taps on five rows to the activity's single onClick. bind looks up
 * every view by resource id, and unbind clears only the four view fields.
 */
package com.obritor.baobaoshu.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obritor.baobaoshu.R;
import com.sunrun.sunrunframwork.view.title.BaseTitleLayoutView;

public class MoreActivity$$ViewBinder<T extends com.obritor.baobaoshu.mine.activity.MoreActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup fails if the layout lacks the id, naming the field or method in the error.
        view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
        target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
        view = finder.findRequiredView(source, R.id.tv_version_code, "field 'mTvVersionCode'");
        target.mTvVersionCode = finder.castView(view, R.id.tv_version_code, "field 'mTvVersionCode'");
        view = finder.findRequiredView(source, R.id.tv_cache, "field 'mTvCache'");
        target.mTvCache = finder.castView(view, R.id.tv_cache, "field 'mTvCache'");
        view = finder.findRequiredView(source, R.id.top_half_container, "field 'mTopHalfContainer'");
        target.mTopHalfContainer = finder.castView(view, R.id.top_half_container, "field 'mTopHalfContainer'");
        // The help, feedback, about, update and clean-cache rows all call target.onClick with the
        // tapped view, which switches on its id. DebouncingOnClickListener ignores taps that
        // arrive in quick succession, so a double tap does not start the same action twice.
        view = finder.findRequiredView(source, R.id.layout_help_center, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_feed_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_about, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_update, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_clean_cache, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * The click listeners set on the five rows are left in place; only the view fields are
     * released.
     */
    @Override public void unbind(T target) {
        target.titleLayout = null;
        target.mTvVersionCode = null;
        target.mTvCache = null;
        target.mTopHalfContainer = null;
    }
}
