/*
 * Copies view references from an inflated layout into the fields of a questionnaire table-choice
 * fragment, and clears them again. bind looks up each of the 27 views by resource id and casts it
 * into the matching field. unbind sets all 27 fields back to null. The fragment's onViewCreated
 * reads these fields and attaches listeners to them, so bind must have run first. unbind should
 * follow view teardown so the fragment stops holding views from a destroyed layout.
 */
package com.obritor.baobaoshu.mine.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obritor.baobaoshu.R;

/**
 * Generic over T so the same binder also serves subclasses of the fragment. The fields are
 * assigned directly as target.field, so they must stay non-private in the fragment and in the same
 * package.
 */
public class QuestionnaireSurveyFormChoiceFragment$$ViewBinder<T extends QuestionnaireSurveyFormChoiceFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each found view is only needed until the cast
    // that follows it.
    View view;
    // findRequiredView throws instead of returning null when the id is absent from source. The
    // quoted field name only feeds that error message, so a layout missing any of these ids stops
    // binding at that point, and later fields stay unset.
    view = finder.findRequiredView(source, R.id.tv_topic, "field 'mTvTopic'");
    // castView converts the found view to the field's declared type, TextView here, and reports
    // the same field name if the view is of another type.
    target.mTvTopic = finder.castView(view, R.id.tv_topic, "field 'mTvTopic'");
    view = finder.findRequiredView(source, R.id.tv_current_index, "field 'mTvCurrentIndex'");
    target.mTvCurrentIndex = finder.castView(view, R.id.tv_current_index, "field 'mTvCurrentIndex'");
    view = finder.findRequiredView(source, R.id.tv_total_index, "field 'mTvTotalIndex'");
    target.mTvTotalIndex = finder.castView(view, R.id.tv_total_index, "field 'mTvTotalIndex'");
    // The four column-header labels come next, one per answer letter A to D.
    view = finder.findRequiredView(source, R.id.tv_options_a, "field 'tvOptionsA'");
    target.tvOptionsA = finder.castView(view, R.id.tv_options_a, "field 'tvOptionsA'");
    view = finder.findRequiredView(source, R.id.tv_options_b, "field 'tvOptionsB'");
    target.tvOptionsB = finder.castView(view, R.id.tv_options_b, "field 'tvOptionsB'");
    view = finder.findRequiredView(source, R.id.tv_options_c, "field 'tvOptionsC'");
    target.tvOptionsC = finder.castView(view, R.id.tv_options_c, "field 'tvOptionsC'");
    view = finder.findRequiredView(source, R.id.tv_options_d, "field 'tvOptionsD'");
    target.tvOptionsD = finder.castView(view, R.id.tv_options_d, "field 'tvOptionsD'");
    // Four rows follow the same pattern: a row label itemTopicN, then four answer cells
    // itemAnswerA..D with suffix N. Row N corresponds to index N-1 of the fragment's answers list.
    view = finder.findRequiredView(source, R.id.item_topic_1, "field 'itemTopic1'");
    target.itemTopic1 = finder.castView(view, R.id.item_topic_1, "field 'itemTopic1'");
    view = finder.findRequiredView(source, R.id.item_answer_a_1, "field 'itemAnswerA1'");
    target.itemAnswerA1 = finder.castView(view, R.id.item_answer_a_1, "field 'itemAnswerA1'");
    view = finder.findRequiredView(source, R.id.item_answer_b_1, "field 'itemAnswerB1'");
    target.itemAnswerB1 = finder.castView(view, R.id.item_answer_b_1, "field 'itemAnswerB1'");
    view = finder.findRequiredView(source, R.id.item_answer_c_1, "field 'itemAnswerC1'");
    target.itemAnswerC1 = finder.castView(view, R.id.item_answer_c_1, "field 'itemAnswerC1'");
    view = finder.findRequiredView(source, R.id.item_answer_d_1, "field 'itemAnswerD1'");
    target.itemAnswerD1 = finder.castView(view, R.id.item_answer_d_1, "field 'itemAnswerD1'");
    view = finder.findRequiredView(source, R.id.item_topic_2, "field 'itemTopic2'");
    target.itemTopic2 = finder.castView(view, R.id.item_topic_2, "field 'itemTopic2'");
    view = finder.findRequiredView(source, R.id.item_answer_a_2, "field 'itemAnswerA2'");
    target.itemAnswerA2 = finder.castView(view, R.id.item_answer_a_2, "field 'itemAnswerA2'");
    view = finder.findRequiredView(source, R.id.item_answer_b_2, "field 'itemAnswerB2'");
    target.itemAnswerB2 = finder.castView(view, R.id.item_answer_b_2, "field 'itemAnswerB2'");
    view = finder.findRequiredView(source, R.id.item_answer_c_2, "field 'itemAnswerC2'");
    target.itemAnswerC2 = finder.castView(view, R.id.item_answer_c_2, "field 'itemAnswerC2'");
    view = finder.findRequiredView(source, R.id.item_answer_d_2, "field 'itemAnswerD2'");
    target.itemAnswerD2 = finder.castView(view, R.id.item_answer_d_2, "field 'itemAnswerD2'");
    view = finder.findRequiredView(source, R.id.item_topic_3, "field 'itemTopic3'");
    target.itemTopic3 = finder.castView(view, R.id.item_topic_3, "field 'itemTopic3'");
    view = finder.findRequiredView(source, R.id.item_answer_a_3, "field 'itemAnswerA3'");
    target.itemAnswerA3 = finder.castView(view, R.id.item_answer_a_3, "field 'itemAnswerA3'");
    view = finder.findRequiredView(source, R.id.item_answer_b_3, "field 'itemAnswerB3'");
    target.itemAnswerB3 = finder.castView(view, R.id.item_answer_b_3, "field 'itemAnswerB3'");
    view = finder.findRequiredView(source, R.id.item_answer_c_3, "field 'itemAnswerC3'");
    target.itemAnswerC3 = finder.castView(view, R.id.item_answer_c_3, "field 'itemAnswerC3'");
    view = finder.findRequiredView(source, R.id.item_answer_d_3, "field 'itemAnswerD3'");
    target.itemAnswerD3 = finder.castView(view, R.id.item_answer_d_3, "field 'itemAnswerD3'");
    // The fourth and last row closes the grid; adding a row means adding ids to the layout, fields
    // to the fragment, and lines in both bind and unbind.
    view = finder.findRequiredView(source, R.id.item_topic_4, "field 'itemTopic4'");
    target.itemTopic4 = finder.castView(view, R.id.item_topic_4, "field 'itemTopic4'");
    view = finder.findRequiredView(source, R.id.item_answer_a_4, "field 'itemAnswerA4'");
    target.itemAnswerA4 = finder.castView(view, R.id.item_answer_a_4, "field 'itemAnswerA4'");
    view = finder.findRequiredView(source, R.id.item_answer_b_4, "field 'itemAnswerB4'");
    target.itemAnswerB4 = finder.castView(view, R.id.item_answer_b_4, "field 'itemAnswerB4'");
    view = finder.findRequiredView(source, R.id.item_answer_c_4, "field 'itemAnswerC4'");
    target.itemAnswerC4 = finder.castView(view, R.id.item_answer_c_4, "field 'itemAnswerC4'");
    view = finder.findRequiredView(source, R.id.item_answer_d_4, "field 'itemAnswerD4'");
    target.itemAnswerD4 = finder.castView(view, R.id.item_answer_d_4, "field 'itemAnswerD4'");
  }

  @Override
  public void unbind(T target) {
    target.mTvTopic = null;
    target.mTvCurrentIndex = null;
    target.mTvTotalIndex = null;
    target.tvOptionsA = null;
    target.tvOptionsB = null;
    target.tvOptionsC = null;
    target.tvOptionsD = null;
    target.itemTopic1 = null;
    target.itemAnswerA1 = null;
    target.itemAnswerB1 = null;
    target.itemAnswerC1 = null;
    target.itemAnswerD1 = null;
    target.itemTopic2 = null;
    target.itemAnswerA2 = null;
    target.itemAnswerB2 = null;
    target.itemAnswerC2 = null;
    target.itemAnswerD2 = null;
    target.itemTopic3 = null;
    target.itemAnswerA3 = null;
    target.itemAnswerB3 = null;
    target.itemAnswerC3 = null;
    target.itemAnswerD3 = null;
    target.itemTopic4 = null;
    target.itemAnswerA4 = null;
    target.itemAnswerB4 = null;
    target.itemAnswerC4 = null;
    target.itemAnswerD4 = null;
  }
}
