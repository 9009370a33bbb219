/*
 * Shows a guide pager on the first launch and otherwise waits briefly before leaving the splash
 * screen. A launch counter in Config tells the two cases apart and is incremented on every launch.
 * Both paths end in startLogin, which chooses the next screen from the stored login state and then
 * finishes the activity. The static act reference exposes the live instance for getSplash and
 * close until onDestroy clears it.
 */
package com.obritor.baobaoshu.login.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.common.quest.Config;
import com.obritor.baobaoshu.common.utils.StartIntent;
import com.obritor.baobaoshu.login.bean.LoginAndRegisterInfo;
import com.sunrun.sunrunframwork.adapter.ImagePagerAdapter;
import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.common.DefaultMediaLoader;
import com.sunrun.sunrunframwork.http.cache.ACache;
import com.sunrun.sunrunframwork.uibase.BaseActivity;
import com.sunrun.sunrunframwork.utils.AHandler;
import com.sunrun.sunrunframwork.utils.log.Logger;
import com.sunrun.sunrunframwork.weight.AutoScrollViewPager;

import java.io.IOException;
import java.util.Arrays;

public class SplashActivity extends BaseActivity {
    @Bind(R.id.view_pager)
    AutoScrollViewPager viewPager;
    @Bind(R.id.start)
    View start;
    @Bind(R.id.iv_splash)
    ImageView ivSplash;
    /**
     * Launch count read before this launch was recorded, so it is 0 on the first run.
     */
    int startNum = 0;
    /**
     * Delay in milliseconds passed to the task that calls startLogin when the guide is skipped.
     */
    long time = 2000;

    /**
     * Current instance; set in onCreate and cleared in onDestroy.
     */
    static SplashActivity act;
    AHandler.Task task;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        act = this;
        // The fullscreen flags are set before super.onCreate and setContentView, so the window
        // starts without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        // A stored value that is not a number makes parseInt throw here.
        startNum = Integer.parseInt(Config.getConfigInfo(this, "run_num", "0"));
        Config.putConfigInfo(this, "run_num", String.valueOf(startNum + 1));

        if (startNum <= 0) {
            try {
                viewPager.setVisibility(View.VISIBLE);
                viewPager.setSlideBorderMode(2);
                // Every file in the guide assets folder becomes a page; the names get the folder
                // prefix so the loader receives full asset paths.
                String[] bgs = getAssets().list("guide");
                for (int i = 0; i < bgs.length; i++) {
                    bgs[i] = "guide/" + bgs[i];
                }

                viewPager.setAdapter(new ImagePagerAdapter<String>(this, Arrays.asList(bgs)) {
                    @Override
                    protected void loadImage(@NonNull ImageView img, @NonNull String absPath) {
                        DefaultMediaLoader.getInstance().displayImage(img, absPath, null);
                    }
                }.setInfiniteLoop(false)
                        .setOnBannerClickListener(new ImagePagerAdapter.OnBannerClickListener() {
                            @Override
                            public void onBannerClick(int position, Object data) {
                                // A banner tap continues only on the last page. With 3 guide
                                // images, only currentItem 2 proceeds.
                                if (viewPager.getAdapter() == null
                                        || viewPager.getCurrentItem() == viewPager.getAdapter().getCount() - 1) {
                                    startLogin(null);
                                }
                            }
                        }));
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // Only this branch sets task, so task is null in guide mode.
            AHandler.runTask(task = new AHandler.Task() {
                @Override
                public void update() {
                    startLogin(null);
                }
            }, time);
        }
    }

    public static SplashActivity getSplash() {
        return act;
    }

    public static void close() {
        // Finishes only while no timer task exists, which means in guide mode, since the timed
        // path always sets task.
        if (act != null && act.task == null) act.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AHandler.cancel(task);
        act = null;
    }

    @Override
    public void loadFaild(int requestCode, BaseBean baseBean) {
        super.loadFaild(requestCode, baseBean);
    }

    /**
     * When LoginActivity.isLogin returns false, this method opens nothing itself and only
     * finishes.
     */
    public void startLogin(View view) {
        if (LoginActivity.isLogin(this, true)) {
            LoginAndRegisterInfo loginInfo = Config.getLoginAndRegisterInfo();
            if (loginInfo != null) {
                Logger.E(loginInfo.toString());
                String is_consent = loginInfo.getIs_consent();
                String is_question = loginInfo.getIs_question();
                // Missing flags or a missing saved login both open the main screen. With both
                // flags set but not both "1", the cached login_successful value decides: "1" opens
                // the main screen, anything else opens the login screen.
                if (TextUtils.isEmpty(is_consent) || TextUtils.isEmpty(is_question)) {
                    StartIntent.startMainActivity(that);
                } else {
                    if (is_consent.equals("1") && is_question.equals("1")) {
                        StartIntent.startMainActivity(that);
                    } else {
                        String login_successful = ACache.get(that).getAsString("login_successful");
                        if (!TextUtils.isEmpty(login_successful)) {
                            if (login_successful.equals("1")) {
                                StartIntent.startMainActivity(that);
                            } else {
                                StartIntent.startLoginActivity(that, false, "1");
                            }
                        } else {
                            StartIntent.startLoginActivity(that, false, "1");
                        }
                    }
                }
            } else {
                StartIntent.startMainActivity(that);
            }
        }
        // The splash finishes in every branch, so Back never returns to it.
        finish();
    }

    @OnClick(R.id.start)
    public void onClick() {
        // Same last-page rule as the banner tap, so the start view does nothing before the final
        // guide page.
        if (viewPager.getAdapter() == null
                || viewPager.getCurrentItem() == viewPager.getAdapter().getCount() - 1) {
            startLogin(null);
        }

    }
}
