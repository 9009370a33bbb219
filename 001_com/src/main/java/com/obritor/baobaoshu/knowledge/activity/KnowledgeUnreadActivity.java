/*
 * Shows a pageable list of knowledge items not yet studied, and opens each one in the detail
 * screen that matches its type. The paging base calls loadData with a page number. The reply
 * reaches nofityUpdate, which hands that page's list to setDataToView, and the adapter from
 * getAdapter renders the base's mData. onRestart calls reshPage.
 */
package com.obritor.baobaoshu.knowledge.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.common.base.UIBindPagingActivity;
import com.obritor.baobaoshu.common.quest.BaseQuestConfig;
import com.obritor.baobaoshu.common.quest.BaseQuestStart;
import com.obritor.baobaoshu.common.utils.StartIntent;
import com.obritor.baobaoshu.common.widget.GetEmptyViewUtils;
import com.obritor.baobaoshu.knowledge.adapter.KnowledgeListAdapter;
import com.obritor.baobaoshu.knowledge.mode.KnowledgeInfo;
import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.view.title.BaseTitleLayoutView;
import com.sunrun.sunrunframwork.weight.pulltorefresh.PullToRefreshBase;
import com.sunrun.sunrunframwork.weight.pulltorefresh.PullToRefreshListView;

import java.util.List;

/**
 * 未学习的知识（第一页由分页基类在创建后加载）。打开一条时 from 为 1、no_study_id 为该条 id；回到本页时重新加载。
 */
public class KnowledgeUnreadActivity extends UIBindPagingActivity<KnowledgeInfo.ListBean> {
    PullToRefreshListView mRefreshList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_knowledge_unread;
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        ((BaseTitleLayoutView) findViewById(R.id.title_layout)).setTitleText("未学习知识");
        mRefreshList = (PullToRefreshListView) findViewById(R.id.refresh_list);
        setPullListener(mRefreshList);
        // BOTH allows pull-down and pull-up, so the paging base can refresh the list and fetch
        // further pages.
        mRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
        // Binds a placeholder image and text to show when the list has no rows.
        GetEmptyViewUtils.bindEmptyView(mRefreshList, R.drawable.ic_empty_default, "暂无内容", true);
        mRefreshList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions include header views; subtracting them gives an index into mData. Taps
                // on headers or footers fall outside the range and are ignored.
                int index = position - mRefreshList.getRefreshableView().getHeaderViewsCount();
                if (index < 0 || index >= mData.size()) {
                    return;
                }
                KnowledgeInfo.ListBean item = mData.get(index);
                // The same id is passed twice: once as the item to open and once as the unstudied
                // entry it came from.
                int articleId = Integer.valueOf(item.getId());
                // Switching on the string form of type_id means "1" opens the video screen, "2"
                // the article screen, and any other value falls through to the game screen.
                switch (String.valueOf(item.getType_id())) {
                    case "1":
                        StartIntent.startKnowledgeVideoDetailsActivity(that, articleId, 1, articleId);
                        break;
                    case "2":
                        StartIntent.startKnowledgeArticleDetailsActivity(that, articleId, 1, articleId);
                        break;
                    default:
                        StartIntent.startKnowledgeGameDetailsActivity(that, articleId, 1, articleId);
                        break;
                }
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        reshPage();
    }

    @Override
    public void loadData(int curPage) {
        // Only sends the request; the page arrives later through nofityUpdate.
        BaseQuestStart.getUnreadKnowledge(that, curPage);
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        // Only a successful reply (status above zero) to this request is shown; every reply still
        // reaches super.
        if (requestCode == BaseQuestConfig.CODE_UNREAD_KNOWLEDGE && bean.status > 0) {
            KnowledgeInfo info = (KnowledgeInfo) bean.Data();
            // The paging base takes the page from here; this class does not track which page came
            // back.
            setDataToView(info.getList(), mRefreshList.getRefreshableView());
        }
        super.nofityUpdate(requestCode, bean);
    }

    @Override
    public BaseAdapter getAdapter(List<KnowledgeInfo.ListBean> mData) {
        // Builds the adapter over the list the base passes in, which is the list the click handler
        // indexes into.
        return new KnowledgeListAdapter(that, mData);
    }
}
