/*
 * Shows one questionnaire question laid out as a four-by-four grid, in which four row statements
 * are each answered by picking one of four lettered columns, and sends the picks to the server.
 * newInstance packs the question data, the questionnaire id, the position and the total into the
 * fragment's arguments. onViewCreated reads them back, fills the header and labels, and wires a
 * click listener to every answer cell, keeping the answers list and the cells' selected state in
 * step, one letter per row. submitAnswer refuses to send until all four rows have a letter.
 * nofityUpdate handles the server reply by passing the next id to the hosting activity.
 */
package com.obritor.baobaoshu.mine.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.common.base.UIBindFragment;
import com.obritor.baobaoshu.common.quest.BaseQuestConfig;
import com.obritor.baobaoshu.common.quest.BaseQuestStart;
import com.obritor.baobaoshu.mine.activity.QuestionnaireSurveyActivity;
import com.obritor.baobaoshu.mine.mode.QuestionnaireSurveyDataInfo;
import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.http.utils.JsonDeal;
import com.sunrun.sunrunframwork.view.ToastFactory;

import org.json.JSONObject;

import java.util.Arrays;
import java.util.List;

/**
 * 问卷调查--表格选择题
 */
public class QuestionnaireSurveyFormChoiceFragment extends UIBindFragment {

    /**
     * Header views holding the numbered question text and the current/total counter.
     */
    @Bind(R.id.tv_topic)
    TextView mTvTopic;
    @Bind(R.id.tv_current_index)
    TextView mTvCurrentIndex;
    @Bind(R.id.tv_total_index)
    TextView mTvTotalIndex;
    /**
     * Column headers, labelled from the first four entries of answer_json.
     */
    @Bind(R.id.tv_options_a)
    TextView tvOptionsA;
    @Bind(R.id.tv_options_b)
    TextView tvOptionsB;
    @Bind(R.id.tv_options_c)
    TextView tvOptionsC;
    @Bind(R.id.tv_options_d)
    TextView tvOptionsD;
    /**
     * Row N consists of itemTopicN plus answer cells A to D. Its click listeners write to answers
     * index N-1.
     */
    @Bind(R.id.item_topic_1)
    TextView itemTopic1;
    @Bind(R.id.item_answer_a_1)
    TextView itemAnswerA1;
    @Bind(R.id.item_answer_b_1)
    TextView itemAnswerB1;
    @Bind(R.id.item_answer_c_1)
    TextView itemAnswerC1;
    @Bind(R.id.item_answer_d_1)
    TextView itemAnswerD1;
    @Bind(R.id.item_topic_2)
    TextView itemTopic2;
    @Bind(R.id.item_answer_a_2)
    TextView itemAnswerA2;
    @Bind(R.id.item_answer_b_2)
    TextView itemAnswerB2;
    @Bind(R.id.item_answer_c_2)
    TextView itemAnswerC2;
    @Bind(R.id.item_answer_d_2)
    TextView itemAnswerD2;
    @Bind(R.id.item_topic_3)
    TextView itemTopic3;
    @Bind(R.id.item_answer_a_3)
    TextView itemAnswerA3;
    @Bind(R.id.item_answer_b_3)
    TextView itemAnswerB3;
    @Bind(R.id.item_answer_c_3)
    TextView itemAnswerC3;
    @Bind(R.id.item_answer_d_3)
    TextView itemAnswerD3;
    @Bind(R.id.item_topic_4)
    TextView itemTopic4;
    @Bind(R.id.item_answer_a_4)
    TextView itemAnswerA4;
    @Bind(R.id.item_answer_b_4)
    TextView itemAnswerB4;
    @Bind(R.id.item_answer_c_4)
    TextView itemAnswerC4;
    @Bind(R.id.item_answer_d_4)
    TextView itemAnswerD4;


    /**
     * Puts every input into the arguments bundle so it survives re-creation of the fragment by the
     * system, which uses the no-argument constructor. data must be Parcelable to go through
     * putParcelable.
     */
    public static QuestionnaireSurveyFormChoiceFragment newInstance(QuestionnaireSurveyDataInfo.ListBean data,
                                                                    String question_id, int position, int total) {
        QuestionnaireSurveyFormChoiceFragment fragment = new QuestionnaireSurveyFormChoiceFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", data);
        bundle.putString("question_id", question_id);
        bundle.putInt("position", position);
        bundle.putInt("total", total);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Holds one slot per row, empty until a cell in that row is clicked. Arrays.asList gives a
     * fixed-size list, so set works but add or remove would throw. Its toString form, for example
     * [A, C, B, D], is what submitAnswer sends.
     */
    private List<String> answers = Arrays.asList("", "", "", "");
    /**
     * Set in onViewCreated. submitAnswer reads its id, so it must not be called before the view is
     * created.
     */
    private QuestionnaireSurveyDataInfo.ListBean data;
    private String question_id;

    /**
     * Assumes the bound TextViews are already set and that answer_json and answer_title each hold
     * at least four entries. With fewer entries, the first missing get throws
     * IndexOutOfBoundsException.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        data = getArguments().getParcelable("data");
        question_id = getArguments().getString("question_id");

        int position = getArguments().getInt("position");
        int total = getArguments().getInt("total");
        // With position 3, title T and total 12, the screen shows 3.T, then 3/ and 12).
        mTvTopic.setText(position + "." + data.getTitle());
        mTvCurrentIndex.setText(position + "/");
        mTvTotalIndex.setText(total + ")");

        // Only the first four entries are used, as the A to D column headers; any extra entries
        // are ignored.
        List<String> answer_json = data.getAnswer_json();
        tvOptionsA.setText(answer_json.get(0));
        tvOptionsB.setText(answer_json.get(1));
        tvOptionsC.setText(answer_json.get(2));
        tvOptionsD.setText(answer_json.get(3));


        // The first four answer_title entries become the row statements, in row order.
        List<String> answer_title = data.getAnswer_title();
        itemTopic1.setText(answer_title.get(0));
        itemTopic2.setText(answer_title.get(1));
        itemTopic3.setText(answer_title.get(2));
        itemTopic4.setText(answer_title.get(3));

        // Each row's four listeners form a single-choice group. The clicked cell is selected, its
        // three siblings are cleared, and the row's slot in answers is set to that cell's letter.
        // A later click on another cell overwrites both, so the last click wins. Clicking the same
        // cell again leaves the state unchanged.
        itemAnswerA1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemAnswerA1.setSelected(true);
                itemAnswerB1.setSelected(false);
                itemAnswerC1.setSelected(false);
                itemAnswerD1.setSelected(false);
                answers.set(0, "A");
            }
        });
        itemAnswerB1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemAnswerA1.setSelected(false);
                itemAnswerB1.setSelected(true);
                itemAnswerC1.setSelected(false);
                itemAnswerD1.setSelected(false);
                answers.set(0, "B");
            }
        });
        itemAnswerC1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemAnswerA1.setSelected(false);
                itemAnswerB1.setSelected(false);
                itemAnswerC1.setSelected(true);
                itemAnswerD1.setSelected(false);
                answers.set(0, "C");
            }
        });
        itemAnswerD1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemAnswerA1.setSelected(false);
                itemAnswerB1.setSelected(false);
                itemAnswerC1.setSelected(false);
                itemAnswerD1.setSelected(true);
                answers.set(0, "D");
            }
        });

        // Row 2 follows the same scheme and writes to answers index 1.
        itemAnswerA2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemAnswerA2.setSelected(true);
                itemAnswerB2.setSelected(false);
                itemAnswerC2.setSelected(false);
                itemAnswerD2.setSelected(false);
                answers.set(1, "A");
            }
        });
        itemAnswerB2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemAnswerA2.setSelected(false);
                itemAnswerB2.setSelected(true);
                itemAnswerC2.setSelected(false);
                itemAnswerD2.setSelected(false);
                answers.set(1, "B");
            }
        });
        itemAnswerC2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemAnswerA2.setSelected(false);
                itemAnswerB2.setSelected(false);
                itemAnswerC2.setSelected(true);
                itemAnswerD2.setSelected(false);
                answers.set(1, "C");
            }
        });
        itemAnswerD2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemAnswerA2.setSelected(false);
                itemAnswerB2.setSelected(false);
                itemAnswerC2.setSelected(false);
                itemAnswerD2.setSelected(true);
                answers.set(1, "D");
            }
        });

        // Row 3 writes to answers index 2.
        itemAnswerA3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemAnswerA3.setSelected(true);
                itemAnswerB3.setSelected(false);
                itemAnswerC3.setSelected(false);
                itemAnswerD3.setSelected(false);
                answers.set(2, "A");
            }
        });
        itemAnswerB3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemAnswerA3.setSelected(false);
                itemAnswerB3.setSelected(true);
                itemAnswerC3.setSelected(false);
                itemAnswerD3.setSelected(false);
                answers.set(2, "B");
            }
        });
        itemAnswerC3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemAnswerA3.setSelected(false);
                itemAnswerB3.setSelected(false);
                itemAnswerC3.setSelected(true);
                itemAnswerD3.setSelected(false);
                answers.set(2, "C");
            }
        });
        itemAnswerD3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemAnswerA3.setSelected(false);
                itemAnswerB3.setSelected(false);
                itemAnswerC3.setSelected(false);
                itemAnswerD3.setSelected(true);
                answers.set(2, "D");
            }
        });

        // Row 4 writes to answers index 3, the last slot.
        itemAnswerA4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemAnswerA4.setSelected(true);
                itemAnswerB4.setSelected(false);
                itemAnswerC4.setSelected(false);
                itemAnswerD4.setSelected(false);
                answers.set(3, "A");
            }
        });
        itemAnswerB4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemAnswerA4.setSelected(false);
                itemAnswerB4.setSelected(true);
                itemAnswerC4.setSelected(false);
                itemAnswerD4.setSelected(false);
                answers.set(3, "B");
            }
        });
        itemAnswerC4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemAnswerA4.setSelected(false);
                itemAnswerB4.setSelected(false);
                itemAnswerC4.setSelected(true);
                itemAnswerD4.setSelected(false);
                answers.set(3, "C");
            }
        });
        itemAnswerD4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemAnswerA4.setSelected(false);
                itemAnswerB4.setSelected(false);
                itemAnswerC4.setSelected(false);
                itemAnswerD4.setSelected(true);
                answers.set(3, "D");
            }
        });

    }

    /**
     * Layout resource for this fragment. It must contain every id bound above, or binding fails.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_questionnaire_survey_form_choice;
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        if (requestCode == BaseQuestConfig.CODE_SUBMIT_QUESTIONNAIRE) {
            // A positive status counts as success. The reply is turned into JSON only to read
            // next, which falls back to an empty string when it is absent, and the activity
            // decides what to do with it.
            if (bean.status > 0) {
                JSONObject jsonObject = JsonDeal.createJsonObj(bean.toString());
                String next = jsonObject.optString("next", "");
                // The cast assumes the host is QuestionnaireSurveyActivity. getActivity returns
                // null if the fragment is no longer attached when the reply arrives.
                QuestionnaireSurveyActivity parentActivity = (QuestionnaireSurveyActivity) getActivity();
                parentActivity.nextTopic(next);

            } else {
                // On failure the server's message is shown and the fragment stays on this
                // question.
                ToastFactory.getToast(that, bean.msg);
            }
        }
        super.nofityUpdate(requestCode, bean);
    }

    /**
     * Starts the request only. The outcome arrives later through nofityUpdate, which moves the
     * activity on.
     */
    public void submitAnswer() {
        // Any row still holding its initial empty string blocks submission with a prompt to answer
        // first. For example, answers [A, , C, D] stops here and nothing is sent.
        if (TextUtils.isEmpty(answers.get(0)) ||
                TextUtils.isEmpty(answers.get(1)) ||
                TextUtils.isEmpty(answers.get(2)) ||
                TextUtils.isEmpty(answers.get(3))) {

            ToastFactory.getToast(that, "请作答后再进入下一题");
            return;
        }
        // Sends the questionnaire id, this question's id, the answers in list form such as [B, A,
        // D, C], the constant display, and whether the host activity reports this as the last
        // question.
        BaseQuestStart.submitQuestionnaireSurveyAnswer(this, question_id, data.getId(),
                answers.toString(), "display", getParentActivity().isLast());
    }

    /**
     * Casts without a check, so hosting this fragment in any other activity throws
     * ClassCastException. While the fragment is detached, getActivity returns null and the method
     * returns null.
     */
    public QuestionnaireSurveyActivity getParentActivity() {
        return ((QuestionnaireSurveyActivity) getActivity());
    }
}
