/*
 * Draws push tags as rows, marking a selected row with a bold title and a visible tick image.
 * Selection lives in a static map keyed by row position, which each new adapter replaces with the
 * map it is given. getView reads only that static map, so the adapter built last decides what
 * every instance shows. The adapter never writes the map; a change to a row is made in the map
 * from getIsSelected and then needs a redraw.
 */
package com.obritor.baobaoshu.mine.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.obritor.baobaoshu.R;

import java.util.List;

/**
 * 推送设置标签选择（多选）。选中状态放在静态表里，行点击与确定按钮都读写它。
 */
public class PushSettingSelectTagAdapter extends BaseAdapter {
    private static SparseArray<Boolean> isSelected = new SparseArray<Boolean>();
    private Context context;
    private List<String> tags;

    public PushSettingSelectTagAdapter(Context context, List<String> tags, SparseArray<Boolean> selected) {
        this.context = context;
        this.tags = tags;
        // Assigns the caller's map itself, not a copy, so later writes through the caller's
        // reference show up here too.
        isSelected = selected;
    }

    public static SparseArray<Boolean> getIsSelected() {
        return isSelected;
    }

    @Override
    public int getCount() {
        return tags == null ? 0 : tags.size();
    }

    @Override
    public Object getItem(int position) {
        return tags.get(position);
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
            holder.itemImage = (ImageView) convertView.findViewById(R.id.item_image);
            // 选中由右侧的勾表示，CheckBox 只保存状态
            holder.itemCheck.setVisibility(View.GONE);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Boolean.TRUE.equals reads a position with no entry, or a null value, as unselected
        // instead of failing on unboxing.
        boolean checked = Boolean.TRUE.equals(isSelected.get(position));
        holder.itemTitle.setText(tags.get(position));
        // Each of the three states is set for both outcomes, because a recycled row may still show
        // another row's selection.
        holder.itemCheck.setChecked(checked);
        holder.itemTitle.getPaint().setFakeBoldText(checked);
        holder.itemImage.setVisibility(checked ? View.VISIBLE : View.GONE);
        return convertView;
    }

    public static class ViewHolder {
        public CheckBox itemCheck;
        public TextView itemTitle;
        public ImageView itemImage;
    }
}
