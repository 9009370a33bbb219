/*
 * Collects three star ratings and a free-text note as feedback and submits them. On view creation
 * it wires a 200-character counter, registers itself on the three rating bars and requests the
 * rating label list; the reply arrives in nofityUpdate and fills gradeStrs. Each rating change
 * maps every bar's value to an index into gradeStrs, shows the matching label under that bar and
 * stores the ratings as strings. The submit click needs all three labels and the text to be
 * non-empty, then sends the ratings and text. A success reply shows a dialog and resets the form.
 */
package com.obritor.baobaoshu.mine.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.common.base.UIBindActivity;
import com.obritor.baobaoshu.common.quest.BaseQuestConfig;
import com.obritor.baobaoshu.common.quest.BaseQuestStart;
import com.obritor.baobaoshu.common.utils.AlertDialogUtil;
import com.obritor.baobaoshu.common.utils.EditTextHelper;
import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.uiutils.UIUtils;
import com.sunrun.sunrunframwork.view.title.BaseTitleLayoutView;

import java.util.ArrayList;
import java.util.List;

public class MoreFeedbackActivity extends UIBindActivity implements RatingBar.OnRatingBarChangeListener {
    @Bind(R.id.title_layout)
    BaseTitleLayoutView titleLayout;
    @Bind(R.id.score_attitude)
    RatingBar scoreAttitude;
    @Bind(R.id.tv_info1)
    TextView tvInfo1;
    @Bind(R.id.score_quality)
    RatingBar scoreQuality;
    @Bind(R.id.tv_info2)
    TextView tvInfo2;
    @Bind(R.id.score_efficiency)
    RatingBar scoreEfficiency;
    @Bind(R.id.tv_info3)
    TextView tvInfo3;
    @Bind(R.id.edit_content)
    EditText editContent;
    @Bind(R.id.tv_content_number)
    TextView tvContentNumber;
    @Bind(R.id.submit)
    Button submit;

    /**
     * Ratings as text, such as "3.5"; they are written only in onRatingChanged after the labels
     * have loaded, so they stay null until then.
     */
    String overall_rating,
            content_rating,
            functional_rating;

    /**
     * Labels indexed by half-star step; empty until the hint reply replaces the list, and while
     * empty every rating change is ignored.
     */
    public List<String> gradeStrs = new ArrayList<>();

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        EditTextHelper.editContentNumber(editContent, tvContentNumber, 200);


        // All three bars share one callback, which recomputes every label and rating string, not
        // just those of the bar that changed.
        scoreAttitude.setOnRatingBarChangeListener(this);
        scoreQuality.setOnRatingBarChangeListener(this);
        scoreEfficiency.setOnRatingBarChangeListener(this);


        // The counter is rebuilt from the full text length on each change; for example, 12
        // characters shows "12/200", matching the 200 limit passed above.
        editContent.addTextChangedListener(new TextWatcher() { // 监听 编辑框
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                String content = editContent.getText().toString();
                tvContentNumber.setText(content.length() + "/200");
            }

            public void afterTextChanged(Editable s) {
            }
        });

        // The label list comes back later in nofityUpdate under CODE_FEEDBACK_HINT; ratings given
        // before then show no label.
        UIUtils.showLoadDialog(that);
        BaseQuestStart.getFeedBackHint(this);
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        // Replies are dispatched by request code, and super.nofityUpdate runs afterwards for every
        // code, including unhandled ones.
        switch (requestCode) {
            case BaseQuestConfig.CODE_FEEDBACK:
                // Only a status of 1 counts as success; any other reply leaves the form as it is.
                if (bean.status == 1) {

                    // The dialog's listener resets the form again when pressed, in case it was
                    // edited while the dialog was open.
                    Dialog dialog = AlertDialogUtil.showConfimDialog
                            (that, "提交成功", R.drawable.ic_submit_success, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            editContent.getText().clear();
                            scoreAttitude.setRating(0);
                            scoreQuality.setRating(0);
                            scoreEfficiency.setRating(0);
                        }
                    });

                    // The dialog layout is expected to hold views with the submit and cancel ids;
                    // they are relabelled here as "continue feedback" and "back".
                    TextView submit = (TextView) dialog.findViewById(R.id.submit);
                    TextView cancel = (TextView) dialog.findViewById(R.id.cancel);

                    submit.setText("继续反馈");
                    cancel.setText("返回");

                    // The form is also cleared at once, not only through the dialog. Setting each
                    // rating to zero fires onRatingChanged, which blanks the labels.
                    editContent.getText().clear();
                    scoreAttitude.setRating(0);
                    scoreQuality.setRating(0);
                    scoreEfficiency.setRating(0);
                }
                break;
            case BaseQuestConfig.CODE_FEEDBACK_HINT:
                if (bean.status == 1) {
                    // Unchecked cast. A null list here makes later rating changes no-ops through
                    // the guard in onRatingChanged.
                    gradeStrs = (List<String>) bean.Data();
                }
                break;
        }
        super.nofityUpdate(requestCode, bean);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activit_mine_more_feedback;
    }

    @OnClick(R.id.submit)
    public void onClick() {
        // checkInfo tests the labels, not the ratings. A label is non-empty only for a rating
        // above zero after the list has loaded, so this makes all three ratings required.
        if (!checkInfo()) {
            UIUtils.shortM("请编辑信息完整");
            return;
        }
        UIUtils.showLoadDialog(that, "提交中...");
        // Ratings go out as float strings, such as "4.0" for four stars, together with the
        // untrimmed text.
        BaseQuestStart.feedBack(this, overall_rating, content_rating, functional_rating, editContent.getText().toString());
    }

    private boolean checkInfo() {
        String content1 = tvInfo1.getText().toString().trim();
        String content2 = tvInfo2.getText().toString().trim();
        String content3 = tvInfo3.getText().toString().trim();
        String msg = editContent.getText().toString().trim();
        // Each value is trimmed first, so text made only of whitespace counts as missing.
        if (TextUtils.isEmpty(content1) || TextUtils.isEmpty(content2) || TextUtils.isEmpty(content3) || TextUtils.isEmpty(msg)) {
            return false;
        }
        return true;
    }


    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean b) {

        // Without labels there is nothing to show, and the rating strings are left unset, so
        // submit stays blocked by checkInfo.
        if (gradeStrs == null || gradeStrs.size() <= 0) {
            return;
        }

        // Concatenating a float gives forms like "2.5" or "0.0".
        overall_rating = scoreAttitude.getRating() + "";
        content_rating = scoreQuality.getRating() + "";
        functional_rating = scoreEfficiency.getRating() + "";

        float rating1 = scoreAttitude.getRating();
        float rating2 = scoreQuality.getRating();
        float rating3 = scoreEfficiency.getRating();

        int ratingIndex1 = getRatingIndex(scoreAttitude);
        int ratingIndex2 = getRatingIndex(scoreQuality);
        int ratingIndex3 = getRatingIndex(scoreEfficiency);

        Log.d("MoreFeedbackActivity","ratingIndex1:"+ratingIndex1);
        Log.d("MoreFeedbackActivity","ratingIndex2:"+ratingIndex2);

        Log.d("MoreFeedbackActivity","ratingIndex3:"+ratingIndex3);

        // A full five-star bar gives index 9, so gradeStrs needs at least ten entries for such a
        // bar, or get throws. For a zero rating, index 0 is read but not shown.
        String content1 = gradeStrs.get(ratingIndex1);
        String content2 = gradeStrs.get(ratingIndex2);
        String content3 = gradeStrs.get(ratingIndex3);

        // A zero rating clears its label, so a reset form asks for every rating again.
        if (rating1 > 0) {
            tvInfo1.setText(content1);
        } else {
            tvInfo1.setText("");
        }
        if (rating2 > 0) {
            tvInfo2.setText(content2);
        } else {
            tvInfo2.setText("");
        }
        if (rating3 > 0) {
            tvInfo3.setText(content3);
        } else {
            tvInfo3.setText("");
        }
    }

    /**
     * Half stars count: 3.5 gives 7-1 = 6, 0.5 gives 1-1 = 0, and 0 stays 0.
     */
    int getRatingIndex(RatingBar ratingBar){
        // The cast truncates, so a value between half steps rounds down; 2.7 gives 5, then index
        // 4.
        int rating =(int) (ratingBar.getRating()*2);
        return rating -1 <0?0:rating -1;
    }
}
