/*
 * Cycles a list of notices through an AutoTextView, one every intDuration milliseconds, by posting
 * delayed messages to a Handler that shows the next item and reposts itself. The index field is
 * shared: startAutoText and the handler advance it after each display, and the click listener
 * reads the item just before it. Call startAutoText after construction and stopAnimation to end
 * the cycle; boolStart decides whether the handler keeps rescheduling.
 */
package com.obritor.baobaoshu.common.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;

import com.obritor.baobaoshu.home.mode.HomeDataInfo;
import com.sunrun.sunrunframwork.weight.AutoTextView;

import java.util.List;

/**
 * description:自动轮播控件对与手机封装
 */

public class AutoTextUtils {
    /**
     * The what of every rotation message, so removeMessages(MSG_ANIMATION_ONE) cancels a pending
     * one.
     */
    private static int MSG_ANIMATION_ONE = 1;
    private int intDuration=3000;//动画执行时间
    private int index=0;//列表
    private Boolean boolStart=false;
    private AutoTextView autoTextView;//动画控制器
    private OnAutoTextChickListener onAutoTextChickListener;
    private Activity mContext;
    private List<HomeDataInfo.NoticeBean> noticeList;


    public AutoTextUtils(Activity mContext,AutoTextView autoTextView, List<HomeDataInfo.NoticeBean> noticeList) {
        this.noticeList = noticeList;
        this.autoTextView = autoTextView;
        this.mContext=mContext;
    }

    public void setOnAutoTextChickListener(final OnAutoTextChickListener onAutoTextChickListener) {
        this.onAutoTextChickListener = onAutoTextChickListener;
        if (autoTextView!=null) {
            autoTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onAutoTextChickListener!=null){
                        // index has already moved past the shown item, so index - 1 picks it. With
                        // 3 notices and index 2, item 1 is shown and reported. The callback gets
                        // the raw index and the content with its HTML stripped by Html.fromHtml.
                        HomeDataInfo.NoticeBean data = noticeList.get((index -1) % noticeList.size());
                        onAutoTextChickListener.onAutoBack(index,Html.fromHtml(data.getContent()).toString());
                    }
                }
            });
        }
    }

    /**
     * Requires a non-empty list. The item is read modulo the list size, so a later call goes on
     * from where the rotation stands.
     */
    public void startAutoText() {
        if (autoTextView != null) {
            autoTextView.setText(String.valueOf(noticeList.get(index++ % noticeList.size())));
            // Clears any pending rotation, so a second start does not run two cycles at once.
            handler.removeMessages(MSG_ANIMATION_ONE);
            // With a single notice there is nothing to rotate, so no message is queued.
            if (noticeList.size()>1) {
                handler.sendEmptyMessageDelayed(MSG_ANIMATION_ONE,intDuration);
            }
            boolStart=true;
        }
    }

    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            autoTextView.next();//获取下一条数据
            autoTextView.setText(String.valueOf(noticeList.get(index++ % noticeList.size())));
            if (boolStart) {
                handler.sendEmptyMessageDelayed(MSG_ANIMATION_ONE, intDuration);
            }
        }
    };

    public void stopAnimation(){
        boolStart=false;
        handler.removeMessages(MSG_ANIMATION_ONE);
    }

    public interface OnAutoTextChickListener{
        void onAutoBack(int index, String text);
    }
}
