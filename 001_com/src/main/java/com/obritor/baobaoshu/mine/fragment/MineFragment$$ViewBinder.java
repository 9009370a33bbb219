/*
 * Binds the views of MineFragment's layout onto its fields and attaches its click handler. bind
 * looks up each view id in the source, casts it to the field's declared type and stores it on the
 * target, then adds a click listener to the twelve clickable views, each forwarding to the
 * fragment's single onClick. unbind clears the same 31 fields afterwards. Because bind writes the
 * target's fields directly, those fields must stay non-private and in this package.
 */
package com.obritor.baobaoshu.mine.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obritor.baobaoshu.R;

/**
 * The type parameter ties this binder to MineFragment or a subclass, so every target.field write
 * below type-checks against the fragment's own declarations.
 */
public class MineFragment$$ViewBinder<T extends com.obritor.baobaoshu.mine.fragment.MineFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws rather than returning null, so a layout that lacks any of these ids
    // fails here at bind time instead of with a NullPointerException later in the fragment.
    view = finder.findRequiredView(source, R.id.chart_view, "field 'mLineChartView'");
    target.mLineChartView = finder.castView(view, R.id.chart_view, "field 'mLineChartView'");
    // The description names both the field and the method because this one view serves both: it is
    // stored in mTvSetting and also receives a click listener.
    view = finder.findRequiredView(source, R.id.tv_setting, "field 'mTvSetting' and method 'onClick'");
    target.mTvSetting = finder.castView(view, R.id.tv_setting, "field 'mTvSetting'");
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still being handled, so a fast double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view itself, and the fragment's onClick tells the
        // buttons apart by the view's id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_user_photo, "field 'mIvUserPhoto'");
    target.mIvUserPhoto = finder.castView(view, R.id.iv_user_photo, "field 'mIvUserPhoto'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'mTvUserName'");
    target.mTvUserName = finder.castView(view, R.id.tv_user_name, "field 'mTvUserName'");
    view = finder.findRequiredView(source, R.id.tv_kindergarten, "field 'mTvKindergarten'");
    target.mTvKindergarten = finder.castView(view, R.id.tv_kindergarten, "field 'mTvKindergarten'");
    view = finder.findRequiredView(source, R.id.iv_edit, "field 'mIvEdit' and method 'onClick'");
    target.mIvEdit = finder.castView(view, R.id.iv_edit, "field 'mIvEdit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_achievement_values, "field 'mTvAchievementValues'");
    target.mTvAchievementValues = finder.castView(view, R.id.tv_achievement_values, "field 'mTvAchievementValues'");
    view = finder.findRequiredView(source, R.id.tv_study_num, "field 'mTvStudyNum'");
    target.mTvStudyNum = finder.castView(view, R.id.tv_study_num, "field 'mTvStudyNum'");
    view = finder.findRequiredView(source, R.id.layout_study, "field 'mLayoutStudy' and method 'onClick'");
    target.mLayoutStudy = finder.castView(view, R.id.layout_study, "field 'mLayoutStudy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_collect_num, "field 'mTvCollectNum'");
    target.mTvCollectNum = finder.castView(view, R.id.tv_collect_num, "field 'mTvCollectNum'");
    view = finder.findRequiredView(source, R.id.layout_collect, "field 'mLayoutCollect' and method 'onClick'");
    target.mLayoutCollect = finder.castView(view, R.id.layout_collect, "field 'mLayoutCollect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_questionnaire_num, "field 'mTvQuestionnaireNum'");
    target.mTvQuestionnaireNum = finder.castView(view, R.id.tv_questionnaire_num, "field 'mTvQuestionnaireNum'");
    view = finder.findRequiredView(source, R.id.layout_my_questionnaire, "field 'mLayoutMyQuestionnaire' and method 'onClick'");
    target.mLayoutMyQuestionnaire = finder.castView(view, R.id.layout_my_questionnaire, "field 'mLayoutMyQuestionnaire'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_expert_consultation, "field 'mLayoutExpertConsultation' and method 'onClick'");
    target.mLayoutExpertConsultation = finder.castView(view, R.id.layout_expert_consultation, "field 'mLayoutExpertConsultation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_lottery_num, "field 'mTvLotteryNum'");
    target.mTvLotteryNum = finder.castView(view, R.id.tv_lottery_num, "field 'mTvLotteryNum'");
    view = finder.findRequiredView(source, R.id.layout_lottery, "field 'mLayoutLottery' and method 'onClick'");
    target.mLayoutLottery = finder.castView(view, R.id.layout_lottery, "field 'mLayoutLottery'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_personalized_setting, "field 'mLayoutPersonalizedSetting' and method 'onClick'");
    target.mLayoutPersonalizedSetting = finder.castView(view, R.id.layout_personalized_setting, "field 'mLayoutPersonalizedSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_system_setting, "field 'mLayoutSystemSetting' and method 'onClick'");
    target.mLayoutSystemSetting = finder.castView(view, R.id.layout_system_setting, "field 'mLayoutSystemSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_more, "field 'mLayoutMore' and method 'onClick'");
    target.mLayoutMore = finder.castView(view, R.id.layout_more, "field 'mLayoutMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_accomplishment_score, "field 'mLayoutAccomplishmentScore' and method 'onClick'");
    target.mLayoutAccomplishmentScore = finder.castView(view, R.id.layout_accomplishment_score, "field 'mLayoutAccomplishmentScore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The divider lines and tip labels have fields only, with no click handling; the fragment
    // toggles their visibility per user type and per count.
    view = finder.findRequiredView(source, R.id.line_divide, "field 'lineDivide'");
    target.lineDivide = finder.castView(view, R.id.line_divide, "field 'lineDivide'");
    view = finder.findRequiredView(source, R.id.tv_consult, "field 'mTvConsult'");
    target.mTvConsult = finder.castView(view, R.id.tv_consult, "field 'mTvConsult'");
    view = finder.findRequiredView(source, R.id.line1_divide, "field 'mLine1Divide'");
    target.mLine1Divide = finder.castView(view, R.id.line1_divide, "field 'mLine1Divide'");
    view = finder.findRequiredView(source, R.id.line2_divide, "field 'mLine2Divide'");
    target.mLine2Divide = finder.castView(view, R.id.line2_divide, "field 'mLine2Divide'");
    view = finder.findRequiredView(source, R.id.line3_divide, "field 'mLine3Divide'");
    target.mLine3Divide = finder.castView(view, R.id.line3_divide, "field 'mLine3Divide'");
    view = finder.findRequiredView(source, R.id.line4_divide, "field 'mLine4Divide'");
    target.mLine4Divide = finder.castView(view, R.id.line4_divide, "field 'mLine4Divide'");
    view = finder.findRequiredView(source, R.id.tv_tips_1, "field 'tvTips1'");
    target.tvTips1 = finder.castView(view, R.id.tv_tips_1, "field 'tvTips1'");
    view = finder.findRequiredView(source, R.id.tv_tips_2, "field 'tvTips2'");
    target.tvTips2 = finder.castView(view, R.id.tv_tips_2, "field 'tvTips2'");
    view = finder.findRequiredView(source, R.id.tv_tips_3, "field 'tvTips3'");
    target.tvTips3 = finder.castView(view, R.id.tv_tips_3, "field 'tvTips3'");
    view = finder.findRequiredView(source, R.id.tv_tips_4, "field 'tvTips4'");
    target.tvTips4 = finder.castView(view, R.id.tv_tips_4, "field 'tvTips4'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    // layout_user_info has no field, only a click listener, so it is looked up just to attach the
    // handler and unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.layout_user_info, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the same 31 fields that bind assigned so the fragment no longer holds its destroyed view
   * tree. The click listeners are not removed here; they leave with the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.mLineChartView = null;
    target.mTvSetting = null;
    target.mIvUserPhoto = null;
    target.mTvUserName = null;
    target.mTvKindergarten = null;
    target.mIvEdit = null;
    target.mTvAchievementValues = null;
    target.mTvStudyNum = null;
    target.mLayoutStudy = null;
    target.mTvCollectNum = null;
    target.mLayoutCollect = null;
    target.mTvQuestionnaireNum = null;
    target.mLayoutMyQuestionnaire = null;
    target.mLayoutExpertConsultation = null;
    target.mTvLotteryNum = null;
    target.mLayoutLottery = null;
    target.mLayoutPersonalizedSetting = null;
    target.mLayoutSystemSetting = null;
    target.mLayoutMore = null;
    target.mLayoutAccomplishmentScore = null;
    target.lineDivide = null;
    target.mTvConsult = null;
    target.mLine1Divide = null;
    target.mLine2Divide = null;
    target.mLine3Divide = null;
    target.mLine4Divide = null;
    target.tvTips1 = null;
    target.tvTips2 = null;
    target.tvTips3 = null;
    target.tvTips4 = null;
    target.refreshLayout = null;
  }
}
