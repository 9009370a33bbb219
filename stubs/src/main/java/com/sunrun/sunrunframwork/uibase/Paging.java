// Stands in for the sunrun framework's paging that PagingActivity and PagingFragment share: a pull down asks for
// page 1, a pull up for the next page; page 1 replaces the list, a later page is appended to it.
package com.sunrun.sunrunframwork.uibase;

import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.sunrun.sunrunframwork.http.NAction;
import com.sunrun.sunrunframwork.utils.Pagingable;
import com.sunrun.sunrunframwork.weight.pulltorefresh.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

class Paging<T> {
    private final List<T> data;
    private PullToRefreshBase<?> pullView;
    /** The page the list's latest request asked for. */
    int curPage = 1;
    /** Where each page shown begins in the list. */
    private final List<Integer> pageStarts = new ArrayList<>();
    private boolean loading;
    /** The request code loadData sends, once seen. */
    private int listCode = -1;

    Paging(List<T> data) {
        this.data = data;
    }

    <V extends View> void setPullListener(PullToRefreshBase<V> pull, final Pagingable owner) {
        pullView = pull;
        pull.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<V>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<V> refreshView) {
                owner.reshPage();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<V> refreshView) {
                owner.nextPage();
            }
        });
    }

    /**
     * Puts a reply's page into the list: page 1 replaces the list, a later page is appended (or replaces itself and
     * what follows when it is shown already).
     */
    void put(List<T> list) {
        if (curPage <= 1) {
            data.clear();
            pageStarts.clear();
        } else if (curPage <= pageStarts.size()) {
            data.subList(pageStarts.get(curPage - 1), data.size()).clear();
            pageStarts.subList(curPage - 1, pageStarts.size()).clear();
        }
        if (list != null && !list.isEmpty()) {
            pageStarts.add(data.size());
            data.addAll(list);
        }
    }

    /** Sets the adapter on the view the first time, later tells it the list changed. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static BaseAdapter attach(AdapterView<?> view, BaseAdapter adapter) {
        if (view.getAdapter() == null) {
            ((AdapterView) view).setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        return adapter;
    }

    int nextPage() {
        return pageStarts.size() + 1;
    }

    /** Asks the owner's loadData for the page. */
    void load(int page, Runnable loadData) {
        curPage = page;
        loading = true;
        try {
            loadData.run();
        } finally {
            loading = false;
        }
    }

    /** The list's own request sent from outside loadData asks for page 1. */
    void noteRequest(NAction action) {
        if (loading) {
            listCode = action.getRequestCode();
        } else if (action.getRequestCode() == listCode) {
            curPage = 1;
        }
    }

    /** Ends the pull view's refresh. */
    void finish() {
        if (pullView != null) {
            pullView.onRefreshComplete();
        }
    }
}
