/*
 * Gives list adapters the NetRequestHandler role, so a row can pass the adapter to a
 * BaseQuestStart method and get the reply back; the reply hooks do nothing until a subclass
 * overrides them.
 */
package com.obritor.baobaoshu.common.adapter;

import android.content.Context;

import com.sunrun.sunrunframwork.adapter.ViewHolderAdapter;
import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.http.NetRequestHandler;
import com.sunrun.sunrunframwork.uiutils.UIUtils;

import java.util.List;

/**
 * ViewHolderAdapter whose rows can send requests and take their replies.
 */
public abstract class NetViewHolderAdapter<T> extends ViewHolderAdapter<T> implements NetRequestHandler {

    public NetViewHolderAdapter(Context context, List<T> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
    }

    @Override
    public void loadFaild(int requestCode, BaseBean bean) {
    }

    @Override
    public void requestFinish() {
        // Closes the UIUtils loading dialog when a request ends.
        UIUtils.cancelLoadDialog();
    }
}
