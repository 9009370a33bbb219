/*
 * Shows one date-type questionnaire question and collects a year-and-month answer. newInstance
 * packs the question and its flags into arguments, which onViewCreated unpacks to fill the header
 * and preset the wheel picker. Tapping the answer label swaps the bottom bar for the picker and
 * tells the host activity; confirm copies the picked year and month into the label, and cancel
 * closes the picker unchanged. While the wheel scrolls, baby and parent questions are pushed back
 * inside an age window. submitAnswer sends the label text, and nofityUpdate advances the host to
 * the next topic on a successful reply.
 */
package com.obritor.baobaoshu.mine.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.widgets.WheelDatePicker;
import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.common.base.UIBindFragment;
import com.obritor.baobaoshu.common.quest.BaseQuestConfig;
import com.obritor.baobaoshu.common.quest.BaseQuestStart;
import com.obritor.baobaoshu.common.widget.CustomWheelDatePicker;
import com.obritor.baobaoshu.mine.activity.QuestionnaireSurveyActivity;
import com.obritor.baobaoshu.mine.mode.QuestionnaireSurveyDataInfo;
import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.http.utils.JsonDeal;
import com.sunrun.sunrunframwork.view.ToastFactory;

import java.util.Calendar;
import java.util.Date;

public class QuestionnaireSurveyDateFragment extends UIBindFragment {
    @Bind(R.id.tv_topic)
    TextView mTvTopic;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_content)
    TextView mTvContent;
    @Bind(R.id.wheel_date_picker)
    CustomWheelDatePicker mWheelDatePicker;
    @Bind(R.id.layout_date_picker)
    LinearLayout mLayoutDatePicker;
    @Bind(R.id.tv_current_index)
    TextView mTvCurrentIndex;
    @Bind(R.id.tv_total_index)
    TextView mTvTotalIndex;
    @Bind(R.id.layout_bottom)
    LinearLayout mLayoutBottom;
    @Bind(R.id.tv_cancel)
    TextView mTvCancel;
    @Bind(R.id.tv_confirm)
    TextView mTvConfirm;

    private QuestionnaireSurveyDataInfo.ListBean data;
    private String question_id;
    private int position;
    private int total;
    /**
     * Age-range flags. Baby answers must fall within the last 18 years, and parent answers must be
     * at least 18 years back. When both flags are true, only the baby branch runs in the scroll
     * check.
     */
    private boolean isBabyAgeType;
    private boolean isParentType;

    /**
     * Set from the host activity in onAttach and used unchecked by onClick, so the fragment must
     * be attached to an activity implementing the interface.
     */
    private onDatePickerShowListener onDatePickerShowListener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity != null) {
            // Throws ClassCastException if the host does not implement onDatePickerShowListener.
            onDatePickerShowListener = (onDatePickerShowListener) activity;
        }
    }

    /**
     * The values go into the arguments Bundle, which the framework keeps across fragment
     * recreation. data must be Parcelable for putParcelable.
     */
    public static QuestionnaireSurveyDateFragment newInstance(
            QuestionnaireSurveyDataInfo.ListBean data,
            String question_id,
            int position,
            int total,
            boolean isBabyAgeType,
            boolean isParentType
    ) {
        QuestionnaireSurveyDateFragment fragment = new QuestionnaireSurveyDateFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", data);
        bundle.putString("question_id", question_id);
        bundle.putInt("position", position);
        bundle.putInt("total", total);
        bundle.putBoolean("isBabyAgeType", isBabyAgeType);
        bundle.putBoolean("isParentType", isParentType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments is null if the fragment was created without newInstance, and data is null
        // if none was passed; either case fails a few lines below.
        data = getArguments().getParcelable("data");
        question_id = getArguments().getString("question_id");
        position = getArguments().getInt("position");
        total = getArguments().getInt("total");
        isBabyAgeType = getArguments().getBoolean("isBabyAgeType");
        isParentType = getArguments().getBoolean("isParentType");
        // Position is shown as given. For example, position 3 of 10 with title T gives "3.T" here,
        // and "3/" plus "10)" in the index labels.
        mTvTopic.setText(position + "." + data.getTitle());
        mTvCurrentIndex.setText(position + "/");
        mTvTotalIndex.setText(total + ")");
        // 判断问题类型
        if (isBabyAgeType) {
            // 宝宝年龄问题，默认选中18年前的日期
            Calendar c = Calendar.getInstance();
            // Calendar months are zero-based, hence the +1 for the picker. The preset is today's
            // month and day, 18 years back.
            c.add(Calendar.YEAR, -18);
            mWheelDatePicker.setYearAndMonth(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1);
            mWheelDatePicker.setSelectedDay(c.get(Calendar.DATE));
        }
        // Same preset as the baby branch; with both flags set, it simply runs twice.
        if (isParentType) {
            // 家长年龄问题，默认选中18年前的日期
            Calendar c = Calendar.getInstance();
            c.add(Calendar.YEAR, -18);
            mWheelDatePicker.setYearAndMonth(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1);
            mWheelDatePicker.setSelectedDay(c.get(Calendar.DATE));
        }
        mWheelDatePicker.setOnDateSelectedListener(new WheelDatePicker.OnDateSelectedListener() {
            @Override
            public void onDateSelected(WheelDatePicker picker, Date date) {
                // The day is forced to 1 (at midnight) and both bounds are pinned to day 1 at 01:00,
                // so the comparisons below depend on year and month only.
                date.setDate(1);
                // 1.滑轮滑动的时候，如果是判断家长年龄或宝宝年龄时，需要判断并弹出提示信息
                if (isBabyAgeType) {
                    // 判断是否超过当前日期
                    Calendar c = Calendar.getInstance();    // 获取当前时间
                    // 最新时间，判断是否超出
                    c.set(Calendar.DATE, 1);
                    // Both bounds are the first of a month at 01:00. currentTime is the present
                    // month, and after 18 years are subtracted, c is the same month 18 years back.
                    c.set(Calendar.HOUR_OF_DAY, 1);
                    long currentTime = c.getTimeInMillis(); // 当前时间
                    c.add(Calendar.YEAR, -18);    // 2.判断是否超过18岁
                    // Earlier than the 18-year bound means older than 18, so the picker is moved
                    // back to that bound's year and month, day 1.
                    if (date.getTime() < c.getTimeInMillis()) {
                        picker.setYearAndMonth(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1);
                        picker.setSelectedDay(c.get(Calendar.DATE));
                        ToastFactory.getToast(that, "儿童年龄应该是“18岁以下”");
                    } else if (date.getTime() > currentTime) {
                        c.setTimeInMillis(currentTime);
                        picker.setYearAndMonth(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1);
                        picker.setSelectedDay(c.get(Calendar.DATE));
                        ToastFactory.getToast(that, "请设置正确的时间");
                    }
                } else if (isParentType) {
                    // 判断是否超过当前日期
                    Calendar c = Calendar.getInstance();    // 获取当前时间
                    // 最新时间，判断是否超出
                    c.set(Calendar.DATE, 1);
                    c.set(Calendar.HOUR_OF_DAY, 1);
                    long currentTime = c.getTimeInMillis(); // 当前时间
                    c.add(Calendar.YEAR, -18);    // 2.判断是否属于拖动到18岁以下
                    // For a parent, a month later than the 18-year bound means younger than 18.
                    // Only the year and month are reset, and the day wheel is left as it was.
                    if (date.getTime() > c.getTimeInMillis()) {
                        picker.setYearAndMonth(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1);
                        ToastFactory.getToast(that, "成人的年龄至少18岁以上");
                    } else if (currentTime < date.getTime()) {
                        c.setTimeInMillis(currentTime);
                        picker.setYearAndMonth(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1);
                        ToastFactory.getToast(that, "请设置正确的时间");
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_questionnaire_survey_date;
    }

    /**
     * The bottom bar and the picker panel always swap visibility together, and each swap is
     * reported to the host through the listener.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_content, R.id.tv_confirm})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                mLayoutBottom.setVisibility(View.VISIBLE);
                mLayoutDatePicker.setVisibility(View.GONE);
                onDatePickerShowListener.onDatePickerHide();
                break;
            case R.id.tv_content:
                mLayoutBottom.setVisibility(View.GONE);
                mLayoutDatePicker.setVisibility(View.VISIBLE);
                onDatePickerShowListener.onDatePickerShow();
                break;
            // Confirm is the only path that writes the label, so submitAnswer sees empty text
            // until a date has been confirmed. The text joins year, 年, month and 月; for example,
            // month 5 ends in 5月.
            case R.id.tv_confirm:
                int y = mWheelDatePicker.getCurrentYear();
                int m = mWheelDatePicker.getCurrentMonth();
                mTvContent.setText(y + "年" + m + "月");
                mLayoutBottom.setVisibility(View.VISIBLE);
                mLayoutDatePicker.setVisibility(View.GONE);
                onDatePickerShowListener.onDatePickerHide();
                break;
        }
    }

    /**
     * Implemented by the host activity, which is told each time the picker panel opens or closes.
     */
    public interface onDatePickerShowListener {
        void onDatePickerShow();

        void onDatePickerHide();
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        // Only the submit reply is handled here; every request code still reaches the base class
        // afterwards.
        if (requestCode == BaseQuestConfig.CODE_SUBMIT_QUESTIONNAIRE) {
            if (bean.status > 0) {
                // next is read from the reply's JSON text, defaulting to an empty string when the
                // key is absent, and is handed to the host activity.
                String next = JsonDeal.createJsonObj(bean.toString()).optString("next", "");
                ((QuestionnaireSurveyActivity) getActivity()).nextTopic(next);
            } else {
                ToastFactory.getToast(that, bean.msg);
            }
        }
        super.nofityUpdate(requestCode, bean);
    }

    public void submitAnswer() {
        String content = mTvContent.getText().toString();
        if (!TextUtils.isEmpty(content)) {
            Calendar calendar = Calendar.getInstance();
            int theYear = calendar.get(Calendar.YEAR);
            // 判断年份是否有效
            if (mWheelDatePicker.getCurrentYear() <= theYear) {
                // Sends the question id, this item's id, the label text, the fixed string
                // "display" and the host's last-question flag.
                BaseQuestStart.submitQuestionnaireSurveyAnswer(
                        this,
                        question_id,
                        data.getId(),
                        content,
                        "display",
                        getParentActivity().isLast()
                );
            } else {
                ToastFactory.getToast(that, "请设置正确的时间");
            }
        } else {
            ToastFactory.getToast(that, "请作答后再进入下一题");
        }
    }

    /**
     * Throws ClassCastException if the fragment is hosted by any other activity; submitAnswer
     * relies on it for isLast.
     */
    public QuestionnaireSurveyActivity getParentActivity() {
        return (QuestionnaireSurveyActivity) getActivity();
    }
}
