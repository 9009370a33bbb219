package com.obritor.baobaoshu.mine.activity;

import android.os.Bundle;

import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.common.base.UIBindActivity;
import com.obritor.baobaoshu.mine.fragment.SkinSettingFragment;
import com.sunrun.sunrunframwork.view.title.BaseTitleLayoutView;

/**
 * 个性化设置：换肤。
 */
public class IndividuationSettingActivity extends UIBindActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_host;
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        ((BaseTitleLayoutView) findViewById(R.id.title_layout)).setTitleText("个性化设置");
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.frame_content, SkinSettingFragment.newInstance())
                    .commit();
        }
    }
}
