/*
 * Lets the user choose one of four skins and keeps the checkboxes matched to the server's active
 * skin. On view creation it requests the skin list, and nofityUpdate ticks the box of each entry
 * marked active. A tap on a tile checks only that tile's box and reports the choice with
 * settingSkin. It then applies the skin locally, restoring the default theme for yellow or loading
 * a skin file for the others, and posts a string event on the default EventBus. Server id 1 is
 * pink, 2 is yellow, 3 is blue and 4 is cartoon, and the same mapping appears in nofityUpdate and
 * onClick.
 */
package com.obritor.baobaoshu.mine.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.common.base.UIBindFragment;
import com.obritor.baobaoshu.common.quest.BaseQuestConfig;
import com.obritor.baobaoshu.common.quest.BaseQuestStart;
import com.obritor.baobaoshu.mine.mode.SkinListInfo;
import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.uiutils.UIUtils;

import de.greenrobot.event.EventBus;

import java.util.List;

import skin.support.SkinCompatManager;

public class SkinSettingFragment extends UIBindFragment {
    @Bind(R.id.check_one)
    CheckBox checkOne;
    @Bind(R.id.layout_skin_yellow)
    FrameLayout layoutSkinYellow;
    @Bind(R.id.check_two)
    CheckBox checkTwo;
    @Bind(R.id.layout_skin_pink)
    FrameLayout layoutSkinPink;
    @Bind(R.id.check_three)
    CheckBox checkThree;
    @Bind(R.id.layout_skin_blue)
    FrameLayout layoutSkinBlue;
    @Bind(R.id.check_four)
    CheckBox checkFour;
    @Bind(R.id.layout_skin_cartoon)
    FrameLayout layoutSkinCartoon;
    /**
     * Skin file names handed to SkinCompatManager.loadSkin. Yellow has none because it restores
     * the default theme instead.
     */
    private String skinPinkName = "skin_pink_1.0.skin";
    private String skinBlueName = "skin_blue_1.0.skin";
    private String skinCartoonName = "skin_cartoon_1.0.skin";

    public static SkinSettingFragment newInstance() {
        SkinSettingFragment fragment = new SkinSettingFragment();
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BaseQuestStart.getSkinList(this);
    }

    /**
     * 皮肤切换
     */
    public void changeSkin(String skinName) {
        // Loading is asynchronous. The listener only toasts the outcome, and onStart does nothing.
        SkinCompatManager.getInstance().loadSkin(skinName, new SkinCompatManager.SkinLoaderListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess() {
                UIUtils.shortM("皮肤切换成功");
            }

            @Override
            public void onFailed(String errMsg) {
                UIUtils.shortM("皮肤切换失败");
            }
        });
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        if (requestCode == BaseQuestConfig.CODE_SKIN_LIST) {
            if (bean.status > 0) {
                // The reply data is cast to a list of SkinListInfo with no type check.
                List<SkinListInfo> skinListInfos = (List<SkinListInfo>) bean.Data();
                for (int i = 0; i < skinListInfos.size(); i++) {
                    // Each entry with is_active "1" ticks its box. No box is cleared here, so
                    // several active entries leave several boxes checked.
                    if (skinListInfos.get(i).getIs_active().equals("1")) {
                        String id = skinListInfos.get(i).getId();
                        // The server id picks the box, so id "1" ticks checkTwo, which belongs to
                        // the pink tile.
                        switch (id) {
                            case "1":
                                checkTwo.setChecked(true);
                                break;
                            case "2":
                                checkOne.setChecked(true);
                                break;
                            case "3":
                                checkThree.setChecked(true);
                                break;
                            case "4":
                                checkFour.setChecked(true);
                                break;
                        }
                    }
                }
            }
        } else if (requestCode == BaseQuestConfig.CODE_SETTING_SKIN) {
            if (bean.status > 0) {
                UIUtils.shortM(bean.msg);
            }
        }
        super.nofityUpdate(requestCode, bean);
    }

    @OnClick({R.id.layout_skin_yellow, R.id.layout_skin_pink, R.id.layout_skin_blue, R.id.layout_skin_cartoon})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_skin_yellow:
                // performClick toggles the box and fires its listeners, so it would uncheck a box
                // that was already checked. The explicit setChecked(true) right after forces it
                // back on.
                checkOne.performClick();
                checkOne.setChecked(true);
                checkTwo.setChecked(false);
                checkThree.setChecked(false);
                checkFour.setChecked(false);
                // Yellow is server id 2, matching case "2" in nofityUpdate.
                BaseQuestStart.settingSkin(this,2);
                // Yellow is the built-in theme, so no skin file is loaded.
                SkinCompatManager.getInstance().restoreDefaultTheme();
                // Each tile posts its own string, here "skin_yellow", and the others post
                // "skin_pink", "skin_blue" and "skin_cartoon".
                EventBus.getDefault().post("skin_yellow");
                break;
            case R.id.layout_skin_pink:
                checkTwo.performClick();
                checkOne.setChecked(false);
                checkTwo.setChecked(true);
                checkThree.setChecked(false);
                checkFour.setChecked(false);
                BaseQuestStart.settingSkin(this,1);
                // Server id 1 and the pink skin file, followed by the "skin_pink" event.
                changeSkin(skinPinkName);
                EventBus.getDefault().post("skin_pink");
                break;
            case R.id.layout_skin_blue:
                checkThree.performClick();
                checkOne.setChecked(false);
                checkTwo.setChecked(false);
                checkThree.setChecked(true);
                checkFour.setChecked(false);
                BaseQuestStart.settingSkin(this,3);
                changeSkin(skinBlueName);
                EventBus.getDefault().post("skin_blue");
                break;
            case R.id.layout_skin_cartoon:
                checkFour.performClick();
                checkOne.setChecked(false);
                checkTwo.setChecked(false);
                checkThree.setChecked(false);
                checkFour.setChecked(true);
                BaseQuestStart.settingSkin(this,4);
                changeSkin(skinCartoonName);
                EventBus.getDefault().post("skin_cartoon");
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_skin_setting;
    }

}
