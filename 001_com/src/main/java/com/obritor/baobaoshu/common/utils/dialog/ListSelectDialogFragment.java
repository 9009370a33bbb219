/*
 * Bottom sheet that lists strings for a single choice. showListDialog puts the items and the
 * marked index in the arguments and sets the listener on the instance. onViewCreated builds a
 * SelectableAdapter that colours the marked row, and tapping a row closes the sheet before
 * reporting its position and text. The cancel button and a tap on the sheet's root close it with
 * no report.
 */
package com.obritor.baobaoshu.common.utils.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.common.base.UIBindDialogFragment;
import com.sunrun.sunrunframwork.adapter.SelectableAdapter;
import com.sunrun.sunrunframwork.adapter.ViewHolder;

import java.util.ArrayList;

/**
 * Bottom list dialog: pick one of the given items; the current choice is marked.
 */
public class ListSelectDialogFragment extends UIBindDialogFragment {
    ListView list;
    /**
     * Backs both the adapter and the click lookup, so a position from the list maps straight to
     * its string.
     */
    ArrayList<String> mData;
    /**
     * Held only in this field and not in the arguments, so a fragment rebuilt from its arguments
     * has none, and a tap just closes the sheet.
     */
    OnItemSelectedListener onItemSelectedListener;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_forum_operate;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mData = getArguments().getStringArrayList("items");
        // Defaults to -1, which marks no row.
        int selectedIndex = getArguments().getInt("selectedIndex", -1);
        list = (ListView) view.findViewById(R.id.list);
        SelectableAdapter<String> mAdapter = new SelectableAdapter<String>(that, mData, R.layout.item_list_select) {
            @Override
            public void fillView(ViewHolder holder, String mItem, int position) {
                TextView title = holder.getView(R.id.item_title);
                title.setText(mItem);
                // The marked row gets the highlight colour and every other row gets the plain one.
                title.setTextColor(isSelected(position) ? 0xFFFFB504 : 0xFF333333);
            }
        };
        // Out-of-range indexes, -1 included, mark nothing; with 3 items only 0 to 2 can be marked.
        if (selectedIndex >= 0 && selectedIndex < mData.size()) {
            mAdapter.select(selectedIndex);
        }
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The sheet closes first, so the listener runs while it is already going away.
                dismiss();
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(position, mData.get(position));
                }
            }
        });
        view.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // A tap on the sheet's own root view, outside the rows and the button, also closes it.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * @param selectedIndex the row marked as chosen, -1 for none
     */
    public static void showListDialog(FragmentManager fragmentManager, ArrayList<String> items, int selectedIndex, OnItemSelectedListener onItemSelectedListener) {
        ListSelectDialogFragment listSelectDialogFragment = new ListSelectDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("items", items);
        bundle.putInt("selectedIndex", selectedIndex);
        listSelectDialogFragment.setArguments(bundle);
        listSelectDialogFragment.setOnItemSelectedListener(onItemSelectedListener);
        listSelectDialogFragment.show(fragmentManager, ListSelectDialogFragment.class.getName());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.NoTitleDialog);
        Window dialogWindow = dialog.getWindow();
        // Sets the window's enter and exit animation style.
        dialogWindow.setWindowAnimations(R.style.bottomInWindowAnim);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Full width and as tall as the content, pinned to the bottom by the gravity set below.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);
        // The back key and a touch outside both cancel without reporting a choice.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public interface OnItemSelectedListener {
        /**
         * @param position 点击下标
         * @param item     点击内容
         */
        void onItemSelected(int position, String item);
    }
}
