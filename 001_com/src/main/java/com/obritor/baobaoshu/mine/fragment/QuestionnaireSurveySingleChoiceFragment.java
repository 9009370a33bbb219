/*
 * Shows one single-choice questionnaire question and submits the answer the user picked.
 * newInstance packs the question, questionnaire id, position and total into the arguments, and
 * onViewCreated reads them back. onViewCreated then fills the title and counters and lists the
 * answer options in an adapter whose highlight follows taps. submitAnswer sends the checked option
 * through BaseQuestStart. nofityUpdate handles the submit reply: on success it passes the
 * response's "next" value to the host activity's nextTopic, and otherwise it toasts the server
 * message. The host must be a QuestionnaireSurveyActivity, because both paths cast getActivity()
 * to it.
 */
package com.obritor.baobaoshu.mine.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.obritor.baobaoshu.mine.adapter.QuestionnaireSurveySingleChoiceAdapter;
import com.obritor.baobaoshu.mine.mode.QuestionnaireSurveyDataInfo;
import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.http.utils.JsonDeal;
import com.sunrun.sunrunframwork.view.ToastFactory;

import java.util.List;

public class QuestionnaireSurveySingleChoiceFragment extends UIBindFragment {

    @Bind(R.id.tv_topic)
    TextView mTvTopic;
    @Bind(R.id.list_view)
    ListView mListView;
    @Bind(R.id.tv_current_index)
    TextView mTvCurrentIndex;
    @Bind(R.id.tv_total_index)
    TextView mTvTotalIndex;
    /**
     * The question read from the arguments. Its id and its answer list are what submitAnswer
     * sends.
     */
    private QuestionnaireSurveyDataInfo.ListBean data;
    private List<String> answers;
    private QuestionnaireSurveySingleChoiceAdapter mAdapter;
    private String question_id;
    /**
     * The question's display number from the arguments. submitAnswer and the item listener declare
     * their own local position, which hides this field.
     */
    private int position;
    private int total;

    public static QuestionnaireSurveySingleChoiceFragment newInstance(QuestionnaireSurveyDataInfo.ListBean data, String question_id, int position, int total) {
        QuestionnaireSurveySingleChoiceFragment questionnaireSurveySingleChoiceFragment = new QuestionnaireSurveySingleChoiceFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", data);
        bundle.putString("question_id", question_id);
        bundle.putInt("position", position);
        bundle.putInt("total", total);
        questionnaireSurveySingleChoiceFragment.setArguments(bundle);
        return questionnaireSurveySingleChoiceFragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        data = getArguments().getParcelable("data");
        question_id = getArguments().getString("question_id");
        position = getArguments().getInt("position");
        total = getArguments().getInt("total");
        // For position 3 and total 10, the views read "3.<title>", "3/" and "10)".
        mTvTopic.setText(position + "." + data.getTitle());
        mTvCurrentIndex.setText(position + "/");
        mTvTotalIndex.setText(total + ")");
        if (data != null) {
            answers = data.getAnswer_json();
            mAdapter = new QuestionnaireSurveySingleChoiceAdapter(getActivity(), answers);
            mListView.setAdapter(mAdapter);
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The parameter is the tapped row index and only moves the adapter's
                    // highlight. submitAnswer reads the ListView's own checked position, not this
                    // selection.
                    mAdapter.setSelectPosition(position);
                    mAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        if (requestCode == BaseQuestConfig.CODE_SUBMIT_QUESTIONNAIRE) {
            if (bean.status > 0) {
                // The whole reply is turned back into JSON to read "next". A missing key yields
                // "".
                String next = JsonDeal.createJsonObj(bean.toString()).optString("next", "");
                ((QuestionnaireSurveyActivity) getActivity()).nextTopic(next);
            } else {
                ToastFactory.getToast(that, bean.msg);
            }
        }
        // The base class gets every reply, whether or not it was handled above.
        super.nofityUpdate(requestCode, bean);
    }

    /**
     * 提交问卷调查的单选题答案
     */
    public void submitAnswer() {
        // This is INVALID_POSITION when no row is checked, which triggers the same prompt as an
        // empty answer list.
        int position = mListView.getCheckedItemPosition();
        if (AdapterView.INVALID_POSITION != position) {
            if (null != answers && answers.size() > 0) {
                // Sends the questionnaire id, the question id, the option text and its index as a
                // string (row 2 gives "2"). The host's isLast flag goes with them.
                BaseQuestStart.submitQuestionnaireSurveyAnswer(this, question_id, data.getId(), answers.get(position), position + "", getParentActivity().isLast());
            } else {
                ToastFactory.getToast(that, "请作答后再进入下一题");
            }
        } else {
            ToastFactory.getToast(that, "请作答后再进入下一题");
        }
    }

    /**
     * Throws ClassCastException if the fragment sits in any other activity.
     */
    public QuestionnaireSurveyActivity getParentActivity() {
        return (QuestionnaireSurveyActivity) getActivity();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_questionnaire_survey_single_choice;
    }
}
