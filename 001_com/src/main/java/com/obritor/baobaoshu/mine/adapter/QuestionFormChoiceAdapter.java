/*
 * A list adapter for questionnaire rows. Each row shows a question title taken from the list bean
 * by position, plus a RadioGroup of options A to D. The listener attached in setClick records each
 * choice under its row position. fillView reads those records back, so recycled rows show the
 * right answer. getChoicedArray hands the position-to-letter map to the caller.
 */
package com.obritor.baobaoshu.mine.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.widget.RadioGroup;

import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.mine.mode.QuestionnaireSurveyDataInfo;
import com.sunrun.sunrunframwork.adapter.ViewHolder;
import com.sunrun.sunrunframwork.adapter.ViewHolderAdapter;
import com.sunrun.sunrunframwork.utils.EmptyDeal;

import java.util.List;

public class QuestionFormChoiceAdapter extends ViewHolderAdapter{
	/**
	 * Its getAnswer_title list must have an entry for every adapter position.
	 */
	private QuestionnaireSurveyDataInfo.ListBean listBean;
	/**
	 * Maps a row position to its chosen letter. A missing key or a null value means the row has no
	 * answer.
	 */
	SparseArray<String> sparseArray = new SparseArray<>();
	/**
	 * Maps option view ids to letters. Only the list constructor fills it, and that constructor
	 * also sets listBean.
	 */
	SparseArray<String> sparseChoice = new SparseArray<>();

	public QuestionFormChoiceAdapter(Context c, int layoutID) {
		super(c, layoutID);
	}

	public QuestionFormChoiceAdapter(Context context, List list, QuestionnaireSurveyDataInfo.ListBean listBean) {
		super(context, list, R.layout.item_question_form_choice);
		this.listBean = listBean;
		sparseChoice.put(R.id.item_answer_a_1,"A");
		sparseChoice.put(R.id.item_answer_b_1,"B");
		sparseChoice.put(R.id.item_answer_c_1,"C");
		sparseChoice.put(R.id.item_answer_d_1,"D");
	}

	@Override
	public void fillView(final ViewHolder holder, Object mItem, final int position) {
		String titleStr = listBean.getAnswer_title().get(position);
		holder.setText(R.id.item_topic_1,titleStr);
		// The listener for this position must be attached before check() below. check() fires it,
		// and a listener left from the row's previous position would store the letter under that
		// old position.
		setClick(holder,position,R.id.item_answer_a_1,R.id.item_answer_b_1,R.id.item_answer_c_1,R.id.item_answer_d_1);

		String answer = sparseArray.get(position);

		if (!EmptyDeal.isEmpy(answer)){
			// An answer other than A to D leaves -1, and RadioGroup.check(-1) clears the
			// selection (the listener then stores null for this position).
			int checkId = -1;
			// This is the reverse of sparseChoice, turning a letter back into its option view id.
			switch (answer){
				case "A" :
					checkId = R.id.item_answer_a_1;
					break;
				case "B" :
					checkId = R.id.item_answer_b_1;
					break;
				case "C" :
					checkId = R.id.item_answer_c_1;
					break;
				case "D" :
					checkId = R.id.item_answer_d_1;
					break;
			}
			RadioGroup radioAnswer = holder.getView(R.id.radioAnswer);
			radioAnswer.check(checkId);
			holder.setCheck(checkId,true);
		} else {
			// no answer stored: a reused row shows no earlier question's choice
			((RadioGroup) holder.getView(R.id.radioAnswer)).clearCheck();
		}
	}

	void setClick(final ViewHolder holder, final int position, int... ids) {
		RadioGroup radioAnswer = holder.getView(R.id.radioAnswer);
		radioAnswer.setFocusable(true);
		radioAnswer.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// For example, picking option B on row 3 stores "B" under key 3.
				sparseArray.put(position,sparseChoice.get(checkedId));
				if (checkedId != -1) holder.setCheck(checkedId,true);
			}
		});
	}

	/**
	 * Returns the adapter's own map, so later selections also show up in it.
	 */
	public SparseArray<String> getChoicedArray(){
		return sparseArray;
	}

}
