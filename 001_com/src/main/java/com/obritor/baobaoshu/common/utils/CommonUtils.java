/*
 * Collects view helpers: number badges cached on a view's tag, WebView setup that keeps navigation
 * inside the view, EventBus wrappers around the default bus, and a launcher-shortcut broadcast for
 * MainActivity. The badge and WebView methods change the view that is passed in.
 */
package com.obritor.baobaoshu.common.utils;

import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.view.Gravity;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.main.activity.MainActivity;
import com.sunrun.sunrunframwork.uiutils.UIUtils;
import com.sunrun.sunrunframwork.utils.log.Logger;

import de.greenrobot.event.EventBus;

import q.rorbin.badgeview.QBadgeView;

public class CommonUtils {
    public static final String ACTION_ADD_SHORTCUT = "com.android.launcher.action.INSTALL_SHORTCUT";

    public static void setBadge(View tagView, int msgCount) {
        QBadgeView qBadgeView;
        // The badge lives in the view's tag, so later calls on the same view update one badge
        // instead of stacking new ones; any other tag object the view held is replaced.
        if (tagView.getTag() instanceof QBadgeView) {
            qBadgeView = (QBadgeView) tagView.getTag();
        } else {
            qBadgeView = new QBadgeView(tagView.getContext());
            qBadgeView.setExactMode(false).bindTarget(tagView).setShowShadow(false).setBadgeGravity(Gravity.END | Gravity.TOP)
                    .setGravityOffset(5, 0, true).setBadgePadding(3, true);
            tagView.setTag(qBadgeView);
        }
        qBadgeView.setBadgeNumber(msgCount);
    }

    public static void setHomeMessageBadge(View tagView, int msgCount) {
        QBadgeView qBadgeView;
        if (tagView.getTag() instanceof QBadgeView) {
            qBadgeView = (QBadgeView) tagView.getTag();
        } else {
            // Same as setBadge but with a smaller offset and a fixed text size of 10. A badge
            // already in the tag is reused as whichever method created it.
            qBadgeView = new QBadgeView(tagView.getContext());
            qBadgeView.setExactMode(false).bindTarget(tagView).setShowShadow(false).setBadgeGravity(Gravity.END | Gravity.TOP)
                    .setGravityOffset(3, 0, true).setBadgePadding(3, true).setBadgeTextSize(10, true);
            tagView.setTag(qBadgeView);
        }
        qBadgeView.setBadgeNumber(msgCount);
    }

    /**
     * 初始化WebView
     */
    public static WebSettings initWebVew(WebView web) {
        // WebView加载web资源
        web.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setAllowFileAccess(true);
        web.getSettings().setBuiltInZoomControls(true);// 显示缩放按钮（wap网页不支持）
        // This client replaces any WebViewClient set earlier on the view.
        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 重写此方法表明点击网页里面的链接还是在当前的webView里跳转，不跳到浏览器那边
                Logger.E(url);
                // Every URL is consumed by returning true. Only links starting with http load in
                // this view, and other schemes are dropped. String.valueOf turns a null url into
                // "null", which is skipped.
                if (String.valueOf(url).startsWith("http")) {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Both page finish and load error close the shared UIUtils loading dialog.
                UIUtils.cancelLoadDialog();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                UIUtils.shortM("证书错误!");
                // 默认实现会取消加载
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                UIUtils.shortM("加载失败!");
                super.onReceivedError(view, errorCode, description, failingUrl);
                UIUtils.cancelLoadDialog();
            }
        });
        // The settings are returned so the caller can adjust them further.
        return web.getSettings();
    }

    public static void postEvent(Object object) {
        EventBus.getDefault().post(object);
    }

    public static void registerEvent(Object object) {
        EventBus.getDefault().register(object);
    }

    public static void unregisterEvent(Object object) {
        EventBus.getDefault().unregister(object);
    }

    public static void addShortcut(Context context, String title) {
        Intent shortcut = new Intent(ACTION_ADD_SHORTCUT);

        // 快捷方式名称
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, title);
        shortcut.putExtra("duplicate", false); // 不允许重复创建
        // 快捷方式的图标
        Intent.ShortcutIconResource iconRes = Intent.ShortcutIconResource.fromContext(context,
                R.drawable.img_title_back);
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconRes);

        Intent shortcutIntent = new Intent(Intent.ACTION_MAIN);
        shortcutIntent.setClass(context, MainActivity.class); // 设置快捷方式所属的Activity所在的包以及类名称

        // ACTION_MAIN with the launcher category makes the shortcut open MainActivity the way the
        // app icon does.
        shortcutIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
        // Sent as a broadcast; only launchers that listen for INSTALL_SHORTCUT act on it.
        context.sendBroadcast(shortcut);
    }
}
