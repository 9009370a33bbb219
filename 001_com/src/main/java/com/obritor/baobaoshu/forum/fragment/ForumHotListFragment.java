/*
 * Shows one forum theme's posts as a paged RecyclerView list, in the sort order passed through
 * newInstance. Page 1 is requested when the view is created, and each load-more callback from the
 * adapter asks for the next page. The response arrives in nofityUpdate, which replaces or appends
 * depending on the page last requested. Tapping a post opens its detail screen, and a long press
 * opens the operate dialog for it. EventBus strings either reload page 1 ("refresh_forum_list") or
 * scroll to the top ("back_top").
 */
package com.obritor.baobaoshu.forum.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.common.base.UIBindFragment;
import com.obritor.baobaoshu.common.quest.BaseQuestConfig;
import com.obritor.baobaoshu.common.quest.BaseQuestStart;
import com.obritor.baobaoshu.common.utils.StartIntent;
import com.obritor.baobaoshu.common.utils.dialog.ForumOperateDialogFragment;
import com.obritor.baobaoshu.forum.adapter.ForumListAdapter;
import com.obritor.baobaoshu.forum.mode.ForumItemBean;
import com.obritor.baobaoshu.forum.mode.SectionInfoBean;
import com.sunrun.sunrunframwork.bean.BaseBean;

import de.greenrobot.event.EventBus;

/**
 * 帖子列表
 */

public class ForumHotListFragment extends UIBindFragment {
    @Bind(R.id.list)
    RecyclerView listView;

    /**
     * Page last requested. loadMore and the refresh handler set it before sending, and
     * nofityUpdate reads it to choose between replacing and appending.
     */
    int page = 1;
    ForumListAdapter adapter;
    /**
     * Sort key read from the "sort" argument and sent with every page request.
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
        // Set before loadMore below, because the first request already reads sort.
        sort=getArguments().getString("sort");
        loadMore(1);
        listView.setLayoutManager(new LinearLayoutManager(that, LinearLayoutManager.VERTICAL, false));
        listView.setAdapter(adapter = new ForumListAdapter(that, null));
        adapter.setEnableLoadMore(true);
        adapter.setAutoLoadMoreSize(2);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks for the page after the last one requested: once page 1 has been requested,
                // this sends page 2.
                loadMore(page + 1);
            }
        }, listView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener's own adapter parameter shadows the field, so the field is reached
                // through ForumHotListFragment.this.
                StartIntent.startForumDetailsActivity(that, ForumHotListFragment.this.adapter.getItem(position).getId());
            }
        });
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter a, View view, int position) {
                ForumItemBean forumItemBean = adapter.getItem(position);
                ForumOperateDialogFragment.showListDialog(getChildFragmentManager(),forumItemBean.getId(),null,true,null);
                return true;
            }
        });
    }
    /**
     * Records the page before sending so the response can tell a first page from a later one. The
     * theme id is the theme_id extra of the intent of that.
     */
    void loadMore(int page){
        this.page=page;
        BaseQuestStart.forumSectionPost(this, that.getIntent().getStringExtra("theme_id"),sort, page);
    }
    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {
            case BaseQuestConfig.CODE_FORUM_SECTION_POST:
                if (bean.status == 1) {
                    SectionInfoBean sectionInfoBean = (SectionInfoBean) bean.Data();
                    if (sectionInfoBean.forum_post != null) {

                        // Page 1 replaces the list and later pages append. A page with posts lets
                        // load more go on; an empty later page ends it.
                        if (page == 1) {
                            adapter.setNewData(sectionInfoBean.forum_post);
                            adapter.loadMoreComplete();
                        } else {
                            adapter.addData(sectionInfoBean.forum_post);
                            if (sectionInfoBean.forum_post.isEmpty()) adapter.loadMoreEnd();
                            else adapter.loadMoreComplete();
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        // A null post list ends load more, whatever the page.
                        adapter.loadMoreEnd();
                    }
                }
                break;
        }
        super.nofityUpdate(requestCode, bean);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    public void requestFinish() {
        super.requestFinish();
    }

    /**
     * The sort value is kept in the arguments and read back in onViewCreated.
     */
    public static ForumHotListFragment newInstance(String sort) {
        ForumHotListFragment fragment = new ForumHotListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("sort", sort);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void onEventMainThread(String refresh) {
        if (refresh.equals("refresh_forum_list")) {
            // Resetting page to 1 makes the response replace the list instead of appending to it.
            page = 1;
            BaseQuestStart.forumSectionPost(this, that.getIntent().getStringExtra("theme_id"),sort, page);
        } else if (refresh.equals("back_top")) {
            listView.smoothScrollToPosition(0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
