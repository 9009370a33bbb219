/*
 * Shows the "msg" message list as a paged pull-to-refresh list. Requests go out through
 * BaseQuestStart with this fragment as the target, and results come back into nofityUpdate. That
 * method fills the list and passes the counts to the host MessageCenterActivity. Clicking a row
 * opens its details, and long-clicking deletes it after confirmation. A successful delete posts a
 * RefreshBean, which this fragment receives over EventBus.
 */
package com.obritor.baobaoshu.message.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import butterknife.Bind;

import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.common.mode.RefreshBean;
import com.obritor.baobaoshu.common.quest.BaseQuestConfig;
import com.obritor.baobaoshu.common.quest.BaseQuestStart;
import com.obritor.baobaoshu.common.utils.AlertDialogUtil;
import com.obritor.baobaoshu.common.utils.StartIntent;
import com.obritor.baobaoshu.message.activity.MessageCenterActivity;
import com.obritor.baobaoshu.message.adapter.NoticeAdapter;
import com.obritor.baobaoshu.message.mode.MessageListInfo;
import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.weight.pulltorefresh.PullToRefreshBase;
import com.sunrun.sunrunframwork.weight.pulltorefresh.PullToRefreshListView;

import de.greenrobot.event.EventBus;

import java.util.List;

public class NoticeFragment extends BaseMessageFragment<MessageListInfo.ListBean> {
    @Bind(R.id.plv_list)
    PullToRefreshListView plvList;
    /**
     * Holds the adapter from the latest getAdapter call; each call replaces it.
     */
    NoticeAdapter noticeAdapter = null;

    public static NoticeFragment newInstance() {
        return new NoticeFragment();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and unregistered in onDestroyView, so the event handlers below run only
        // while the view exists.
        EventBus.getDefault().register(this);
        BaseQuestStart.getMessageList(this, "msg", 1);
          setPullListener(plvList);
        // BOTH allows pulling from the top and from the bottom of the list.
        plvList.setMode(PullToRefreshBase.Mode.BOTH);
        plvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // list positions are offset by the pull-to-refresh header
                StartIntent.startNoticeDetailsActivity(that, mData.get(position - 1).getId());
            }
        });
        // Set on the inner list and returns true so the long press is consumed; the row lookup
        // subtracts the same header offset as the click handler.
        plvList.getRefreshableView().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                AlertDialogUtil.showConfimDialog(that, "删除操作无法撤销，您确认删除？", R.drawable.ic_message_dialog_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Runs only when the dialog is confirmed; the result returns to
                        // nofityUpdate as CODE_MESSAGE_DELETE.
                        BaseQuestStart.editMessageDelete(NoticeFragment.this, mData.get(position - 1).getId(), "msg");
                    }
                });
                return true;
            }
        });
    }

    public void onEventMainThread(String event) {
        // Only the "refresh_message" string reloads, and always from page 1; other strings are
        // ignored.
        if (event.equals("refresh_message")) {
            BaseQuestStart.getMessageList(this, "msg", 1);
        }
    }

    @Override
    public void nofityUpdate(int actionId, BaseBean bean) {
        if (actionId == BaseQuestConfig.CODE_MESSAGE_LIST) {
            // A status above zero counts as success; on failure nothing is updated here, but super
            // is still called below.
            if (bean.status > 0) {
                MessageListInfo messageListInfo = (MessageListInfo) bean.Data();
                setDataToView(messageListInfo.getList(), plvList.getRefreshableView());
                ((MessageCenterActivity) getActivity()).setMsgAndReplyNum(messageListInfo);
            }
        } else if (actionId == BaseQuestConfig.CODE_MESSAGE_DELETE) {
            if (bean.status > 0) {
                // Asks for the current page to reload; onEventMainThread(RefreshBean) in this
                // class receives it, and bean.check decides whether it applies.
                EventBus.getDefault().post(new RefreshBean(null, RefreshBean.CURRENT_PAGE));
            }
        }
        super.nofityUpdate(actionId, bean);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_refresh_list;
    }

    @Override
    public void loadData(int pageCode) {
        BaseQuestStart.getMessageList(this, "msg", pageCode);
    }

    @Override
    public BaseAdapter getAdapter(List<MessageListInfo.ListBean> data) {
        // Each row's check callback is routed to setSingleSelect, which records the flag and
        // forwards it to the adapter.
        noticeAdapter = new NoticeAdapter(that, data);
        noticeAdapter.setOnItemClickCheckPositionListener(new NoticeAdapter.OnItemClickCheckPositionListener() {
            @Override
            public void onItemCheckPositionLintener(int position, boolean isSelected) {
                setSingleSelect(position,isSelected);
            }
        });
        return noticeAdapter;
    }
    public void onEventMainThread(RefreshBean bean) {
        if (bean.check(this))
            bean.dealRefresh(this);
    }


    @Override
    public void onDestroyView() {
        // Unregisters before super.onDestroyView runs.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
