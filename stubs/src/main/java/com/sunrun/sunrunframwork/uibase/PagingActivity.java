// Stands in for the sunrun framework's PagingActivity: a screen with a paged list. Page 1 loads once the screen is
// created and on a pull down, the next page on a pull up; page 1 replaces the list, later pages append to it.
package com.sunrun.sunrunframwork.uibase;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.sunrun.sunrunframwork.http.NAction;
import com.sunrun.sunrunframwork.http.NetServer;
import com.sunrun.sunrunframwork.utils.Pagingable;
import com.sunrun.sunrunframwork.weight.pulltorefresh.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

public abstract class PagingActivity<T> extends BaseActivity implements Pagingable {
    protected List<T> mData = new ArrayList<>();
    protected BaseAdapter mAdapter;
    private PullToRefreshBase<?> pullView;
    /** The page the list's latest request asked for. */
    private int curPage = 1;
    /** Where each page shown begins in mData. */
    private final List<Integer> pageStarts = new ArrayList<>();
    private boolean loading;
    /** The request code loadData sends, once seen. */
    private int listCode = -1;

    public abstract void loadData(int curPage);

    public abstract BaseAdapter getAdapter(List<T> mData);

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        reshPage();
    }

    public <V extends View> void setPullListener(PullToRefreshBase<V> pull) {
        pullView = pull;
        pull.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<V>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<V> refreshView) {
                reshPage();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<V> refreshView) {
                nextPage();
            }
        });
    }

    /**
     * Shows a reply's page: page 1 replaces the list, a later page is appended (or replaces itself and what follows
     * when it is shown already). The first call makes the adapter with getAdapter(mData).
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public BaseAdapter setDataToView(List<T> list, AdapterView<?> view) {
        if (curPage <= 1) {
            mData.clear();
            pageStarts.clear();
        } else if (curPage <= pageStarts.size()) {
            mData.subList(pageStarts.get(curPage - 1), mData.size()).clear();
            pageStarts.subList(curPage - 1, pageStarts.size()).clear();
        }
        if (list != null && !list.isEmpty()) {
            pageStarts.add(mData.size());
            mData.addAll(list);
        }
        if (mAdapter == null) {
            mAdapter = getAdapter(mData);
        }
        if (view.getAdapter() == null) {
            ((AdapterView) view).setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
        return mAdapter;
    }

    public int getCurPage() {
        return curPage;
    }

    @Override
    public void reshPage() {
        load(1);
    }

    @Override
    public void nextPage() {
        load(pageStarts.size() + 1);
    }

    @Override
    public void loadCurrentPage() {
        load(curPage);
    }

    @Override
    public void loadCurrentPage(int page) {
        load(page);
    }

    private void load(int page) {
        curPage = page;
        loading = true;
        try {
            loadData(page);
        } finally {
            loading = false;
        }
    }

    @Override
    public void requestAsynGet(NAction action) {
        noteRequest(action);
        NetServer.request(this, action, false);
    }

    @Override
    public void requestAsynPost(NAction action) {
        noteRequest(action);
        NetServer.request(this, action, true);
    }

    /** The list's own request sent from outside loadData asks for page 1. */
    private void noteRequest(NAction action) {
        if (loading) {
            listCode = action.getRequestCode();
        } else if (action.getRequestCode() == listCode) {
            curPage = 1;
        }
    }

    /** Ends the pull view's refresh, then closes the load dialog. */
    @Override
    public void requestFinish() {
        if (pullView != null) {
            pullView.onRefreshComplete();
        }
        super.requestFinish();
    }
}
