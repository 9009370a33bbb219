/*
 * Sets the JPush alias to the logged-in user's user_key, or to an empty string when no one is
 * logged in.
 */
package com.obritor.baobaoshu.common.utils;

import android.content.Context;

import com.obritor.baobaoshu.common.quest.Config;
import com.obritor.baobaoshu.login.bean.LoginAndRegisterInfo;

import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送别名：登录用户的 user_key（未登录时清空）。
 */
public class PushHelper {
    /**
     * Raised before each call, so every setAlias request gets its own sequence number.
     */
    private static int sequence;

    public static void updateAlias(Context context) {
        LoginAndRegisterInfo info = Config.getLoginAndRegisterInfo();
        String alias = info == null ? "" : info.getUser_key();
        JPushInterface.setAlias(context.getApplicationContext(), ++sequence, alias);
    }
}
