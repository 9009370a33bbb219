/*
 * Connects a QuestionnaireSurveyDateFragment to its inflated layout. bind looks up ten views by id
 * in the given source, casts each to its field type and stores it on the target, and wires three
 * of them to the fragment's single onClick handler. unbind later nulls the same ten fields. bind
 * must run after the layout exists, and the fields are usable only between bind and unbind.
 */
package com.obritor.baobaoshu.mine.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.common.widget.CustomWheelDatePicker;

public class QuestionnaireSurveyDateFragment$$ViewBinder<T extends QuestionnaireSurveyDateFragment>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails when the id is absent from source, putting the quoted
   * description in its message. A layout missing any of these ten views therefore stops binding at
   * that point instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_topic, "field 'mTvTopic'");
    target.mTvTopic = (TextView) finder.castView(view, R.id.tv_topic, "field 'mTvTopic'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent' and method 'onClick'");
    target.mTvContent = (TextView) finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    // The content label, cancel and confirm views share one handler, and onClick tells them apart
    // by view id. The debouncing wrapper drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The view is cast to CustomWheelDatePicker, so the layout must declare that class for this id
    // or the cast fails.
    view = finder.findRequiredView(source, R.id.wheel_date_picker, "field 'mWheelDatePicker'");
    target.mWheelDatePicker = (CustomWheelDatePicker) finder.castView(view, R.id.wheel_date_picker, "field 'mWheelDatePicker'");
    view = finder.findRequiredView(source, R.id.layout_date_picker, "field 'mLayoutDatePicker'");
    target.mLayoutDatePicker = (LinearLayout) finder.castView(view, R.id.layout_date_picker, "field 'mLayoutDatePicker'");
    view = finder.findRequiredView(source, R.id.tv_current_index, "field 'mTvCurrentIndex'");
    target.mTvCurrentIndex = (TextView) finder.castView(view, R.id.tv_current_index, "field 'mTvCurrentIndex'");
    view = finder.findRequiredView(source, R.id.tv_total_index, "field 'mTvTotalIndex'");
    target.mTvTotalIndex = (TextView) finder.castView(view, R.id.tv_total_index, "field 'mTvTotalIndex'");
    view = finder.findRequiredView(source, R.id.layout_bottom, "field 'mLayoutBottom'");
    target.mLayoutBottom = (LinearLayout) finder.castView(view, R.id.layout_bottom, "field 'mLayoutBottom'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onClick'");
    target.mTvCancel = (TextView) finder.castView(view, R.id.tv_cancel, "field 'mTvCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onClick'");
    target.mTvConfirm = (TextView) finder.castView(view, R.id.tv_confirm, "field 'mTvConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears only the field references; the click listeners stay on the views and go away with the
   * layout.
   */
  @Override public void unbind(T target) {
    target.mTvTopic = null;
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mWheelDatePicker = null;
    target.mLayoutDatePicker = null;
    target.mTvCurrentIndex = null;
    target.mTvTotalIndex = null;
    target.mLayoutBottom = null;
    target.mTvCancel = null;
    target.mTvConfirm = null;
  }
}
