/*
 * Lists every forum section in a pull-to-refresh list and opens a section's detail screen when a
 * row is tapped. The section request is sent once when the view is created and again on each
 * pull-down. Each reply reaches nofityUpdate, which refills the shared sections list in place and
 * notifies the adapter that reads that same list. requestFinish then stops the pull indicator.
 */
package com.obritor.baobaoshu.forum.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.common.base.UIBindFragment;
import com.obritor.baobaoshu.common.quest.BaseQuestConfig;
import com.obritor.baobaoshu.common.quest.BaseQuestStart;
import com.obritor.baobaoshu.common.utils.StartIntent;
import com.obritor.baobaoshu.forum.adapter.ForumThemeAdapter;
import com.obritor.baobaoshu.forum.mode.ForumSectionBean;
import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.weight.pulltorefresh.PullToRefreshBase;
import com.sunrun.sunrunframwork.weight.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 论坛「全部」：所有版块，点击进入版块详情。
 */
public class ForumThemeFragment extends UIBindFragment {
    PullToRefreshListView mRefreshList;
    /**
     * The adapter is built over this exact list, so it must be cleared and refilled in place,
     * never replaced; final keeps that link intact.
     */
    private final List<ForumSectionBean> sections = new ArrayList<ForumSectionBean>();
    private ForumThemeAdapter mAdapter;

    public static ForumThemeFragment newInstance() {
        return new ForumThemeFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_forum_theme;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRefreshList = (PullToRefreshListView) view.findViewById(R.id.refresh_list);
        // Only pull-down from the top is enabled, because one response carries every section and
        // there are no further pages to load.
        mRefreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mRefreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // A pull asks for the whole list again, and the result arrives through
                // nofityUpdate.
                BaseQuestStart.addForumSectionList(ForumThemeFragment.this);
            }
        });
        mAdapter = new ForumThemeAdapter(that, sections);
        mRefreshList.getRefreshableView().setAdapter(mAdapter);
        mRefreshList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // ListView positions include header views, so subtract them to get an index into
                // sections. For example, with one header, position 1 maps to sections.get(0). The
                // bounds check drops taps on headers or footers.
                int index = position - mRefreshList.getRefreshableView().getHeaderViewsCount();
                if (index >= 0 && index < sections.size()) {
                    StartIntent.startForumThemeDetailsActivity(that, sections.get(index).getId());
                }
            }
        });
        // This call is made after mAdapter is set, because handling the reply calls
        // notifyDataSetChanged on it.
        BaseQuestStart.addForumSectionList(this);
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        // Only a successful reply (status above zero) for this request code changes the list; any
        // other reply goes straight to super.
        if (requestCode == BaseQuestConfig.CODE_ADD_FORUM_SECTION_LIST && bean.status > 0) {
            List<ForumSectionBean> list = (List<ForumSectionBean>) bean.Data();
            // Clearing before adding means a reply whose Data is null empties the list instead of
            // keeping stale sections.
            sections.clear();
            if (list != null) {
                sections.addAll(list);
            }
            mAdapter.notifyDataSetChanged();
        }
        super.nofityUpdate(requestCode, bean);
    }

    @Override
    public void requestFinish() {
        super.requestFinish();
        // Guards against a call made before onViewCreated has assigned the list.
        if (mRefreshList != null) {
            mRefreshList.onRefreshComplete();
        }
    }
}
