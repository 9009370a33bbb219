/*
 * Turns every occurrence of two fixed bracketed agreement titles in a text into colored click
 * spans. Each span opens a web page for its agreement through StartIntent. Each title is found by
 * its own scan over the whole text.
 */
package com.obritor.baobaoshu.login.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;

import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.common.quest.BaseQuestConfig;
import com.obritor.baobaoshu.common.utils.StartIntent;

/**
 * 	SpannableUtils
 * 	SpannableString 富文本封装工具类
 */

public class TextSpannableUtils {
	//设置spannable
	public static SpannableString getSpannable(final Context context,String text){
		// Only these exact strings, brackets included, get a link. Each is 6 characters long.
		final String high_light_1 = "《用户协议》";
		final String high_light_2 = "《隐私政策》";
		int start = 0;
		SpannableString spannable = new SpannableString(text);
		// Each search resumes at the end of the previous match, so every repeat gets its own span.
		// For example, the title at 3 and at 20 gives spans [3,9) and [20,26).
		while (text.indexOf(high_light_1,start) > -1){
			int startIndex = text.indexOf(high_light_1,start);
			int endIndex =  startIndex + high_light_1.length();

			spannable.setSpan(new TextTouchableSpan(
					context.getResources().getColor(R.color.blue_color),
					context.getResources().getColor(R.color.blue_color),
					context.getResources().getColor(R.color.white),
					context.getResources().getColor(R.color.white)) {
				@Override
				public void onSpanClick(View widget) {
					// The context is cast to Activity, so callers must pass an Activity.
					StartIntent.startWebActivity((Activity) context, BaseQuestConfig.ADDRESS + "Api/V1/Help/content/id/22","用户协议");
				}
			}, startIndex, endIndex,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

			start = endIndex;
		}
		// The scan restarts at 0 so the second title is searched in the whole text.
		start = 0;
		while (text.indexOf(high_light_2,start) > -1) {//多处查询
			int startIndex = text.indexOf(high_light_2,start);
			int endIndex =   startIndex + high_light_2.length();

			spannable.setSpan(new TextTouchableSpan(
					context.getResources().getColor(R.color.blue_color),
					context.getResources().getColor(R.color.blue_color),
					context.getResources().getColor(R.color.white),
					context.getResources().getColor(R.color.white)) {
				@Override
				public void onSpanClick(View widget) {
					StartIntent.startWebActivity((Activity) context, BaseQuestConfig.ADDRESS + "Api/V1/Help/content/id/21","隐私政策");
				}
			}, startIndex,endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

			start = endIndex;
		}
	
		return spannable;
	}

}
