/*
 * Hosts four tab fragments in one container, switched from a bottom bar, and applies server-driven
 * settings at startup. A tap on a bottom tab goes through onClickListener, which takes the tab's
 * child index, disables that tab via changeUi and shows its fragment via changeFragment; init and
 * switchPage take the same path. onCreate fires four requests whose answers come back through
 * nofityUpdate and are mostly cached in ACache. It also registers an EventBus subscriber for
 * knowledge badge counts and a network dispatcher that shows a logout dialog, and onDestroy undoes
 * both registrations.
 */
package com.obritor.baobaoshu.main.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.common.config.RongIMHelper;
import com.obritor.baobaoshu.common.quest.BaseQuestStart;
import com.obritor.baobaoshu.common.quest.Config;
import com.obritor.baobaoshu.common.quest.BaseQuestConfig;
import com.obritor.baobaoshu.common.utils.AlertDialogUtil;
import com.obritor.baobaoshu.common.utils.LoginUtil;
import com.obritor.baobaoshu.forum.fragment.ForumFragment;
import com.obritor.baobaoshu.home.fragment.HomeFragment;
import com.obritor.baobaoshu.home.mode.KnowledgeTipsEvent;
import com.obritor.baobaoshu.knowledge.fragment.KnowledgeFragment;
import com.obritor.baobaoshu.mine.fragment.MineFragment;
import com.obritor.baobaoshu.mine.mode.CommonUserInfo;
import com.obritor.baobaoshu.mine.mode.SkinListInfo;
import com.obritor.baobaoshu.mine.mode.SystemSettingInfo;
import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.http.NAction;
import com.sunrun.sunrunframwork.http.NetResultDispatch;
import com.sunrun.sunrunframwork.http.NetServer;
import com.sunrun.sunrunframwork.http.cache.ACache;
import com.sunrun.sunrunframwork.uibase.BaseActivity;
import com.sunrun.sunrunframwork.uiutils.UIUtils;
import com.sunrun.sunrunframwork.utils.Utils;
import com.sunrun.sunrunframwork.view.ToastFactory;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.QBadgeView;

import skin.support.SkinCompatManager;
import skin.support.observe.SkinObservable;

public class MainActivity extends BaseActivity {

    /**
     * Tags by which changeFragment finds the four tab fragments in the FragmentManager, so they
     * must stay distinct and match the tags used when each fragment is added.
     */
    public static final String fragment1Tag = "fragment1";
    public static final String fragment2Tag = "fragment2";
    public static final String fragment3Tag = "fragment3";
    public static final String fragment4Tag = "fragment4";
    private String skinCartoonName="skin_cartoon_1.0.skin";

    @Bind(R.id.activity_main)
    RelativeLayout activityMain;
    @Bind(R.id.main_fragment_container)
    FrameLayout mainFragmentContainer;
    @Bind(R.id.bottom_layout)
    LinearLayout mainBottomSwitcherContainer;
    @Bind(R.id.layout_1)
    FrameLayout frameLayout1;
    @Bind(R.id.layout_2)
    FrameLayout frameLayout2;
    @Bind(R.id.layout_3)
    FrameLayout frameLayout3;
    @Bind(R.id.layout_4)
    FrameLayout frameLayout4;
    @Bind(R.id.knowledge_image)
    ImageView knowImageView;

    /**
     * Skin files for ids 1 and 3 in nofityUpdate, with the cartoon file above being id 4; id 2 has
     * no file and restores the default theme instead.
     */
    private String skinPinkName="skin_pink_1.0.skin";
    private String skinBlueName="skin_blue_1.0.skin";

    /**
     * Read from the cache once in onCreate, before the user-info request answers, so it holds the
     * value cached earlier (null if none); it is handed to LoginUtil.exitLogin on logout.
     */
    private String mUserType;

    private CommonUserInfo userInfo;
    private NetResultDispatch logoutDispatch;

    /**
     * Shared path for tab selection. The index is the view's position among
     * mainBottomSwitcherContainer's children, so child order must match cases 0 to 3 in
     * changeFragment. A view that is not a child, including null, gives -1, which enables every
     * tab and hides every fragment.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int index = mainBottomSwitcherContainer.indexOfChild(view);
            changeUi(index);
            changeFragment(index);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        EventBus.getDefault().register(this);
        // Binding must follow setContentView so the ids exist, and precede init, which reads
        // mainBottomSwitcherContainer.
        ButterKnife.bind(this);
        init();
        setListener();
        mUserType = ACache.get(that).getAsString("user_type");

        // Four requests whose answers arrive in nofityUpdate under their CODE_ constants; the
        // start-use-app answer supplies the id that onBackPressed later sends back.
        BaseQuestStart.getSkinList(this);
        BaseQuestStart.startUseApp(that);
        BaseQuestStart.getSystemSettiing(that);
        BaseQuestStart.getCommonUserInfo(this);

        // Only on a first start is a HomeFragment placed under fragment1Tag; on a restore the
        // tagged fragments come back from saved state.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            Fragment initFragment = HomeFragment.newInstance();
            fragmentManager.beginTransaction()
                    .replace(R.id.main_fragment_container, initFragment, fragment1Tag)
                    .commit();
        }

        RongIMHelper.connect(Config.getLoginAndRegisterInfo().getR_token());
        // This dispatcher is added on every onCreate and removed in onDestroy, so a recreated
        // activity keeps one.
        NetServer.addResultDispatches(logoutDispatch = new NetResultDispatch() {
            @Override
            public boolean dispatch(NAction action, BaseBean result) {
                // Status 2 is treated as a forced logout: a dialog shows the server message and
                // its button calls LoginUtil.exitLogin. Returning true marks the result as
                // handled, and every other status returns false.
                if (result.status == 2) {
                    Dialog dialog = AlertDialogUtil.showLogoutDialog(that,result.msg,R.drawable.ic_logout,new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LoginUtil.exitLogin(that,mUserType);
                        }
                    });
                    // Calls show only if showLogoutDialog has not already shown the dialog.
                    if(!dialog.isShowing()){
                        dialog.show();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Selects tab 0 through the click listener, so the first tab starts disabled with its fragment
     * shown, then shows any notice carried by the launch intent.
     */
    private void init() {
        List<Fragment> baseFragments = new ArrayList<>();
        baseFragments.add(HomeFragment.newInstance());
        baseFragments.add(KnowledgeFragment.newInstance());
        baseFragments.add(ForumFragment.newInstance());
        baseFragments.add(MineFragment.newInstance());
        onClickListener.onClick(mainBottomSwitcherContainer.getChildAt(0));

        showGlobalMessage(getIntent());
    }

    /**
     * Shows a notice dialog titled 系统通知 when the intent carries a "content" extra; a null intent
     * or a missing extra shows nothing.
     */
    private void showGlobalMessage(Intent intent) {
        if (intent != null) {
            String msg = intent.getStringExtra("content");
            if (msg != null) {
                AlertDialogUtil.showAlertDialog(that, "系统通知", msg);
            }
        }
    }

    /**
     * An instance that is already running receives later intents here instead of in onCreate, so
     * their notices are shown too.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        showGlobalMessage(intent);
    }

    /**
     * Loads the skin file named by skin through SkinCompatManager; only a failure is reported,
     * with a short toast, while start and success do nothing.
     */
    public void changeSkin(String skin) {
        SkinCompatManager.getInstance().loadSkin(skin, new SkinCompatManager.SkinLoaderListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailed(String errMsg) {
                UIUtils.shortM("皮肤切换失败");

            }
        }); // skin为皮肤的路径名
    }

    /**
     * Every child of the bottom bar is cast to FrameLayout, so a child of another type throws
     * ClassCastException; all get the same listener, which tells tabs apart by index.
     */
    private void setListener() {
        int count = mainBottomSwitcherContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            FrameLayout item = (FrameLayout) mainBottomSwitcherContainer.getChildAt(i);
            item.setOnClickListener(onClickListener);
        }
    }

    /**
     * Hides every tab fragment that exists, then either shows the chosen one or, on its first
     * visit, creates it and adds it under its tag, so each tab keeps one instance and its state
     * across switches. Example: index 2 with only the home fragment present hides home, adds a new
     * ForumFragment as fragment3 and marks only frameLayout3 selected. An index outside 0 to 3
     * leaves everything hidden and the selection unchanged.
     */
    private void changeFragment(int index) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment fragment1 = fm.findFragmentByTag(fragment1Tag);
        Fragment fragment2 = fm.findFragmentByTag(fragment2Tag);
        Fragment fragment3 = fm.findFragmentByTag(fragment3Tag);
        Fragment fragment4 = fm.findFragmentByTag(fragment4Tag);

        if (fragment1 != null) {
            ft.hide(fragment1);
        }
        if (fragment2 != null) {
            ft.hide(fragment2);
        }
        if (fragment3 != null) {
            ft.hide(fragment3);
        }
        if (fragment4 != null) {
            ft.hide(fragment4);
        }

        switch (index) {
            case 0:
                if (fragment1 == null) {
                    fragment1 = HomeFragment.newInstance();
                    ft.add(R.id.main_fragment_container, fragment1, fragment1Tag);
                } else {
                    ft.show(fragment1);
                }
                frameLayout1.setSelected(true);
                frameLayout2.setSelected(false);
                frameLayout3.setSelected(false);
                frameLayout4.setSelected(false);
                break;
            case 1:
                if (fragment2 == null) {
                    fragment2 = KnowledgeFragment.newInstance();
                    ft.add(R.id.main_fragment_container, fragment2, fragment2Tag);
                } else {
                    ft.show(fragment2);
                }
                frameLayout1.setSelected(false);
                frameLayout2.setSelected(true);
                frameLayout3.setSelected(false);
                frameLayout4.setSelected(false);
                break;
            case 2:
                if (fragment3 == null) {
                    fragment3 = ForumFragment.newInstance();
                    ft.add(R.id.main_fragment_container, fragment3, fragment3Tag);
                } else {
                    ft.show(fragment3);
                }
                frameLayout1.setSelected(false);
                frameLayout2.setSelected(false);
                frameLayout3.setSelected(true);
                frameLayout4.setSelected(false);
                break;
            case 3:
                if (fragment4 == null) {
                    fragment4 = MineFragment.newInstance();
                    ft.add(R.id.main_fragment_container, fragment4, fragment4Tag);
                } else {
                    ft.show(fragment4);
                }
                frameLayout1.setSelected(false);
                frameLayout2.setSelected(false);
                frameLayout3.setSelected(false);
                frameLayout4.setSelected(true);
                break;
            default:
                break;
        }
        // commitAllowingStateLoss lets this run even after the activity state is saved, where
        // commit would throw; such a switch may be lost on restore.
        ft.commitAllowingStateLoss();
    }

    /**
     * Disables the chosen tab and enables the rest. A disabled view does not fire its click
     * listener on touch, so tapping the current tab again does nothing.
     */
    private void changeUi(int index) {
        int count = mainBottomSwitcherContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            if (i == index) {
                setEnable(mainBottomSwitcherContainer.getChildAt(i), false);
            } else {
                setEnable(mainBottomSwitcherContainer.getChildAt(i), true);
            }
        }
    }



    /**
     * Applies the enabled flag to the view and, recursively, to all its descendants, so every view
     * inside a tab changes state together.
     */
    private void setEnable(View item, boolean enable) {
        item.setEnabled(enable);
        if (item instanceof ViewGroup) {
            int count = ((ViewGroup) item).getChildCount();
            for (int i = 0; i < count; i++) {
                setEnable(((ViewGroup) item).getChildAt(i), enable);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Utils.isQuck(1000) decides whether to exit. When it returns true, the id saved from the
        // start-use-app answer is sent through endUseApp before the activity closes; otherwise a
        // toast asks for another press. The cached id must be a decimal integer string, since
        // Integer.valueOf throws otherwise.
        if (Utils.isQuck(1000)) {
            String useAppId = ACache.get(that).getAsString("use_app_id");
            if(!TextUtils.isEmpty(useAppId)){
                BaseQuestStart.endUseApp(that,Integer.valueOf(useAppId));
            }
            super.onBackPressed();
        } else
            UIUtils.shortM( "再按一次退出程序");
    }
    @Override
    public void nofityUpdate(int requestCode, BaseBean result) {
        // Routes each answer by its request code; every branch acts only when status is above 0,
        // and the superclass handler runs afterward for all codes.
        switch (requestCode) {
            case BaseQuestConfig.CODE_SKIN_LIST:
                // Each entry with is_active "1" applies its skin, posts a matching string on
                // EventBus and stores skin_tag. If several are active, the last one in the list
                // wins, and ids other than 1 to 4 are ignored.
                if (result.status > 0) {
                    List<SkinListInfo> skinListInfos = (List<SkinListInfo>) result.Data();
                    for (int i = 0; i < skinListInfos.size(); i++) {
                        if(skinListInfos.get(i).getIs_active().equals("1")){
                            switch (skinListInfos.get(i).getId()){
                                case "1":
                                    changeSkin(skinPinkName);
                                    EventBus.getDefault().post("skin_pink");
                                    ACache.get(that).put("skin_tag","pink");
                                    break;
                                case "2":
                                    // Id 2 has no skin file, so the yellow skin is applied by
                                    // restoring the default theme.
                                    SkinCompatManager.getInstance().restoreDefaultTheme();
                                    EventBus.getDefault().post("skin_yellow");
                                    ACache.get(that).put("skin_tag","yellow");
                                    break;
                                case "3":
                                    changeSkin(skinBlueName);
                                    EventBus.getDefault().post("skin_blue");
                                    ACache.get(that).put("skin_tag","blue");
                                    break;
                                case "4":
                                    changeSkin(skinCartoonName);
                                    EventBus.getDefault().post("skin_cartoon");
                                    ACache.get(that).put("skin_tag","cartoon");
                                    break;
                            }
                        }
                    }

                }
                break;
            case BaseQuestConfig.CODE_COMMON_USER_INFO:
                if (result.status > 0) {
                    // The cached user_type only reaches later cache reads, because mUserType was
                    // already set in onCreate.
                    userInfo = (CommonUserInfo) result.Data();
                    ACache.get(that).put("user_type", userInfo.getUser_type());
                }

                break;
            case BaseQuestConfig.CODE_SYSTEM_SETTING:
                if (result.status > 0) {
                    // Copies the forward, register, push and share settings into the cache under
                    // upper-case keys.
                    SystemSettingInfo  systemSettingInfo= (SystemSettingInfo) result.Data();
                    String post_forward=systemSettingInfo.getForward();
                    String open_register=systemSettingInfo.getRegister();
                    String push_setting=systemSettingInfo.getPush();
                    String open_share=systemSettingInfo.getShare();
                    ACache.get(that).put("POST_FORWARD", post_forward);
                    ACache.get(that).put("OPEN_REGISTER", open_register);
                    ACache.get(that).put("PUSH_SETTING", push_setting);
                    ACache.get(that).put("OPEN_SHARE", open_share);
                }
                break;
            case BaseQuestConfig.CODE_START_USE_APP:
                if (result.status > 0) {
                    // Data() of this answer is cast to String and cached as use_app_id, the value
                    // onBackPressed reads back.
                    String mUseApp_id= (String) result.Data();
                    ACache.get(that).put("use_app_id", mUseApp_id);
                }
                break;
            case BaseQuestConfig.CODE_END_USE_APP:
                if(result.status>0){
                    ToastFactory.getToast(this,result.msg);
                }
                break;
        }
        super.nofityUpdate(requestCode, result);
    }

    /**
     * Selects a tab from code by the same path as a tap, but without the enabled check, so it can
     * re-run the current tab. An index with no child gives a null view, which becomes -1 in the
     * listener.
     */
    public void switchPage(int index) {
        onClickListener.onClick(mainBottomSwitcherContainer.getChildAt(index));
    }

    @Override
    public void updateSkin(SkinObservable observable, Object o) {
        super.updateSkin(observable, o);
    }

    /**
     * 设置tab角标
     */
    public void setTabBadge(View tabView, int badgeNumber) {
        // The badge is kept in the view's tag, so repeated calls reuse one QBadgeView per view;
        // this overwrites any other tag the view had.
        QBadgeView bvMsg;
        if (tabView.getTag() instanceof QBadgeView) {
            bvMsg = (QBadgeView) tabView.getTag();
        } else {
            bvMsg = new QBadgeView(tabView.getContext());
            bvMsg.setExactMode(false)
                    .bindTarget(tabView)
                    .setShowShadow(false)
                    .setBadgeGravity(Gravity.END | Gravity.TOP)
                    .setGravityOffset(30, 0, true)
                    .setBadgePadding(3, true);
            tabView.setTag(bvMsg);
        }
        bvMsg.setBadgeNumber(badgeNumber);
    }
    /**
     * EventBus calls this on the main thread for each posted KnowledgeTipsEvent while the activity
     * is registered. Any positive count is passed on as -1 and zero as 0, so the exact number
     * never reaches the badge; a negative count changes nothing.
     */
    public void onEventMainThread(KnowledgeTipsEvent event) {
        if (event != null&&knowImageView!=null) {
            if(event.getNum()>0){
                setTabBadge(knowImageView,-1);
            }else if(event.getNum()==0){
                setTabBadge(knowImageView,0);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes both registrations made in onCreate, the EventBus subscriber and the logout
        // dispatcher, so neither keeps calling into this activity after it is destroyed.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        NetServer.removeResultDispatches(logoutDispatch);
    }
}
