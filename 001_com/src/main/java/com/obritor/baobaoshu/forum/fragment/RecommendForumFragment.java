/*
 * Shows recommended forum posts in a pull-to-refresh list built on UIBindPagingFragment. It
 * supplies that base with the layout, the request for each page, the adapter and the parsed
 * responses. The sort kept in sort is sent with every request and changes through EventBus:
 * "sort_hot" sets it to "hot" and "sort_time" clears it to null, each reloading page 1, while
 * "refresh_forum_list" reloads page 1 with the current sort. Two buttons scroll back to the top or
 * open the add-post screen.
 */
package com.obritor.baobaoshu.forum.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.common.base.UIBindPagingFragment;
import com.obritor.baobaoshu.common.quest.BaseQuestConfig;
import com.obritor.baobaoshu.common.quest.BaseQuestStart;
import com.obritor.baobaoshu.common.utils.StartIntent;
import com.obritor.baobaoshu.common.utils.dialog.ForumOperateDialogFragment;
import com.obritor.baobaoshu.common.widget.GetEmptyViewUtils;
import com.obritor.baobaoshu.forum.adapter.RecommendForumAdapter;
import com.obritor.baobaoshu.forum.mode.ForumItemBean;
import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.weight.pulltorefresh.PullToRefreshListView;

import de.greenrobot.event.EventBus;

import java.util.List;

public class RecommendForumFragment extends UIBindPagingFragment<ForumItemBean> {
    @Bind(R.id.plv_list)
    PullToRefreshListView plvList;
    @Bind(R.id.img_fabu)
    ImageView imgFabu;
    @Bind(R.id.img_back_top)
    ImageView imgBackTop;

    /**
     * Sort key for requests: null until a "sort_hot" event sets it to "hot", and set back to null
     * by "sort_time".
     */
    String sort ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        plvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // ListView positions count header views first, so with one header a tap at
                // position 3 reads list item 2.
                StartIntent.startForumDetailsActivity(that, getListData().get(position - plvList.getRefreshableView().getHeaderViewsCount()).getId());
            }
        });
        plvList.getRefreshableView().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Same header offset as the tap handler. This long-click listener is set on the
                // inner ListView returned by getRefreshableView.
                ForumItemBean forumItemBean = getListData().get(position - plvList.getRefreshableView().getHeaderViewsCount());
                ForumOperateDialogFragment.showListDialog(getChildFragmentManager(),forumItemBean.getId(),null,true,null);
                return true;
            }
        });
        setPullListener(plvList);
        GetEmptyViewUtils.bindEmptyView(plvList, R.drawable.ic_empty_default, "暂无内容", true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommend_forum_list;
    }

    @Override
    public void loadData(int curPage) {
        // Sends the current sort, so later pages keep the order chosen for page 1.
        BaseQuestStart.forumRecommends(this, curPage,sort);
    }

    @Override
    public BaseAdapter getAdapter(List mData) {
        return new RecommendForumAdapter(that, mData);
    }


    public static RecommendForumFragment newInstance() {
        RecommendForumFragment recommendForumFragment = new RecommendForumFragment();
        Bundle bundle = new Bundle();
        recommendForumFragment.setArguments(bundle);
        return recommendForumFragment;
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {
            case BaseQuestConfig.CODE_FORUM_RECOMMENDS:
                if (bean.status == 1) {
                    // Only a successful status passes the list on; setDataToView receives the
                    // inner ListView along with it.
                    setDataToView((List) bean.Data(), plvList.getRefreshableView());
                }
                break;
        }
        super.nofityUpdate(requestCode, bean);
    }

    @OnClick({R.id.img_back_top, R.id.img_fabu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back_top:
                plvList.getRefreshableView().smoothScrollToPosition(0);
                break;
            case R.id.img_fabu:
                StartIntent.startForumAddActivity(that, null);
                break;
        }
    }

    public void onEventMainThread(String refresh) {
        if (refresh.equals("refresh_forum_list")) {
            // A plain refresh keeps whichever sort is active.
            BaseQuestStart.forumRecommends(this, 1,sort);
        } else if ("sort_hot".equals(refresh)){
            sort="hot";
            // The sort field is updated before the request, so later pages loaded through loadData
            // stay in the same order.
            BaseQuestStart.forumRecommends(this, 1,"hot");
        }else if ("sort_time".equals(refresh)){
            sort=null;
            // Time order is sent as a null sort, the same value the field starts with.
            BaseQuestStart.forumRecommends(this, 1,null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
