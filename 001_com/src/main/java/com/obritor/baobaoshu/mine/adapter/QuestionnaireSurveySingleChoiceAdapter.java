/*
 * Shows one single-choice question's answers as checkbox rows, with at most one ticked: the row
 * whose position equals selectPosition. Setting a position only stores it; the list changes once
 * the adapter is redrawn.
 */
package com.obritor.baobaoshu.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.List;

import com.obritor.baobaoshu.R;

/**
 * 问卷单选题选项，勾出 setSelectPosition 选中的一行。
 */
public class QuestionnaireSurveySingleChoiceAdapter extends BaseAdapter {
    private Context context;
    private List<String> answers;
    /**
     * -1 matches no row, so nothing is ticked until a position is set; any out-of-range value
     * behaves the same.
     */
    private int selectPosition = -1;

    public QuestionnaireSurveySingleChoiceAdapter(Context context, List<String> answers) {
        this.context = context;
        this.answers = answers;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    @Override
    public int getCount() {
        return answers == null ? 0 : answers.size();
    }

    @Override
    public Object getItem(int position) {
        return answers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // No view holder: both child views are looked up on each call, and setting the check for
        // every row, false included, clears a tick left on a recycled view.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_check_choice, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.item_title)).setText(answers.get(position));
        ((CheckBox) convertView.findViewById(R.id.item_check)).setChecked(position == selectPosition);
        return convertView;
    }
}
