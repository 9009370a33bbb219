/*
 * Shows one fill-in-the-blank question of a questionnaire and submits the typed answer.
 * newInstance packs the question, the questionnaire id, the position and the total into the
 * arguments bundle. onViewCreated reads them back and fills in the title, the counter and the
 * input hint. submitAnswer sends the text through BaseQuestStart, and nofityUpdate handles the
 * submit response by asking the host QuestionnaireSurveyActivity for the next topic or by toasting
 * the server message.
 */
package com.obritor.baobaoshu.mine.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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

/**
 * 问卷调查-填空题
 */

public class QuestionnaireSurveyGapFillingFragment extends UIBindFragment {

    @Bind(R.id.tv_topic)
    TextView mTvTopic;
    @Bind(R.id.edit_content)
    EditText mEditContent;
    @Bind(R.id.tv_current_index)
    TextView mTvCurrentIndex;
    @Bind(R.id.tv_total_index)
    TextView mTvTotalIndex;

    private int position;
    private QuestionnaireSurveyDataInfo.ListBean data;
    private String question_id;
    private int total;

    /**
     * The values travel in the arguments bundle so they survive the fragment being recreated. The
     * four key strings must match the ones read in onViewCreated.
     */
    public static QuestionnaireSurveyGapFillingFragment newInstance(QuestionnaireSurveyDataInfo.ListBean data, String question_id, int position, int total) {
        QuestionnaireSurveyGapFillingFragment fragment = new QuestionnaireSurveyGapFillingFragment();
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
        return R.layout.fragment_questionnaire_survey_gap_filling;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A missing "data" entry leaves data null, and the title line below would then throw.
        data = getArguments().getParcelable("data");
        question_id = getArguments().getString("question_id");
        position = getArguments().getInt("position");
        total = getArguments().getInt("total");

        // For position 3 and total 10, the title reads "3.<title>" and the counter views read "3/"
        // and "10)".
        mTvTopic.setText(position + "." + data.getTitle());
        mTvCurrentIndex.setText(position + "/");
        mTvTotalIndex.setText(total + ")");

        mEditContent.setHint(data.getQuestion_remark());
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {
            case BaseQuestConfig.CODE_SUBMIT_QUESTIONNAIRE:
                // A positive status counts as success. The "next" value is read from the response
                // JSON, defaults to an empty string when absent, and is handed to the activity to
                // choose the following question.
                if (bean.status > 0) {
                    String next = JsonDeal.createJsonObj(bean.toString()).optString("next", "");
                    getParentActivity().nextTopic(next);
                } else {
                    ToastFactory.getToast(that, bean.msg);
                }
                break;
        }
        // The base class still receives every response, including the submit code handled above.
        super.nofityUpdate(requestCode, bean);
    }

    public void submitAnswer() {
        String answer = mEditContent.getText().toString();
        // Only a non-empty answer is submitted; otherwise a toast asks the user to answer first.
        // "display" is sent in the slot where the multiple-choice fragment sends its last selected
        // index.
        if (!TextUtils.isEmpty(answer)) {
            BaseQuestStart.submitQuestionnaireSurveyAnswer(this, question_id, data.getId(), answer, "display", getParentActivity().isLast());
        } else {
            ToastFactory.getToast(that, "请作答后再进入下一题");
        }
    }

    /**
     * Casts to QuestionnaireSurveyActivity, so any other host activity causes a
     * ClassCastException.
     */
    public QuestionnaireSurveyActivity getParentActivity() {
        return ((QuestionnaireSurveyActivity) getActivity());
    }
}
