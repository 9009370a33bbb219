/*
 * Sends one request as soon as its view is created: useLottery when the Intent's type is 1,
 * otherwise achievementExchangeApply, both with the id parsed to an int and the mobile string. The
 * reply comes back through nofityUpdate keyed by request code. On status 1 the server message
 * fills the content text and the confirm button is relabelled for the matching flow. Both buttons
 * only go back, and the title's right view opens exchange history.
 */
package com.obritor.baobaoshu.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.common.base.UIBindActivity;
import com.obritor.baobaoshu.common.quest.BaseQuestConfig;
import com.obritor.baobaoshu.common.quest.BaseQuestStart;
import com.obritor.baobaoshu.common.utils.StartIntent;
import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.view.title.BaseTitleLayoutView;

public class UnderReviewActivity extends UIBindActivity {

    @Bind(R.id.title_layout)
    BaseTitleLayoutView mTitlelayout;
    @Bind(R.id.tv_content)
    TextView mTvContent;
    @Bind(R.id.btn_back)
    Button mBtnBack;
    @Bind(R.id.btn_confirm)
    Button mBtnConfirm;
    /**
     * Defaults to -1 when the extra is missing, so a missing type takes the exchange path, just
     * like any value other than 1.
     */
    private int type;
    private String id;
    private String mobile;
    private int idValue;
    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        mTitlelayout.getTvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartIntent.startExchangeHistoryActivity(that);
            }
        });
        Intent intent = getIntent();
        type = intent.getIntExtra("type",-1);
        id = intent.getStringExtra("id");
        mobile = intent.getStringExtra("mobile");
        // For example, type 1 with id "12" calls useLottery with 12, while type 2 with the same id
        // calls achievementExchangeApply with 12.
        if(type == 1){
            if(id!=null && !"".equals(id)){
                // Integer.valueOf throws NumberFormatException on text that is not an integer,
                // such as "a1", so only null or empty falls back to 0.
                idValue = Integer.valueOf(id);
            }else {
                idValue = 0;
            }
            BaseQuestStart.useLottery(that, idValue, mobile);
        }else {
            if(id!=null && !"".equals(id)){
                idValue = Integer.valueOf(id);
            }else {
                idValue = 0;
            }
            BaseQuestStart.achievementExchangeApply(that,idValue,mobile);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_under_review;
    }

    @OnClick({R.id.btn_back, R.id.btn_confirm})
    void onClick(View view) {
        // Both buttons take the same action, so their labels change only the text, not the
        // behaviour.
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btn_confirm:
                onBackPressed();
                break;
        }
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {
            // lottery request
            case BaseQuestConfig.CODE_USE_LOTTERY:
                // Any status other than 1 leaves the layout's default text and button label
                // unchanged.
                if (bean.status == 1) {
                    mTvContent.setText(bean.msg);
                    mBtnConfirm.setText("继续抽奖");
                }
                break;
            // achievement exchange request
            case BaseQuestConfig.CODE_EXCHANGE_APPLY:
                if (bean.status == 1) {
                    mTvContent.setText(bean.msg);
                    mBtnConfirm.setText("继续兑换");
                }
                break;
        }
        // The base class still receives every request code after the screen handles its own two.
        super.nofityUpdate(requestCode, bean);
    }
}
