/*
 * Shows one dropdown-style question. Tapping the selection row opens a list dialog of the
 * question's options, and the picked text is shown in mTvContent. newInstance and onViewCreated
 * pass the question, questionnaire id, position and total through the arguments bundle, as the
 * other question fragments do. submitAnswer sends whatever text mTvContent holds. nofityUpdate
 * turns a successful submit response into a move to the next topic on the host
 * QuestionnaireSurveyActivity.
 */
package com.obritor.baobaoshu.mine.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.common.base.UIBindFragment;
import com.obritor.baobaoshu.common.quest.BaseQuestConfig;
import com.obritor.baobaoshu.common.quest.BaseQuestStart;
import com.obritor.baobaoshu.common.utils.dialog.ListSelectDialogFragment;
import com.obritor.baobaoshu.mine.activity.QuestionnaireSurveyActivity;
import com.obritor.baobaoshu.mine.mode.QuestionnaireSurveyDataInfo;
import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.http.utils.JsonDeal;
import com.sunrun.sunrunframwork.view.ToastFactory;

import java.util.ArrayList;

/**
 * 问卷调查-下拉选择
 */

public class QuestionnaireSurveySelectFragment extends UIBindFragment {

    @Bind(R.id.tv_topic)
    TextView mTvTopic;
    @Bind(R.id.tv_content)
    TextView mTvContent;
    @Bind(R.id.tv_current_index)
    TextView mTvCurrentIndex;
    @Bind(R.id.tv_total_index)
    TextView mTvTotalIndex;

    private int position;
    private QuestionnaireSurveyDataInfo.ListBean data;
    private String question_id;
    private int total;
    /**
     * Position of the last option picked in the dialog. It is 0 before any pick and is passed to
     * showListDialog as the current selection.
     */
    private int selectedIndex;

    public static QuestionnaireSurveySelectFragment newInstance(QuestionnaireSurveyDataInfo.ListBean data, String question_id, int position, int total) {
        QuestionnaireSurveySelectFragment fragment = new QuestionnaireSurveySelectFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", data);
        bundle.putString("question_id", question_id);
        bundle.putInt("position", position);
        bundle.putInt("total", total);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_questionnaire_survey_select;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        data = getArguments().getParcelable("data");
        question_id = getArguments().getString("question_id");
        position = getArguments().getInt("position");
        total = getArguments().getInt("total");

        mTvTopic.setText(position + "." + data.getTitle());
        mTvCurrentIndex.setText(position + "/");
        mTvTotalIndex.setText(total + ")");

        // Only a hint is set, so the text stays empty until an option is picked. submitAnswer
        // relies on that empty text to detect an unanswered question.
        mTvContent.setHint(data.getQuestion_remark());
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {
            case BaseQuestConfig.CODE_SUBMIT_QUESTIONNAIRE:
                // A positive status is success. The "next" value from the response (empty string
                // if absent) goes to the host activity; otherwise the server message is toasted.
                if (bean.status > 0) {
                    String next = JsonDeal.createJsonObj(bean.toString()).optString("next", "");
                    getParentActivity().nextTopic(next);
                } else {
                    ToastFactory.getToast(that, bean.msg);
                }
                break;
        }
        super.nofityUpdate(requestCode, bean);

    }

    public void submitAnswer() {
        // The answer is the displayed option text, not selectedIndex. Like the gap-filling
        // fragment, this one sends "display" as the extra argument.
        String answer = mTvContent.getText().toString();
        if (!TextUtils.isEmpty(answer)) {
            BaseQuestStart.submitQuestionnaireSurveyAnswer(this, question_id, data.getId(), answer, "display", getParentActivity().isLast());
        } else {
            ToastFactory.getToast(that, "请作答后再进入下一题");
        }
    }

    public QuestionnaireSurveyActivity getParentActivity() {
        return ((QuestionnaireSurveyActivity) getActivity());
    }

    @OnClick(R.id.layout_select)
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_select:
                // This cast assumes getAnswer_json returns an ArrayList; any other List type
                // causes a ClassCastException here.
                final ArrayList<String> answer_json = (ArrayList<String>) data.getAnswer_json();
                ListSelectDialogFragment.showListDialog(getChildFragmentManager(),
                        answer_json, selectedIndex, new ListSelectDialogFragment.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(int position, String item) {
                                // The position parameter shadows the field of the same name.
                                // Updating selectedIndex together with the displayed text keeps
                                // the next dialog on the current choice.
                                selectedIndex = position;
                                mTvContent.setText(answer_json.get(position));
                            }
                        });
                break;
        }
    }
}
