/*
 * Runs once when the process starts. It stores itself as the static instance, starts tracking
 * activities, then sets up the IM, push, share, skin and image-picker libraries. The tracking
 * callback adds each activity when it is created and drops it when it is destroyed, so the list
 * holds the process's live activities in creation order. closeActivitys reads that list to finish
 * screens by their exact class, for example to close several steps of one flow at once.
 */
package com.obritor.baobaoshu.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.bilibili.boxing.BoxingMediaLoader;
import com.obritor.baobaoshu.common.boxing.GlideMediaLoader;
import com.obritor.baobaoshu.common.config.IMTextMessageItemProvider;
import com.obritor.baobaoshu.common.config.IMUserInfoProvider;
import com.obritor.baobaoshu.common.receiver.MyReceiveMessageListener;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.ShareSDK;
import io.rong.imkit.RongIM;
import skin.support.SkinCompatManager;

/**
 * The Application: sets up IM, push, share, the skin loader and the image picker's loader, and keeps the
 * open activities so that closeActivitys can finish them.
 */
public class BaoBaoShuApp extends Application {
    /**
     * Null until onCreate runs; getContext and getInstance both return this same object.
     */
    private static BaoBaoShuApp instance;
    private final List<Activity> activities = new ArrayList<>();

    public static Context getContext() {
        return instance;
    }

    public static BaoBaoShuApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Only creation and destruction matter here, so paused or stopped activities in
                // the back stack stay in the list.
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });

        // 融云
        RongIM.setUserInfoProvider(new IMUserInfoProvider(), true);
        RongIM.setOnReceiveMessageListener(new MyReceiveMessageListener());
        RongIM.registerMessageTemplate(new IMTextMessageItemProvider());
        // 极光推送
        JPushInterface.init(this);
        // 分享
        ShareSDK.initSDK(this);
        // 换肤
        SkinCompatManager.init(this);
        // 图片选择
        BoxingMediaLoader.getInstance().init(new GlideMediaLoader());
    }

    /**
     * Finishes every open activity of the given classes.
     */
    public void closeActivitys(Class<?>... classes) {
        // Loops over a copy so that removals made by onActivityDestroyed cannot change the list
        // while it is being walked.
        for (Activity activity : new ArrayList<>(activities)) {
            for (Class<?> cls : classes) {
                // Matches the exact runtime class, so a subclass of a listed class stays open;
                // activities already finishing are skipped rather than finished twice.
                if (cls == activity.getClass() && !activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }
}
