/*
 * Shows the "reply" message list as a paged pull-to-refresh list. It follows the same
 * request-and-callback pattern as the notice list, but with type "reply". Requests through
 * BaseQuestStart report back to nofityUpdate, which first updates the host MessageCenterActivity's
 * counts and then fills the list. Clicking a row opens its details, and long-clicking deletes the
 * row after confirmation.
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
import com.obritor.baobaoshu.message.adapter.ReplyForumAdapter;
import com.obritor.baobaoshu.message.mode.MessageListInfo;
import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.weight.pulltorefresh.PullToRefreshBase;
import com.sunrun.sunrunframwork.weight.pulltorefresh.PullToRefreshListView;

import de.greenrobot.event.EventBus;

import java.util.List;

public class ReplyForumFragment extends BaseMessageFragment<MessageListInfo.ListBean> {
    @Bind(R.id.plv_list)
    PullToRefreshListView plvList;

    public static ReplyForumFragment newInstance() {
        return new ReplyForumFragment();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paired with the unregister in onDestroyView, so events arrive only while the view
        // exists.
        EventBus.getDefault().register(this);
        // The first request is page 1 of the "reply" type.
        BaseQuestStart.getMessageList(this, "reply", 1);
        setPullListener(plvList);
        plvList.setMode(PullToRefreshBase.Mode.BOTH);
        // Passes the row object as well as its id to the details screen, using the same header
        // offset.
        plvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // list positions are offset by the pull-to-refresh header
                StartIntent.startReplyForumDetailsActivity(that, mData.get(position - 1).getId(), mData.get(position - 1));
            }
        });
        plvList.getRefreshableView().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // The delete request is sent only if the user confirms; returning true consumes
                // the long press.
                AlertDialogUtil.showConfimDialog(that, "删除操作无法撤销，您确认删除？", R.drawable.ic_message_dialog_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The result returns to nofityUpdate as CODE_MESSAGE_DELETE.
                        BaseQuestStart.editMessageDelete(ReplyForumFragment.this, mData.get(position - 1).getId(), "reply");
                    }
                });
                return true;
            }
        });
    }

    public void onEventMainThread(String event) {
        // Only "refresh_message_reply" reloads, and always from page 1; other strings are ignored.
        if (event.equals("refresh_message_reply")) {
            BaseQuestStart.getMessageList(this, "reply", 1);
        }
    }
    /**
     * Public entry that makes the same page-1 request as the refresh event.
     */
    public void requestDataAndRefresh() {
        BaseQuestStart.getMessageList(this, "reply", 1);
    }
    @Override
    public void nofityUpdate(int actionId, BaseBean bean) {
        if (actionId == BaseQuestConfig.CODE_MESSAGE_LIST) {
            // A status above zero counts as success; on failure nothing changes here, but super is
            // still called.
            if (bean.status > 0) {
                MessageListInfo messageListInfo = (MessageListInfo) bean.Data();
                ((MessageCenterActivity) getActivity()).setMsgAndReplyNum(messageListInfo);
                // Here the counts are updated before the list, the reverse of the notice list.
                List<MessageListInfo.ListBean> list = messageListInfo.getList();
                setDataToView(list, plvList.getRefreshableView());
            }
        } else if (actionId == BaseQuestConfig.CODE_MESSAGE_DELETE) {
            if (bean.status > 0) {
                // Posts a RefreshBean for the current page to EventBus subscribers of that type.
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
        BaseQuestStart.getMessageList(this, "reply", pageCode);
    }

    @Override
    public BaseAdapter getAdapter(List<MessageListInfo.ListBean> data) {
        // Built fresh on each call and not kept in a field; row check changes go to
        // setSingleSelect.
        ReplyForumAdapter replyForumAdapter = new ReplyForumAdapter(that, data);
        replyForumAdapter.setOnItemClickCheckPositionListener(new ReplyForumAdapter.OnItemClickCheckPositionListener() {
            @Override
            public void onItemCheckPositionLintener(int position, boolean isSelected) {
                setSingleSelect(position,isSelected);
            }
        });
        return replyForumAdapter;
    }


    @Override
    public  void onDestroyView() {
        super.onDestroyView();
        // Unregisters after super.onDestroyView, the reverse of the notice list's order.
        EventBus.getDefault().unregister(this);
    }
}
