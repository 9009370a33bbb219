/*
 * Binds the multiple-choice fragment's views: the topic text, the option ListView and the two
 * counter TextViews. bind finds each view by id in the source and casts it to the field's type. A
 * missing view fails with the field name given here. unbind clears all four fields again.
 */
package com.obritor.baobaoshu.mine.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obritor.baobaoshu.R;

public class QuestionnaireSurveyMultipleChoiceFragment$$ViewBinder<T extends QuestionnaireSurveyMultipleChoiceFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_topic, "field 'mTvTopic'");
        target.mTvTopic = finder.castView(view, R.id.tv_topic, "field 'mTvTopic'");
        view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.list_view, "field 'mListView'");
        view = finder.findRequiredView(source, R.id.tv_current_index, "field 'mTvCurrentIndex'");
        target.mTvCurrentIndex = finder.castView(view, R.id.tv_current_index, "field 'mTvCurrentIndex'");
        view = finder.findRequiredView(source, R.id.tv_total_index, "field 'mTvTotalIndex'");
        target.mTvTotalIndex = finder.castView(view, R.id.tv_total_index, "field 'mTvTotalIndex'");
    }

    /**
     * After this runs, the fragment must not use its view fields until it is bound again.
     */
    @Override public void unbind(T target) {
        target.mTvTopic = null;
        target.mListView = null;
        target.mTvCurrentIndex = null;
        target.mTvTotalIndex = null;
    }
}
