/*
 * Builds and shows drop-down filter lists anchored under a view, with one static factory for each
 * kind of item: knowledge types, knowledge categories, expert categories, plain sort strings and
 * expert sort options. Each factory inflates the same list layout into a PopList and gives it a
 * SelectableAdapter whose fillView styles a single row. It then passes the caller's selected
 * position, shows the list under fromView and attaches the click listener last. The returned
 * PopList is the caller's handle to the open list, and none of the factories reads or writes a
 * static field of this class.
 */
package com.obritor.baobaoshu.common.utils;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.knowledge.mode.KnowledgeInfo;
import com.obritor.baobaoshu.mine.mode.ExpertAdviceInfo;
import com.sunrun.sunrunframwork.adapter.SelectableAdapter;
import com.sunrun.sunrunframwork.adapter.ViewHolder;

import java.util.List;

public class UIPopupWindowUtils {
    private static PopupWindow popupWindow;

    /**
     * Shows the knowledge-type filter, one row per TypeBean labelled with getTitle(). selectPos
     * goes to PopList.select, and rows for which the adapter's isSelected(position) is true get
     * the highlighted style. Example: with three types and row 1 selected, the second row is drawn
     * bold in black_30 with its check icon, and the other two are drawn in gray_40 with no icon.
     */
    public static PopList showKnowledgeTypePopupWindow(final Context mContext, List<KnowledgeInfo.TypeBean> data, View fromView, int selectPos, AdapterView.OnItemClickListener listener) {
        PopList filterList = new PopList(PopList.inflate(mContext, R.layout.layout_pop_list));

        filterList.setAdapter(new SelectableAdapter<KnowledgeInfo.TypeBean>(mContext, data, R.layout.item_default_drop_down) {
            @Override
            public void fillView(ViewHolder holder, KnowledgeInfo.TypeBean mItem, int position) {
                // fillView runs once per visible row, and here the label is always the bean's
                // title.
                holder.setText(R.id.item_text, mItem.getTitle());
                TextView textView = holder.getView(R.id.item_text);
                ImageView imageView = holder.getView(R.id.item_check);
                // Both branches set the colour, the bold flag and the check visibility, so a row's
                // look depends only on its own selection state and never on what the row showed
                // before.
                if (isSelected(position)) {
                    textView.setTextColor(mContext.getResources().getColor(R.color.black_30));
                    textView.getPaint().setFakeBoldText(true);
                    imageView.setVisibility(View.VISIBLE);
                    notifyDataSetChanged();
                } else {
                    textView.setTextColor(mContext.getResources().getColor(R.color.gray_40));
                    textView.getPaint().setFakeBoldText(false);
                    imageView.setVisibility(View.GONE);
                    notifyDataSetChanged();
                }
            }
        });
        // The selection is set before showAsDropDown, so the rows already have the chosen position
        // in place when the window first appears.
        filterList.select(selectPos);
        filterList.showAsDropDown(fromView);
        // The listener is attached after the list is shown and receives AdapterView item-click
        // callbacks for taps on the rows.
        filterList.setOnItemClickListener(listener);
        return filterList;
    }

    /**
     * Same flow as the knowledge-type list, but with KnowledgeInfo.CategoryBean rows labelled by
     * getTitle().
     */
    public static PopList showKnowledgeCategoryPopupWindow(final Context mContext, List<KnowledgeInfo.CategoryBean> data, View fromView, int selectPos, AdapterView.OnItemClickListener listener) {
        PopList filterList = new PopList(PopList.inflate(mContext, R.layout.layout_pop_list));

        filterList.setAdapter(new SelectableAdapter<KnowledgeInfo.CategoryBean>(mContext, data, R.layout.item_default_drop_down) {
            @Override
            public void fillView(ViewHolder holder, KnowledgeInfo.CategoryBean mItem, int position) {
                holder.setText(R.id.item_text, mItem.getTitle());
                TextView textView = holder.getView(R.id.item_text);
                ImageView imageView = holder.getView(R.id.item_check);
                if (isSelected(position)) {
                    textView.setTextColor(mContext.getResources().getColor(R.color.black_30));
                    textView.getPaint().setFakeBoldText(true);
                    imageView.setVisibility(View.VISIBLE);
                    notifyDataSetChanged();
                } else {
                    textView.setTextColor(mContext.getResources().getColor(R.color.gray_40));
                    textView.getPaint().setFakeBoldText(false);
                    imageView.setVisibility(View.GONE);
                    notifyDataSetChanged();
                }
            }
        });
        filterList.select(selectPos);
        filterList.showAsDropDown(fromView);
        filterList.setOnItemClickListener(listener);
        return filterList;
    }

    /**
     * Same flow, with ExpertAdviceInfo.CategoryBean rows labelled by getTitle().
     */
    public static PopList showExpertsCategoryPopupWindow(final Context mContext, List<ExpertAdviceInfo.CategoryBean> data, View fromView, int selectPos, AdapterView.OnItemClickListener listener) {
        PopList filterList = new PopList(PopList.inflate(mContext, R.layout.layout_pop_list));

        filterList.setAdapter(new SelectableAdapter<ExpertAdviceInfo.CategoryBean>(mContext, data, R.layout.item_default_drop_down) {
            @Override
            public void fillView(ViewHolder holder, ExpertAdviceInfo.CategoryBean mItem, int position) {
                holder.setText(R.id.item_text, mItem.getTitle());
                TextView textView = holder.getView(R.id.item_text);
                ImageView imageView = holder.getView(R.id.item_check);
                if (isSelected(position)) {
                    textView.setTextColor(mContext.getResources().getColor(R.color.black_30));
                    textView.getPaint().setFakeBoldText(true);
                    imageView.setVisibility(View.VISIBLE);
                    notifyDataSetChanged();
                } else {
                    textView.setTextColor(mContext.getResources().getColor(R.color.gray_40));
                    textView.getPaint().setFakeBoldText(false);
                    imageView.setVisibility(View.GONE);
                    notifyDataSetChanged();
                }
            }
        });
        filterList.select(selectPos);
        filterList.showAsDropDown(fromView);
        filterList.setOnItemClickListener(listener);
        return filterList;
    }

    /**
     * Sort list whose data are the display labels themselves, so callers pass plain strings
     * instead of beans.
     */
    public static PopList showKnowledgeSortPopupWindow(final Context mContext, List<String> data, View fromView, int selectPos, AdapterView.OnItemClickListener listener) {
        PopList filterList = new PopList(PopList.inflate(mContext, R.layout.layout_pop_list));

        filterList.setAdapter(new SelectableAdapter<String>(mContext, data, R.layout.item_default_drop_down) {
            @Override
            public void fillView(ViewHolder holder, String mItem, int position) {
                // The string is shown as given, with no title lookup.
                holder.setText(R.id.item_text, mItem);
                TextView textView = holder.getView(R.id.item_text);
                ImageView imageView = holder.getView(R.id.item_check);
                if (isSelected(position)) {
                    textView.setTextColor(mContext.getResources().getColor(R.color.black_30));
                    textView.getPaint().setFakeBoldText(true);
                    imageView.setVisibility(View.VISIBLE);
                    notifyDataSetChanged();
                } else {
                    textView.setTextColor(mContext.getResources().getColor(R.color.gray_40));
                    textView.getPaint().setFakeBoldText(false);
                    imageView.setVisibility(View.GONE);
                    notifyDataSetChanged();
                }
            }
        });
        filterList.select(selectPos);
        filterList.showAsDropDown(fromView);
        filterList.setOnItemClickListener(listener);
        return filterList;
    }

    /**
     * Same flow, with ExpertAdviceInfo.SortBean rows labelled by getTitle().
     */
    public static PopList showExpertsSortPopupWindow(final Context mContext, List<ExpertAdviceInfo.SortBean> data, View fromView, int selectPos, AdapterView.OnItemClickListener listener) {
        PopList filterList = new PopList(PopList.inflate(mContext, R.layout.layout_pop_list));

        filterList.setAdapter(new SelectableAdapter<ExpertAdviceInfo.SortBean>(mContext, data, R.layout.item_default_drop_down) {
            @Override
            public void fillView(ViewHolder holder, ExpertAdviceInfo.SortBean mItem, int position) {
                holder.setText(R.id.item_text, mItem.getTitle());
                TextView textView = holder.getView(R.id.item_text);
                ImageView imageView = holder.getView(R.id.item_check);
                if (isSelected(position)) {
                    textView.setTextColor(mContext.getResources().getColor(R.color.black_30));
                    textView.getPaint().setFakeBoldText(true);
                    imageView.setVisibility(View.VISIBLE);
                    notifyDataSetChanged();
                } else {
                    textView.setTextColor(mContext.getResources().getColor(R.color.gray_40));
                    textView.getPaint().setFakeBoldText(false);
                    imageView.setVisibility(View.GONE);
                    notifyDataSetChanged();
                }
            }
        });
        filterList.select(selectPos);
        filterList.showAsDropDown(fromView);
        filterList.setOnItemClickListener(listener);
        return filterList;
    }

    /**
     * Dismisses whichever window is passed in and does nothing for null. The parameter shadows the
     * static popupWindow field, so that field is neither read nor cleared here. Unlike the static
     * factories, this is an instance method and needs a UIPopupWindowUtils object.
     */
    public void dismissPopupWindow(PopupWindow popupWindow) {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Callback that receives a selected string, named date, together with its position.
     */
    public interface OnSelectListener {
        void selectCallBack(String date, int position);
    }

    /**
     * Callback that hands over the selected item as an untyped Object, so implementers must cast
     * it to the type they expect.
     */
    public interface OnSelectCallback {
        void selectCallBack(Object o);
    }

    static PopupWindow filterCarPopupWindow;
}
