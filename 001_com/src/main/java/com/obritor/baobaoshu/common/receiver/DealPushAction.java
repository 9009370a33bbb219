/*
 * Handles one JPush broadcast per instance: the constructor reads the intent's action, logs the
 * extras and then dispatches on the action. Received notifications and messages are only logged.
 * An opened notification turns the JSON in the extras into a PushInfo and starts the screen its
 * type names. A registration broadcast stores the device's registration id in Config under
 * "device_token". The public extras getters each return a default when the intent carries no
 * extras bundle.
 */
package com.obritor.baobaoshu.common.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.obritor.baobaoshu.common.BaoBaoShuApp;
import com.obritor.baobaoshu.common.quest.Config;
import com.obritor.baobaoshu.common.utils.StartIntent;
import com.sunrun.sunrunframwork.http.utils.JsonDeal;
import com.sunrun.sunrunframwork.utils.log.Logger;

public class DealPushAction {

    public DealPushAction(Context context, Intent intent) {
        String action = intent.getAction();
        // An intent without an action is ignored before anything is logged.
        if (action == null)
            return;
        printMsg(intent);
        // Every case but the registration catches its exceptions, so a bad payload cannot crash
        // the receiver.
        switch (action) {
            case JPushInterface.ACTION_NOTIFICATION_RECEIVED:
                try {
                    // Both receive actions share this path; receiverMsg only writes the payload to
                    // the log, so the notification id is read but goes no further.
                    receiverMsg(context, getCustomMsg(intent), getNofityID(intent));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case JPushInterface.ACTION_MESSAGE_RECEIVED:
                try {
                    receiverMsg(context, getCustomMsg(intent), getNofityID(intent));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case JPushInterface.ACTION_NOTIFICATION_OPENED:
                try {
                    clickHandler(context, getCustomMsg(intent));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Logger.E("消息打开");
                break;

            case JPushInterface.ACTION_REGISTRATION_ID:
                String device_token = intent.getExtras().getString(JPushInterface.EXTRA_REGISTRATION_ID);
                Config.putConfigInfo(context, "device_token", device_token);
                break;
        }
    }

    private void receiverMsg(Context context, String msg, int nofityID) {
        Logger.E("接收到推送消息:" + msg);
    }

    /**
     * An empty or null payload opens nothing, and so does an unknown type. For article, video and
     * game, a non-numeric article_id makes Integer.valueOf throw, which the caller catches.
     */
    private void clickHandler(Context context, String jsonMsg) {
        if (!TextUtils.isEmpty(jsonMsg)) {
            PushInfo pushInfo = JsonDeal.json2Object(jsonMsg, PushInfo.class);
            String type = pushInfo.getType();
            // Article, video and game all pass article_id as the id, with the two trailing
            // arguments fixed at 0; an article_id of "12" opens item 12.
            if ("article".equals(type)) {  //文章
                StartIntent.startKnowledgeArticleDetailsActivity(BaoBaoShuApp.getContext(), Integer.valueOf(pushInfo.getArticle_id()), 0, 0);
            } else if ("video".equals(type)) {  //视频
                StartIntent.startKnowledgeVideoDetailsActivity(BaoBaoShuApp.getContext(), Integer.valueOf(pushInfo.getArticle_id()), 0, 0);
            } else if ("game".equals(type)) {   //游戏
                StartIntent.startKnowledgeGameDetailsActivity(BaoBaoShuApp.getContext(), Integer.valueOf(pushInfo.getArticle_id()), 0, 0);
            } else if ("question".equals(type)) {   //问卷
                StartIntent.startMineQuestionnaireActivity(BaoBaoShuApp.getContext());
            } else if ("system".equals(type)) {    //系统消息
                // Only the system type starts with the receiver's context and hands the push
                // content on to the main screen; the other branches use the application context.
                StartIntent.startMainActivity2(context, pushInfo.getContent());
            }
        }
    }

    public String getCustomMsg(Intent intent) {
        String customContent = null;
        Bundle bundle = intent.getExtras();
        if (null == bundle) {
            return null;
        }

        // EXTRA_EXTRA holds the custom JSON that clickHandler parses; getString gives null when
        // the key is absent.
        customContent = bundle.getString(JPushInterface.EXTRA_EXTRA);

        return customContent;
    }

    public int getNofityID(Intent intent) {
        int notificationId = 0;
        Bundle bundle = intent.getExtras();
        if (null == bundle) {
            return 0;
        }

        // Bundle.getInt yields 0 when the key is missing, the same value as the no-bundle case.
        notificationId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);

        return notificationId;
    }

    private void printMsg(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (null == bundle) {
            return;
        }
        // Log only; nothing read here affects dispatch.
        String title = bundle.getString(JPushInterface.EXTRA_MESSAGE);
        String content = bundle.getString(JPushInterface.EXTRA_EXTRA);
        String contentType = bundle.getString(JPushInterface.EXTRA_CONTENT_TYPE);
        Logger.E("消息内容:" + content + "  " + title + "    " + contentType + "  " + intent.getAction());

    }
}
