/*
 * Shows one multiple-choice question as a checkable list of options and submits the checked ones.
 * Arguments arrive through newInstance and are read in onViewCreated, which also builds the option
 * adapter from the question's answer_json. Item clicks toggle the row's CheckBox and record its
 * state in the SparseArray returned by the static
 * QuestionnaireSurveyMultipleChoiceAdapter.getIsSelected. submitAnswer reads that same array, so
 * the selections are kept outside this fragment instance. The submit response comes back in
 * nofityUpdate, which either advances the host activity or shows the server message.
 */
package com.obritor.baobaoshu.mine.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.common.base.UIBindFragment;
import com.obritor.baobaoshu.common.quest.BaseQuestConfig;
import com.obritor.baobaoshu.common.quest.BaseQuestStart;
import com.obritor.baobaoshu.mine.activity.QuestionnaireSurveyActivity;
import com.obritor.baobaoshu.mine.adapter.QuestionnaireSurveyMultipleChoiceAdapter;
import com.obritor.baobaoshu.mine.mode.QuestionnaireSurveyDataInfo;
import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.http.utils.JsonDeal;
import com.sunrun.sunrunframwork.view.ToastFactory;

import java.util.List;

/**
 * 问卷调查-多选
 */

public class QuestionnaireSurveyMultipleChoiceFragment extends UIBindFragment {

    @Bind(R.id.tv_topic)
    TextView mTvTopic;
    @Bind(R.id.list_view)
    ListView mListView;
    @Bind(R.id.tv_current_index)
    TextView mTvCurrentIndex;
    @Bind(R.id.tv_total_index)
    TextView mTvTotalIndex;

    private int position;
    private QuestionnaireSurveyDataInfo.ListBean data;
    private String question_id;
    private int total;
    /**
     * Option texts in the same order as the list rows, so a row position recorded in the selection
     * array indexes straight into this list.
     */
    private List<String> answer_json;

    public static QuestionnaireSurveyMultipleChoiceFragment newInstance(QuestionnaireSurveyDataInfo.ListBean data, String question_id, int position, int total) {
        QuestionnaireSurveyMultipleChoiceFragment fragment = new QuestionnaireSurveyMultipleChoiceFragment();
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
        return R.layout.fragment_questionnaire_survey_multiple_choice;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Same argument keys as newInstance; a missing "data" entry leaves data null and breaks
        // the lines below.
        data = getArguments().getParcelable("data");
        question_id = getArguments().getString("question_id");
        position = getArguments().getInt("position");
        total = getArguments().getInt("total");

        mTvTopic.setText(position + "." + data.getTitle());
        mTvCurrentIndex.setText(position + "/");
        mTvTotalIndex.setText(total + ")");

        answer_json = data.getAnswer_json();
        QuestionnaireSurveyMultipleChoiceAdapter mAdapter = new QuestionnaireSurveyMultipleChoiceAdapter(getActivity(), answer_json);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row's ViewHolder comes from the view tag, so the adapter must set it on
                // every row view. The position parameter here is the clicked row and shadows the
                // field of the same name.
                QuestionnaireSurveyMultipleChoiceAdapter.ViewHolder viewHolder = (QuestionnaireSurveyMultipleChoiceAdapter.ViewHolder) view.getTag();
                viewHolder.itemCheck.toggle();// 切换CheckBox的选中状态
                QuestionnaireSurveyMultipleChoiceAdapter.getIsSelected().put(position, viewHolder.itemCheck.isChecked());// 将CheckBox的选中状况记录下来
            }
        });
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {
            // On success, the "next" value from the response JSON (empty string if absent) tells
            // the host activity which topic to show. On failure, the server's message is toasted.
            case BaseQuestConfig.CODE_SUBMIT_QUESTIONNAIRE:
                if (bean.status > 0) {
                    String next = JsonDeal.createJsonObj(bean.toString()).optString("next", "");
                    getParentActivity().nextTopic(next);
                } else {
                    ToastFactory.getToast(that, bean.msg);
                }
                break;
        }
        // The base class sees every response, including the one handled above.
        super.nofityUpdate(requestCode, bean);
    }

    public void submitAnswer() {
        // The loop walks the shared selection array in key order. Each true entry appends its
        // option text and a comma, so checking A and C in [A, B, C] yields "A,C,". lastIndex
        // stores the loop index i, not the key. If keys 0, 1 and 2 are all recorded with only 1
        // unchecked, lastIndex is "2". If only keys 0 and 2 were ever recorded, it is "1".
        SparseArray<Boolean> isSelected = QuestionnaireSurveyMultipleChoiceAdapter.getIsSelected();
        String answer = "";
        String lastIndex = "";
        for (int i = 0; i < isSelected.size(); i++) {
            int key = isSelected.keyAt(i);
            Boolean aBoolean = isSelected.get(key);
            if (aBoolean) {
                lastIndex = i + "";
                answer += answer_json.get(key) + ",";
            }
        }
        // An empty string means no entry was checked. Otherwise the comma-joined text and
        // lastIndex are sent, together with whether the host activity reports this as the last
        // question.
        if (!TextUtils.isEmpty(answer)) {
            BaseQuestStart.submitQuestionnaireSurveyAnswer(this, question_id, data.getId(), answer, lastIndex, getParentActivity().isLast());
        } else {
            ToastFactory.getToast(that, "请作答后再进入下一题");
        }
    }

    /**
     * Requires the fragment to be hosted by QuestionnaireSurveyActivity; any other host causes a
     * ClassCastException.
     */
    public QuestionnaireSurveyActivity getParentActivity() {
        return ((QuestionnaireSurveyActivity) getActivity());
    }
}
