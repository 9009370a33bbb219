/*
 * Receives each broadcast and hands its context and intent straight to a new DealPushAction, doing
 * no work itself.
 */
package com.obritor.baobaoshu.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 极光推送广播接收器，交给 DealPushAction 处理。
 */
public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        new DealPushAction(context, intent);
    }
}
