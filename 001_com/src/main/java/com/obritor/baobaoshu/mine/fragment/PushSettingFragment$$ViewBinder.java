/*
 * Binds the push-setting fragment to its inflated layout. bind looks up each required view by
 * resource id, casts it to the type of the matching fragment field and stores it there. It then
 * gives four containers debounced click listeners that all forward to the fragment's one onClick
 * handler. unbind clears the same nineteen fields. The two methods work as a pair around one view
 * hierarchy, with bind running first.
 */
package com.obritor.baobaoshu.mine.fragment;

import android.view.View;

import com.obritor.baobaoshu.R;

/**
 * The generic bound lets bind write straight into the fragment's package-private view fields,
 * which is possible because the binder sits in the same package as the fragment.
 */
public class PushSettingFragment$$ViewBinder<T extends com.obritor.baobaoshu.mine.fragment.PushSettingFragment> implements butterknife.ButterKnife.ViewBinder<T> {
    /**
     * source is the root the finder searches. Each lookup passes a description such as "field
     * 'mTvPushTime'", so a missing id or a view of the wrong type fails with an exception naming
     * the field instead of leaving a null behind.
     */
    @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each pair of lines finds a view and then casts and
    // assigns it. An exception in either call stops binding at that field, and every field after
    // it stays unset.
    View view;
    view = finder.findRequiredView(source, R.id.tv_push_time, "field 'mTvPushTime'");
    target.mTvPushTime = finder.castView(view, R.id.tv_push_time, "field 'mTvPushTime'");
    view = finder.findRequiredView(source, R.id.tag_like_flow_layout, "field 'mTagLikeFlowLayout'");
    target.mTagLikeFlowLayout = finder.castView(view, R.id.tag_like_flow_layout, "field 'mTagLikeFlowLayout'");
    view = finder.findRequiredView(source, R.id.tag_study_flow_layout_one, "field 'mTagStudyFlowLayoutOne'");
    target.mTagStudyFlowLayoutOne = finder.castView(view, R.id.tag_study_flow_layout_one, "field 'mTagStudyFlowLayoutOne'");
    view = finder.findRequiredView(source, R.id.tag_study_flow_layout_two, "field 'mTagStudyFlowLayoutTwo'");
    target.mTagStudyFlowLayoutTwo = finder.castView(view, R.id.tag_study_flow_layout_two, "field 'mTagStudyFlowLayoutTwo'");
    view = finder.findRequiredView(source, R.id.layout_tag_two, "field 'mLayoutTagTwo'");
    target.mLayoutTagTwo = finder.castView(view, R.id.layout_tag_two, "field 'mLayoutTagTwo'");
    view = finder.findRequiredView(source, R.id.tag_study_flow_layout_three, "field 'mTagStudyFlowLayoutThree'");
    target.mTagStudyFlowLayoutThree = finder.castView(view, R.id.tag_study_flow_layout_three, "field 'mTagStudyFlowLayoutThree'");
    view = finder.findRequiredView(source, R.id.tag_study_flow_layout_four, "field 'mTagStudyFlowLayoutFour'");
    target.mTagStudyFlowLayoutFour = finder.castView(view, R.id.tag_study_flow_layout_four, "field 'mTagStudyFlowLayoutFour'");
    view = finder.findRequiredView(source, R.id.layout_tag_four, "field 'mLayoutTagFour'");
    target.mLayoutTagFour = finder.castView(view, R.id.layout_tag_four, "field 'mLayoutTagFour'");
    view = finder.findRequiredView(source, R.id.tv_more_default, "field 'mTvMoreDefault'");
    target.mTvMoreDefault = finder.castView(view, R.id.tv_more_default, "field 'mTvMoreDefault'");
    view = finder.findRequiredView(source, R.id.tv_little_default, "field 'mTvLittleDefault'");
    target.mTvLittleDefault = finder.castView(view, R.id.tv_little_default, "field 'mTvLittleDefault'");
    view = finder.findRequiredView(source, R.id.tag_study_flow_layout_five, "field 'mTagStudyFlowLayoutFive'");
    target.mTagStudyFlowLayoutFive = finder.castView(view, R.id.tag_study_flow_layout_five, "field 'mTagStudyFlowLayoutFive'");
    view = finder.findRequiredView(source, R.id.layout_tag_five, "field 'mLayoutTagFive'");
    target.mLayoutTagFive = finder.castView(view, R.id.layout_tag_five, "field 'mLayoutTagFive'");
    view = finder.findRequiredView(source, R.id.tag_study_flow_layout_six, "field 'mTagStudyFlowLayoutSix'");
    target.mTagStudyFlowLayoutSix = finder.castView(view, R.id.tag_study_flow_layout_six, "field 'mTagStudyFlowLayoutSix'");
    view = finder.findRequiredView(source, R.id.layout_tag_six, "field 'mLayoutTagSix'");
    target.mLayoutTagSix = finder.castView(view, R.id.layout_tag_six, "field 'mLayoutTagSix'");
    view = finder.findRequiredView(source, R.id.tag_study_flow_layout_seven, "field 'mTagStudyFlowLayoutSeven'");
    target.mTagStudyFlowLayoutSeven = finder.castView(view, R.id.tag_study_flow_layout_seven, "field 'mTagStudyFlowLayoutSeven'");
    view = finder.findRequiredView(source, R.id.layout_tag_seven, "field 'mLayoutTagSeven'");
    target.mLayoutTagSeven = finder.castView(view, R.id.layout_tag_seven, "field 'mLayoutTagSeven'");
    view = finder.findRequiredView(source, R.id.tag_study_flow_layout_eight, "field 'mTagStudyFlowLayoutEight'");
    target.mTagStudyFlowLayoutEight = finder.castView(view, R.id.tag_study_flow_layout_eight, "field 'mTagStudyFlowLayoutEight'");
    view = finder.findRequiredView(source, R.id.layout_tag_eight, "field 'mLayoutTagEight'");
    target.mLayoutTagEight = finder.castView(view, R.id.layout_tag_eight, "field 'mLayoutTagEight'");
    view = finder.findRequiredView(source, R.id.empty_push_setting_contaienr, "field 'mPushSettingEmpty'");
    target.mPushSettingEmpty = finder.castView(view, R.id.empty_push_setting_contaienr, "field 'mPushSettingEmpty'");
    // From here on the found views are not stored, only given listeners. All four containers call
    // the same target.onClick, which tells them apart by view id. Adding another clickable area
    // therefore needs both a listener here and a case in that switch.
    view = finder.findRequiredView(source, R.id.layout_learn_more, "method 'onClick'");
    ((View) view).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        // DebouncingOnClickListener passes the first tap to doClick and drops further taps until
        // the main thread has run again. A quick double tap on a container therefore reaches
        // target.onClick only once.
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_learn_little, "method 'onClick'");
    ((View) view).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_like, "method 'onClick'");
    ((View) view).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_time, "method 'onClick'");
    ((View) view).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls exactly the nineteen fields that bind assigned, in the same order. The four click
   * listeners set in bind are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.mTvPushTime = null;
    target.mTagLikeFlowLayout = null;
    target.mTagStudyFlowLayoutOne = null;
    target.mTagStudyFlowLayoutTwo = null;
    target.mLayoutTagTwo = null;
    target.mTagStudyFlowLayoutThree = null;
    target.mTagStudyFlowLayoutFour = null;
    target.mLayoutTagFour = null;
    target.mTvMoreDefault = null;
    target.mTvLittleDefault = null;
    target.mTagStudyFlowLayoutFive = null;
    target.mLayoutTagFive = null;
    target.mTagStudyFlowLayoutSix = null;
    target.mLayoutTagSix = null;
    target.mTagStudyFlowLayoutSeven = null;
    target.mLayoutTagSeven = null;
    target.mTagStudyFlowLayoutEight = null;
    target.mLayoutTagEight = null;
    target.mPushSettingEmpty = null;
  }
}
