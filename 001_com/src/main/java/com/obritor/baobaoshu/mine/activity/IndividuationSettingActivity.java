/*
 * Hosts the skin settings fragment in frame_skin and the push settings fragment in frame_content,
 * both added in one transaction under a personalisation title.
 */
package com.obritor.baobaoshu.mine.activity;

import android.os.Bundle;

import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.common.base.UIBindActivity;
import com.obritor.baobaoshu.mine.fragment.PushSettingFragment;
import com.obritor.baobaoshu.mine.fragment.SkinSettingFragment;
import com.sunrun.sunrunframwork.view.title.BaseTitleLayoutView;

/**
 * 个性化设置：换肤和推送设置。
 */
public class IndividuationSettingActivity extends UIBindActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_individuation_setting;
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        ((BaseTitleLayoutView) findViewById(R.id.title_layout)).setTitleText("个性化设置");
        // Runs only on first creation: after a restore the FragmentManager brings back the
        // fragments it saved, so adding again would put a second copy in each container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.frame_skin, SkinSettingFragment.newInstance())
                    .add(R.id.frame_content, PushSettingFragment.newInstance())
                    .commit();
        }
    }
}
