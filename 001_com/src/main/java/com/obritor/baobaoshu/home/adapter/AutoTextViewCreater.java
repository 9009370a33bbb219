/*
 * Supplies AutoTextView with the views it shows: each createView call builds a new TextView with
 * 17sp text centered both horizontally and vertically.
 */
package com.obritor.baobaoshu.home.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.sunrun.sunrunframwork.weight.AutoTextView;

public class AutoTextViewCreater implements AutoTextView.ViewCreater {
	@Override
	public View createView(Context context) {
		TextView textView = new TextView(context);
		textView.setTextSize(17);
		textView.setGravity(Gravity.CENTER);
		return textView;
	}
}
