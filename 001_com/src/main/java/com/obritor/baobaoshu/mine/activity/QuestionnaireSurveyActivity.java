/*
 * Runs a questionnaire chosen by the question_id extra. The questions are fetched, and one page
 * per question is built in a non-swiping pager according to each answer_type. Next asks the
 * current page to submitAnswer; nextTopic then moves to the page index it receives or, given
 * "finish", completes the survey. Visited indices are pushed on answerQuestion so Previous
 * retraces the path actually taken, which may skip pages. The is_finish intent extra and the
 * completion dialog, built up front, tie the final steps together, and survey "62" gets special
 * date pages and returns to the main screen.
 */
package com.obritor.baobaoshu.mine.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.common.base.UIBindActivity;
import com.obritor.baobaoshu.common.quest.BaseQuestConfig;
import com.obritor.baobaoshu.common.quest.BaseQuestStart;
import com.obritor.baobaoshu.common.utils.AlertDialogUtil;
import com.obritor.baobaoshu.common.utils.StartIntent;
import com.obritor.baobaoshu.common.widget.NoScrollViewPager;
import com.obritor.baobaoshu.mine.adapter.QuestionnaireSurveyPagerAdapter;
import com.obritor.baobaoshu.mine.fragment.QuestionnaireSurveyDateFragment;
import com.obritor.baobaoshu.mine.fragment.QuestionnaireSurveyFormChoiceFragment;
import com.obritor.baobaoshu.mine.fragment.QuestionnaireSurveyGapFillingFragment;
import com.obritor.baobaoshu.mine.fragment.QuestionnaireSurveyMultipleChoiceFragment;
import com.obritor.baobaoshu.mine.fragment.QuestionnaireSurveySelectFragment;
import com.obritor.baobaoshu.mine.fragment.QuestionnaireSurveySingleChoiceFragment;
import com.obritor.baobaoshu.mine.mode.QuestionnaireSurveyDataInfo;
import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.http.cache.ACache;
import com.sunrun.sunrunframwork.uiutils.UIUtils;
import com.sunrun.sunrunframwork.utils.Utils;
import com.sunrun.sunrunframwork.view.title.BaseTitleLayoutView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * desc:问卷调查
 */

public class QuestionnaireSurveyActivity extends UIBindActivity implements QuestionnaireSurveyDateFragment.onDatePickerShowListener {

    @Bind(R.id.view_pager)
    NoScrollViewPager mViewPager;
    @Bind(R.id.tv_up_topic)
    TextView mTvUpTopic;
    @Bind(R.id.tv_next_topic)
    TextView mTvNextTopic;
    @Bind(R.id.title_layout)
    BaseTitleLayoutView mTitleLayout;
    @Bind(R.id.layout_bottom)
    LinearLayout mBottomLayout;

    /**
     * Built in the same order as list, so a page index also indexes list. This holds only while
     * every answer_type is one of the six codes below, because any other code adds no page.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<QuestionnaireSurveyDataInfo.ListBean> list;
    private String question_id;
    /**
     * Used as a stack: nextTopic pushes the page being left, and Previous pops it.
     */
    LinkedList<Integer> answerQuestion = new LinkedList<>();

    /**
     * answer_type values as they arrive with each question, compared as strings.
     */
    public static final String TYPE_SINGLE_CHOICE = "0";// 单选
    public static final String TYPE_MULTIPLE_CHOICE = "1";// 多选
    public static final String TYPE_DATE = "2";// 日期
    public static final String TYPE_GAP_FILLING = "3";//填空
    public static final String TYPE_TABLE_SELECT = "4";//表格
    public static final String TYPE_SELECT = "5";//下拉单选

    private Dialog dialog;

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        question_id = getIntent().getStringExtra("question_id");
        BaseQuestStart.startQuestionnaireSurvey(that, question_id);
        // The dialog is built here but shown only when the survey completes. Its button closes the
        // screen and posts "refresh_home" on EventBus.
        dialog = AlertDialogUtil.showQuestionnaireDialog(this, "恭喜您，完成问卷调查!\\n奖励成就值 +500", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Survey "62" goes on to the main screen before closing; every other survey just
                // closes.
                if (question_id.equals("62")) {
                    StartIntent.startMainActivity(that);
                    finish();
                } else
                    finish();
                EventBus.getDefault().post("refresh_home");
            }
        });
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        if (requestCode == BaseQuestConfig.CODE_START_QUESTIONNAIRE) {
            if (bean.status > 0) {
                QuestionnaireSurveyDataInfo questionnaireSurveyDataInfo = (QuestionnaireSurveyDataInfo) bean.Data();
                mTitleLayout.setTitleText(questionnaireSurveyDataInfo.getTitle());
                list = questionnaireSurveyDataInfo.getList();
                setUpViewPager();
            } else {
                // A failed fetch shows the reply and closes the screen, since there is nothing to
                // answer.
                UIUtils.shortM(bean);
                finish();
            }
        }
        super.nofityUpdate(requestCode, bean);
    }

    private void setUpViewPager() {
        // 遍历添加Fragment页面
        for (int i = 0; i < list.size(); i++) {
            String answer_type = list.get(i).getAnswer_type();
            switch (answer_type) {
                case TYPE_SINGLE_CHOICE://单选
                    // Each page gets its question, the survey id, its 1-based number and the
                    // total; for example, the third of ten questions gets 3 and 10.
                    fragments.add(QuestionnaireSurveySingleChoiceFragment.newInstance(list.get(i), question_id, i + 1, list.size()));
                    break;
                case TYPE_MULTIPLE_CHOICE://多选
                    fragments.add(QuestionnaireSurveyMultipleChoiceFragment.newInstance(list.get(i), question_id, i + 1, list.size()));
                    break;
                case TYPE_DATE://日期
                    boolean isBabyAgeType = false;
                    boolean isParentType = false;
                    // In survey "62" the last date question is flagged as baby age and the
                    // question at index 1 as parent. Both flags can apply to the same question
                    // only when the list has exactly two questions.
                    if ("62".equals(question_id) && i == (list.size() - 1)) {
                        isBabyAgeType = true;
                    }
                    if ("62".equals(question_id) && i == 1) {
                        isParentType = true;
                    }
                    fragments.add(QuestionnaireSurveyDateFragment.newInstance(list.get(i), question_id, i + 1, list.size(), isBabyAgeType, isParentType));
                    break;
                case TYPE_GAP_FILLING://填空
                    fragments.add(QuestionnaireSurveyGapFillingFragment.newInstance(list.get(i), question_id, i + 1, list.size()));
                    break;

                case TYPE_TABLE_SELECT://表格选择题
                    fragments.add(QuestionnaireSurveyFormChoiceFragment.newInstance(list.get(i), question_id, i + 1, list.size()));
                    break;
                case TYPE_SELECT://下拉单选
                    fragments.add(QuestionnaireSurveySelectFragment.newInstance(list.get(i), question_id, i + 1, list.size()));
                    break;
            }
        }

        QuestionnaireSurveyPagerAdapter mAdapter = new QuestionnaireSurveyPagerAdapter(getSupportFragmentManager(), fragments);
        // Keeping every page alive means each fragment keeps its input while the user moves back
        // and forth, and fragments.get(currentItem) always refers to a live page.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.setAdapter(mAdapter);


        // 设置ViewPager滑动监听
        ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The last page shows 完成 and hides Previous only if it is also the first page.
                // Page 0 hides Previous, and middle pages show both. With a single page, position
                // 0 matches the first branch, so Next reads 完成.
                boolean isONe = fragments.size() == 1;
                // 根据当前页切换上一题/下一题按钮
                if (position == fragments.size() - 1) {
                    mTvNextTopic.setVisibility(View.VISIBLE);
                    mTvUpTopic.setVisibility(isONe ? View.GONE : View.VISIBLE);
                    mTvUpTopic.setText("上一题");
                    mTvNextTopic.setText("完成");
                } else if (position == 0) {
                    mTvNextTopic.setVisibility(View.VISIBLE);
                    mTvUpTopic.setVisibility(View.GONE);
                    mTvNextTopic.setText("下一题");
                } else {
                    mTvNextTopic.setVisibility(View.VISIBLE);
                    mTvUpTopic.setVisibility(View.VISIBLE);
                    mTvUpTopic.setText("上一题");
                    mTvNextTopic.setText("下一题");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        // The pager does not report the page shown at start, so the first page's button state is
        // set by calling the listener directly.
        mViewPager.addOnPageChangeListener(listener);
        //执行初始化
        listener.onPageSelected(0);
    }


    @OnClick({R.id.tv_up_topic, R.id.tv_next_topic})
    void onClick(View view) {
        switch (view.getId()) {
            // Previous returns to the page that was left most recently, not simply the index
            // before the current one.
            case R.id.tv_up_topic:
                //上一题
                Integer preNo = answerQuestion.pop();
                if (preNo != null) {
                    mViewPager.setCurrentItem(preNo, true);
                }
                break;
            case R.id.tv_next_topic:
                //判断当前题目的类型
                int currentItem = mViewPager.getCurrentItem();
                // The page's answer_type picks the fragment class to cast to. This must mirror the
                // choice made in setUpViewPager, or the cast fails.
                String answer_type = list.get(currentItem).getAnswer_type();
                switch (answer_type) {
                    case TYPE_SINGLE_CHOICE://单选
                        ((QuestionnaireSurveySingleChoiceFragment) (fragments.get(currentItem))).submitAnswer();
                        break;
                    case TYPE_MULTIPLE_CHOICE://多选
                        ((QuestionnaireSurveyMultipleChoiceFragment) (fragments.get(currentItem))).submitAnswer();
                        break;
                    case TYPE_DATE://日期
                        ((QuestionnaireSurveyDateFragment) (fragments.get(currentItem))).submitAnswer();
                        break;
                    case TYPE_GAP_FILLING://填空
                        ((QuestionnaireSurveyGapFillingFragment) (fragments.get(currentItem))).submitAnswer();
                        break;

                    case TYPE_TABLE_SELECT://表格选择题
                        ((QuestionnaireSurveyFormChoiceFragment) (fragments.get(currentItem))).submitAnswer();
                        break;
                    case TYPE_SELECT://下拉单选
                        ((QuestionnaireSurveySelectFragment) (fragments.get(currentItem))).submitAnswer();
                        break;
                }
                break;
        }
    }

    /**
     * Three outcomes are checked in order. In a normal step, next is a page index and isLast is
     * not "1": the current index is pushed so Previous can return, then the pager moves. On the
     * first "finish", is_finish is set to "1" and Next is clicked again 300 ms later, which
     * resubmits the current page. Anything else completes the survey; for example, on the last
     * page any value makes isLast "1" and falls through to the completion branch.
     */
    public void nextTopic(String next) {
        //下一题
        if (!"finish".equals(next) && !"1".equals(isLast())) {
            // Utils.valueOf is given the current index plus 1 as its fallback. A result of -1
            // leaves the page unchanged.
            int nextNo = (int) Utils.valueOf(next, mViewPager.getCurrentItem() + 1);
            if (nextNo != -1) {
                answerQuestion.push(mViewPager.getCurrentItem());
                mViewPager.setCurrentItem(nextNo, true);
            }
        } else if ("finish".equals(next) && !"1".equals(getIsFinish())) {
            setIsFinish("finish");
            // The delayed click runs submitAnswer again. Since is_finish is now "1", the next call
            // here takes the completion branch.
            mTvNextTopic.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mTvNextTopic.performClick();
                }
            }, 300);
        } else {
            //点击完成
            ACache.get(that).put("login_successful", "1");
            // login_successful is stored as "1" in ACache just before the completion dialog is
            // shown.
            dialog.show();
        }
    }

    /**
     * Returns "1" on the last page. Elsewhere it returns the is_finish extra, which is null until
     * setIsFinish runs and "1" after.
     */
    public String isLast() {
        return mViewPager.getCurrentItem() == fragments.size() - 1 ? "1" : getIsFinish();
    }

    public String getIsFinish() {
        return getIntent().getStringExtra("is_finish");
    }

    /**
     * Only the value "finish" changes anything. The extra is written as "1", the value getIsFinish
     * and isLast compare against.
     */
    public void setIsFinish(String next) {
        if ("finish".equals(next))
            getIntent().putExtra("is_finish", "1");
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_questionnaire_survey;
    }


    /**
     * A date page hides the bottom buttons while its picker is open and shows them again when the
     * picker closes.
     */
    @Override
    public void onDatePickerShow() {
        mBottomLayout.setVisibility(View.GONE);
    }

    @Override
    public void onDatePickerHide() {
        mBottomLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Dismisses the completion dialog whenever the screen pauses.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
