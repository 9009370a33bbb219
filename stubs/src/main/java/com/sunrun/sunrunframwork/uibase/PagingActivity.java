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
    private final Paging<T> paging = new Paging<>(mData);

    public abstract void loadData(int curPage);

    public abstract BaseAdapter getAdapter(List<T> mData);

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        reshPage();
    }

    public <V extends View> void setPullListener(PullToRefreshBase<V> pull) {
        paging.setPullListener(pull, this);
    }

    /** Shows a reply's page (see Paging); the first call makes the adapter with getAdapter(mData). */
    public BaseAdapter setDataToView(List<T> list, AdapterView<?> view) {
        paging.put(list);
        if (mAdapter == null) {
            mAdapter = getAdapter(mData);
        }
        return Paging.attach(view, mAdapter);
    }

    public int getCurPage() {
        return paging.curPage;
    }

    @Override
    public void reshPage() {
        loadCurrentPage(1);
    }

    @Override
    public void nextPage() {
        loadCurrentPage(paging.nextPage());
    }

    @Override
    public void loadCurrentPage() {
        loadCurrentPage(paging.curPage);
    }

    @Override
    public void loadCurrentPage(final int page) {
        paging.load(page, new Runnable() {
            @Override
            public void run() {
                loadData(page);
            }
        });
    }

    @Override
    public void requestAsynGet(NAction action) {
        paging.noteRequest(action);
        NetServer.request(this, action, false);
    }

    @Override
    public void requestAsynPost(NAction action) {
        paging.noteRequest(action);
        NetServer.request(this, action, true);
    }

    /** Ends the pull view's refresh, then closes the load dialog. */
    @Override
    public void requestFinish() {
        paging.finish();
        super.requestFinish();
    }
}
