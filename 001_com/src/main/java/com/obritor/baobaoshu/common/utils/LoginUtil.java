/*
 * Logs the user out: clears the stored login info and saved password, closes activities through
 * the app, opens the login screen, drops the cached login flag and finishes the calling screen.
 * The context must be a BaseActivity, since it is cast for the login start and to Activity for
 * finish.
 */
package com.obritor.baobaoshu.common.utils;

import android.app.Activity;
import android.content.Context;

import com.obritor.baobaoshu.common.BaoBaoShuApp;
import com.obritor.baobaoshu.common.quest.Config;
import com.obritor.baobaoshu.login.helper.LoginConfig;
import com.obritor.baobaoshu.main.activity.MainActivity;
import com.sunrun.sunrunframwork.http.cache.ACache;
import com.sunrun.sunrunframwork.uibase.BaseActivity;

/**
 * description: 退出登录
 */

public class LoginUtil {
    public static void exitLogin(Context context, String type) {
        exitLogin(context, false, type);
    }

    public static void exitLogin(Context context, boolean isOrtherLogin, String type) {
        //清除token
        Config.putLoginInfo(null);
        Config.putConfigInfo(context, LoginConfig.PWD, null);

        BaoBaoShuApp.getInstance().closeActivitys(MainActivity.class);
        StartIntent.startLoginActivity((BaseActivity) context, isOrtherLogin, type);
        ACache.get(context).remove("login_successful");
        if (context != null) {
            ((Activity) context).finish();
        }
    }
}
