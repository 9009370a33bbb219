/*
 * Shows which phone is bound and offers two ways to change it: one row opens the password route,
 * the other the phone code route, both via StartIntent. The label is refreshed from the ACache
 * entry "bind_phone" in onResume, not once at creation, so a number stored while another screen
 * was open shows when this one returns.
 */
package com.obritor.baobaoshu.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.common.base.UIBindActivity;
import com.obritor.baobaoshu.common.utils.StartIntent;
import com.sunrun.sunrunframwork.http.cache.ACache;
import com.sunrun.sunrunframwork.view.title.BaseTitleLayoutView;

/**
 * 更换绑定手机：先用登录密码或原手机验证码验证身份，再绑定新手机。
 */
public class ChangeBindPhoneActivity extends UIBindActivity {
    TextView mTvPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_bind_phone;
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        ((BaseTitleLayoutView) findViewById(R.id.title_layout)).setTitleText("更换绑定手机");
        mTvPhone = (TextView) findViewById(R.id.tv_phone);
        findViewById(R.id.layout_by_password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartIntent.startLoginPasswordChangeBindActivity(that);
            }
        });
        findViewById(R.id.layout_by_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartIntent.startPhoneNumberChangeBindActivity(that);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        String phone = ACache.get(that).getAsString("bind_phone");
        // TextUtils.isEmpty counts null as empty, so a missing entry shows the not-bound text; a
        // stored "123" shows as 当前绑定手机：123.
        mTvPhone.setText(TextUtils.isEmpty(phone) ? "当前未绑定手机" : "当前绑定手机：" + phone);
    }
}
