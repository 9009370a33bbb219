/*
 * Binds the feedback screen's views into the activity's fields and releases them again. bind finds
 * each view by resource id in the source, casts it to the field's type and stores it on the
 * target. The submit button also gets a debouncing click listener that calls the target's
 * no-argument onClick. unbind nulls the same ten fields, so the activity stops holding the views.
 * bind must run before the activity touches any of these fields, and no field may be used after
 * unbind.
 */
package com.obritor.baobaoshu.mine.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.obritor.baobaoshu.R;

public class MoreFeedbackActivity$$ViewBinder<T extends com.obritor.baobaoshu.mine.activity.MoreFeedbackActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // a renamed or removed view shows up at bind time, not later as a null field.
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.score_attitude, "field 'scoreAttitude'");
    target.scoreAttitude = finder.castView(view, R.id.score_attitude, "field 'scoreAttitude'");
    view = finder.findRequiredView(source, R.id.tv_info1, "field 'tvInfo1'");
    target.tvInfo1 = finder.castView(view, R.id.tv_info1, "field 'tvInfo1'");
    view = finder.findRequiredView(source, R.id.score_quality, "field 'scoreQuality'");
    target.scoreQuality = finder.castView(view, R.id.score_quality, "field 'scoreQuality'");
    view = finder.findRequiredView(source, R.id.tv_info2, "field 'tvInfo2'");
    target.tvInfo2 = finder.castView(view, R.id.tv_info2, "field 'tvInfo2'");
    view = finder.findRequiredView(source, R.id.score_efficiency, "field 'scoreEfficiency'");
    target.scoreEfficiency = finder.castView(view, R.id.score_efficiency, "field 'scoreEfficiency'");
    view = finder.findRequiredView(source, R.id.tv_info3, "field 'tvInfo3'");
    target.tvInfo3 = finder.castView(view, R.id.tv_info3, "field 'tvInfo3'");
    view = finder.findRequiredView(source, R.id.edit_content, "field 'editContent'");
    target.editContent = finder.castView(view, R.id.edit_content, "field 'editContent'");
    view = finder.findRequiredView(source, R.id.tv_content_number, "field 'tvContentNumber'");
    target.tvContentNumber = finder.castView(view, R.id.tv_content_number, "field 'tvContentNumber'");
    // The description names both the field and the click method, so a missing submit view reports
    // both uses.
    view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
    // ButterKnife's debouncing listener drops rapid repeat taps, so one burst of taps starts only
    // one submit request.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          // The clicked view is not passed on, because the target's onClick takes no argument.
          target.onClick();
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is cleared here, so any view field added to bind needs a matching
    // line here.
    target.titleLayout = null;
    target.scoreAttitude = null;
    target.tvInfo1 = null;
    target.scoreQuality = null;
    target.tvInfo2 = null;
    target.scoreEfficiency = null;
    target.tvInfo3 = null;
    target.editContent = null;
    target.tvContentNumber = null;
    target.submit = null;
  }
}
