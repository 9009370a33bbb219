/*
 * Binds the dropdown question fragment's four TextViews and its selection row. bind finds each
 * view by id, casts it into the target's fields, and attaches a click listener to the selection
 * row that forwards to the fragment's onClick. unbind nulls the four view fields; it does not
 * remove the click listener. Every view looked up here is required, so a layout lacking any of
 * these ids fails during bind.
 */
package com.obritor.baobaoshu.mine.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obritor.baobaoshu.R;

public class QuestionnaireSurveySelectFragment$$ViewBinder<T extends QuestionnaireSurveySelectFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_topic, "field 'mTvTopic'");
        target.mTvTopic = finder.castView(view, R.id.tv_topic, "field 'mTvTopic'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
        target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
        view = finder.findRequiredView(source, R.id.tv_current_index, "field 'mTvCurrentIndex'");
        target.mTvCurrentIndex = finder.castView(view, R.id.tv_current_index, "field 'mTvCurrentIndex'");
        view = finder.findRequiredView(source, R.id.tv_total_index, "field 'mTvTotalIndex'");
        target.mTvTotalIndex = finder.castView(view, R.id.tv_total_index, "field 'mTvTotalIndex'");
        view = finder.findRequiredView(source, R.id.layout_select, "method 'onClick'");
        // DebouncingOnClickListener drops rapid repeated clicks, so one tap opens the option
        // dialog only once. The call goes to the target's package-private onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override public void unbind(T target) {
        target.mTvTopic = null;
        target.mTvContent = null;
        target.mTvCurrentIndex = null;
        target.mTvTotalIndex = null;
    }
}
