/*
 * Attaches the questionnaire screen's views to the activity by id: the pager, the previous and
 * next labels, the title bar and the bottom bar. Both labels send their clicks to the same
 * onClick, which tells them apart by view id. A missing id makes findRequiredView fail with the
 * given description, so the layout must keep all five. unbind nulls the same fields once the views
 * are released.
 */
package com.obritor.baobaoshu.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.common.widget.NoScrollViewPager;
import com.sunrun.sunrunframwork.view.title.BaseTitleLayoutView;

public class QuestionnaireSurveyActivity$$ViewBinder<T extends QuestionnaireSurveyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    // Debouncing listeners drop taps that arrive in quick succession, so one tap triggers one
    // answer submission or one step back.
    view = finder.findRequiredView(source, R.id.tv_up_topic, "field 'mTvUpTopic' and method 'onClick'");
    target.mTvUpTopic = finder.castView(view, R.id.tv_up_topic, "field 'mTvUpTopic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_next_topic, "field 'mTvNextTopic' and method 'onClick'");
    target.mTvNextTopic = finder.castView(view, R.id.tv_next_topic, "field 'mTvNextTopic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.title_layout, "field 'mTitleLayout'");
    target.mTitleLayout = finder.castView(view, R.id.title_layout, "field 'mTitleLayout'");
    // The bottom bar is kept here so the date-picker callbacks can hide and show it.
    view = finder.findRequiredView(source, R.id.layout_bottom, "field 'mBottomLayout'");
    target.mBottomLayout = finder.castView(view, R.id.layout_bottom, "field 'mBottomLayout'");
  }

  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.mTvUpTopic = null;
    target.mTvNextTopic = null;
    target.mTitleLayout = null;
    target.mBottomLayout = null;
  }
}
