/*
 * Shows a full-screen popup list. The content view must contain a list with id list and a view
 * with id out, and tapping out dismisses the popup. An item click marks the item selected in the
 * adapter, dismisses the popup, then passes the click to the listener set by
 * setOnItemClickListener. setAdapter must run before select or any click, since both use the
 * adapter.
 */
package com.obritor.baobaoshu.common.utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.common.widget.FixedPopupWindow;
import com.sunrun.sunrunframwork.adapter.SelectableAdapter;

public class PopList extends FixedPopupWindow implements AdapterView.OnItemClickListener {
	ListView list;
	AdapterView.OnItemClickListener lin;
	SelectableAdapter adapter;

	public PopList(View contentView) {
		super(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
		init(contentView);
	}

	private void init(View view) {
		// 设置非PopupWindow区域可触摸
		setBackgroundDrawable(new ColorDrawable(view.getResources().getColor(R.color.black_lucency_33)));
		setOutsideTouchable(true);
		setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		list = (ListView) view.findViewById(R.id.list);
		view.findViewById(R.id.out).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		list.setOnItemClickListener(this);
	}

	public static View inflate(Context context, int layoutId) {
		// A null parent means the layout's root parameters are dropped; the popup sets its own
		// size.
		return LayoutInflater.from(context).inflate(layoutId, null);
	}

	public void setAdapter(SelectableAdapter adapter) {
		this.adapter = adapter;
		list.setAdapter(adapter);
	}

	public SelectableAdapter getAdapter() {
		return adapter;
	}

	public void select(int i) {
		list.setSelection(i);
		adapter.select(i);
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener lin) {
		this.lin = lin;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Selection and dismiss come before the callback, so the listener runs with the popup
		// already closed.
		adapter.select(position);
		dismiss();
		if (lin != null)
			lin.onItemClick(parent, view, position, id);
	}

}
