/*
 * Shows the home screen's title bar, with a search entry and a message icon whose badge shows an
 * unread count. The count arrives two ways: the home-data request started in onViewCreated answers
 * through nofityUpdate, and TitleMessageEvent posts on the default EventBus reach
 * onEventMainThread. Registration in onViewCreated is paired with unregistration in onDestroyView,
 * so events reach the fragment only while its view exists. Taps on the message area or the search
 * text open the message center or the search screen.
 */
package com.obritor.baobaoshu.home.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.common.base.UIBindFragment;
import com.obritor.baobaoshu.common.quest.BaseQuestConfig;
import com.obritor.baobaoshu.common.quest.BaseQuestStart;
import com.obritor.baobaoshu.common.utils.CommonUtils;
import com.obritor.baobaoshu.common.utils.StartIntent;
import com.obritor.baobaoshu.home.mode.HomeDataInfo;
import com.obritor.baobaoshu.home.mode.TitleMessageEvent;
import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.view.title.BaseTitleLayoutView;

import de.greenrobot.event.EventBus;

public class HomeTitleFragment extends UIBindFragment {

    @Bind(R.id.message_icon)
    ImageView messageIcon;
    @Bind(R.id.tv_search)
    TextView tvSearch;
    @Bind(R.id.message_lay)
    RelativeLayout messageLay;
    @Bind(R.id.title_layout)
    BaseTitleLayoutView titleLayout;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
        BaseQuestStart.getHomeData(this);
    }

    public static HomeTitleFragment newInstance() {
        HomeTitleFragment fragment = new HomeTitleFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean baseBean) {
        switch (requestCode) {
            case BaseQuestConfig.CODE_HOME_DATA:
                // Only a status of 1 is read, and other responses leave the badge unchanged. A
                // count of 0 is also skipped here, unlike the event path, which passes any number
                // through.
                if (baseBean.status == 1) {
                    HomeDataInfo homeDataInfo = (HomeDataInfo) baseBean.Data();
                    if (homeDataInfo != null && homeDataInfo.getNo_read_num() > 0 && messageLay != null)
                        CommonUtils.setHomeMessageBadge(messageLay, homeDataInfo.getNo_read_num());
                }
                break;
        }
        // The base class still receives every response, including the home-data one handled above.
        super.nofityUpdate(requestCode, baseBean);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_home_title;
    }

    @OnClick({R.id.message_lay, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.message_lay:
                StartIntent.startMessageCenterActivity(that);
                break;
            case R.id.tv_search:
                StartIntent.startSearchActivity(that);
                break;
        }
    }

    /**
     * EventBus calls methods named onEventMainThread on the UI thread, so the badge view can be
     * changed directly here.
     */
    public void onEventMainThread(TitleMessageEvent event) {
        if (event != null&&messageLay!=null) {
            CommonUtils.setHomeMessageBadge(messageLay, event.getNum());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

}
