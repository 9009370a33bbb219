/*
 * Lists collected items for either the signed-in user or another member, chosen by a member_id
 * extra on the host activity's intent. Both the first request and loadData pick the endpoint from
 * isOther. Replies pass through nofityUpdate into setDataToView, and a tap opens a detail screen
 * chosen by item type. An EventBus string event reloads the current page while the fragment is
 * between onCreate and onDestroy.
 */
package com.obritor.baobaoshu.mine.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import butterknife.Bind;

import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.common.base.UIBindPagingFragment;
import com.obritor.baobaoshu.common.quest.BaseQuestConfig;
import com.obritor.baobaoshu.common.quest.BaseQuestStart;
import com.obritor.baobaoshu.common.utils.StartIntent;
import com.obritor.baobaoshu.common.widget.GetEmptyViewUtils;
import com.obritor.baobaoshu.mine.adapter.MineCollectArticleAdapter;
import com.obritor.baobaoshu.mine.mode.MineCollectArticleInfo;
import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.weight.pulltorefresh.PullToRefreshBase;
import com.sunrun.sunrunframwork.weight.pulltorefresh.PullToRefreshListView;

import de.greenrobot.event.EventBus;

import java.util.List;

public class MineCollectArticleFragment extends UIBindPagingFragment<MineCollectArticleInfo.ListBean> {

    @Bind(R.id.refresh_list)
    PullToRefreshListView mRefreshList;

    /**
     * This is null when the intent carries no member_id extra, which selects the user's own
     * collection.
     */
    String member_id;
    boolean isOther=false;

    public static MineCollectArticleFragment newInstance() {
        MineCollectArticleFragment fragment = new MineCollectArticleFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy, because onEventMainThread only receives events
        // while the fragment is registered.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        // member_id is read before super.onViewCreated, so isOther is already set before any setup
        // in the base class runs.
        member_id = that.getIntent().getStringExtra("member_id");
        isOther = member_id != null;

        super.onViewCreated(view, savedInstanceState);

        setPullListener(mRefreshList);
        mRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
        mRefreshList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is one ahead of the mData index; for example, a tap at position 3 reads
                // mData.get(2).
                String type = mData.get(position - 1).getType_id();
                String collectId = mData.get(position - 1).getCollect_id();
                // type_id "1" opens the video detail, "2" opens the article detail, and any other
                // value opens the game detail. Integer.valueOf throws NumberFormatException if
                // collect_id is not a decimal integer.
                switch (type) {
                    case "1":
                        StartIntent.startKnowledgeVideoDetailsActivity(getActivity(), Integer.valueOf(collectId), 0, 0);
                        break;
                    case "2":
                        StartIntent.startKnowledgeArticleDetailsActivity(getActivity(), Integer.valueOf(collectId), 0, 0);
                        break;
                    default:
                        StartIntent.startKnowledgeGameDetailsActivity(getActivity(), Integer.valueOf(collectId), 0, 0);
                        break;
                }
            }
        });
        GetEmptyViewUtils.bindEmptyView(mRefreshList,R.drawable.ic_empty_default,"暂无内容",true);
        // Page 1 is fetched here, and later pages go through loadData with the same isOther
        // choice.
        if(isOther) {
            BaseQuestStart.getOtherCollectArticle(this,member_id,1);
        } else {
            BaseQuestStart.getMineCollectArticle(this,1);
        }
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {

        // Only successful replies (status above zero) to the collect-article request update the
        // list, and super always runs afterwards.
        if (requestCode == BaseQuestConfig.CODE_COLLECT_ARTICLE && bean.status>0) {
            MineCollectArticleInfo info = (MineCollectArticleInfo) bean.Data();
            List<MineCollectArticleInfo.ListBean> list = info.getList();
            setDataToView(list, mRefreshList.getRefreshableView());
        }
        super.nofityUpdate(requestCode, bean);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_collect_article;
    }

    @Override
    public void loadData(int curPage) {
        if(isOther) {
            BaseQuestStart.getOtherCollectArticle(this,member_id,curPage);
        } else {
            BaseQuestStart.getMineCollectArticle(this, curPage);
        }
    }

    @Override
    public BaseAdapter getAdapter(List<MineCollectArticleInfo.ListBean> mData) {
        return new MineCollectArticleAdapter(getActivity(), mData);
    }

    public void onEventMainThread(String event) {
        // MineCollectPostFragment listens for the same string, so one post reloads both lists when
        // both are registered.
        if (event.equals("refresh_collect_list")) {
            loadCurrentPage();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
