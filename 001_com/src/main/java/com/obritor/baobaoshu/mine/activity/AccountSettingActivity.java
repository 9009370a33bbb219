/*
 * Shows the account settings screen: sets the title, then wires two rows, one opening the login
 * password screen and one opening the change bound phone screen, each through a StartIntent call
 * with this activity as the starting point.
 */
package com.obritor.baobaoshu.mine.activity;

import android.os.Bundle;
import android.view.View;

import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.common.base.UIBindActivity;
import com.obritor.baobaoshu.common.utils.StartIntent;
import com.sunrun.sunrunframwork.view.title.BaseTitleLayoutView;

/**
 * 账号设置：修改登录密码、更换绑定手机。
 */
public class AccountSettingActivity extends UIBindActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_setting;
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        ((BaseTitleLayoutView) findViewById(R.id.title_layout)).setTitleText("账号设置");
        // Both rows only navigate away; this screen keeps no state, so nothing here needs
        // refreshing when the user returns.
        findViewById(R.id.layout_update_password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartIntent.startLoginPasswordActivity(that);
            }
        });
        findViewById(R.id.layout_change_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartIntent.startChangeBindPhoneActivity(that);
            }
        });
    }
}
