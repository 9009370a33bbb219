/*
 * Keeps string settings and the login record in one private SharedPreferences file named "config",
 * which survives restarts. The login is stored as Gson JSON under a single key and is parsed again
 * on every read. UserAction builds a request from that record. Login reads and writes use the
 * app-wide context from BaoBaoShuApp, so callers pass no Context.
 */
package com.obritor.baobaoshu.common.quest;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.obritor.baobaoshu.common.BaoBaoShuApp;
import com.obritor.baobaoshu.login.bean.LoginAndRegisterInfo;
import com.sunrun.sunrunframwork.http.NAction;

/**
 * 本地配置与登录信息，保存在 SharedPreferences 中，重启后仍在。
 */
public class Config {
    private static final String PREFS_NAME = "config";
    private static final String KEY_LOGIN_INFO = "login_info";

    private static SharedPreferences prefs(Context context) {
        // Every caller reaches the same file whatever Context it passes, since the name is fixed
        // and the application context is used.
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A request carrying the logged-in user's key (none when logged out).
     */
    public static NAction UserAction() {
        NAction action = new NAction();
        // Parses the stored JSON again on each call, so a login saved since the last request is
        // picked up at once.
        LoginAndRegisterInfo info = getLoginAndRegisterInfo();
        if (info != null) {
            action.put("user_key", info.getUser_key());
        }
        return action;
    }

    public static String getConfigInfo(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    /**
     * A null value removes the key.
     */
    public static void putConfigInfo(Context context, String key, String value) {
        if (value == null) {
            // commit writes synchronously, so a read right after this call already sees the
            // change.
            prefs(context).edit().remove(key).commit();
        } else {
            prefs(context).edit().putString(key, value).commit();
        }
    }

    /**
     * The stored login, or null when logged out.
     */
    public static LoginAndRegisterInfo getLoginAndRegisterInfo() {
        String json = getConfigInfo(BaoBaoShuApp.getContext(), KEY_LOGIN_INFO, null);
        if (json == null) {
            return null;
        }
        // A stored string that is not valid JSON for this class makes Gson throw rather than
        // return null.
        return new Gson().fromJson(json, LoginAndRegisterInfo.class);
    }

    /**
     * Stores the login; null logs out.
     */
    public static void putLoginInfo(LoginAndRegisterInfo info) {
        putConfigInfo(BaoBaoShuApp.getContext(), KEY_LOGIN_INFO, info == null ? null : new Gson().toJson(info));
    }
}
