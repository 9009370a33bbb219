/*
 * Shows the conversation list layout under a title bar. onViewCreated does nothing, and onCreate
 * only binds titleLayout after the base setup.
 */
package com.obritor.baobaoshu.mine.activity;

import android.os.Bundle;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.common.base.UIBindActivity;
import com.sunrun.sunrunframwork.view.title.BaseTitleLayoutView;

public class ConversationListActivity extends UIBindActivity {
    @Bind(R.id.title_layout)
    BaseTitleLayoutView titleLayout;


    @Override
    protected int getLayoutId() {
        return R.layout.activit_mine_conversation_list;
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife fills titleLayout from the inflated layout.
        ButterKnife.bind(this);
    }
}
