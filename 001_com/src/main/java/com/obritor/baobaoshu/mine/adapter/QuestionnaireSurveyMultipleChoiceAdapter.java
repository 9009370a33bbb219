/*
 * Shows one multiple-choice question's answers as checkbox rows, with one adapter per question.
 * Each adapter owns a map from answer position to checked, filled with false for every answer when
 * built. It points the shared static field at that map in its constructor and again whenever one
 * of its checkboxes changes. getIsSelected returns whatever the field points at.
 */
package com.obritor.baobaoshu.mine.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.obritor.baobaoshu.R;

import java.util.List;

/**
 * 问卷多选题选项。getIsSelected() 是最近一次被勾选的那道题的选中表。
 */
public class QuestionnaireSurveyMultipleChoiceAdapter extends BaseAdapter {
    private static SparseArray<Boolean> isSelected = new SparseArray<Boolean>();
    private final SparseArray<Boolean> selected = new SparseArray<Boolean>();
    private Context context;
    private List<String> answers;

    public QuestionnaireSurveyMultipleChoiceAdapter(Context context, List<String> answers) {
        this.context = context;
        this.answers = answers;
        // answers is assigned just above, so getCount already sees the list; a null list gives
        // zero entries and an empty map.
        for (int i = 0; i < getCount(); i++) {
            selected.put(i, false);
        }
        // Building an adapter makes it current at once: building question 3's adapter after
        // question 2's makes getIsSelected return question 3's map before any box is touched.
        isSelected = selected;
    }

    public static SparseArray<Boolean> getIsSelected() {
        return isSelected;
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
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_check_choice, parent, false);
            holder = new ViewHolder();
            holder.itemCheck = (CheckBox) convertView.findViewById(R.id.item_check);
            holder.itemTitle = (TextView) convertView.findViewById(R.id.item_title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.itemTitle.setText(answers.get(position));
        // Clears any listener left on a recycled row before setChecked, so restoring the stored
        // state does not fire it as if the user had tapped.
        holder.itemCheck.setOnCheckedChangeListener(null);
        holder.itemCheck.setChecked(Boolean.TRUE.equals(selected.get(position)));
        // 每道多选题一个适配器：勾选时让静态表指向本题，题目之间互不串
        holder.itemCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isSelected = selected;
            }
        });
        return convertView;
    }

    public static class ViewHolder {
        public CheckBox itemCheck;
        TextView itemTitle;
    }
}
