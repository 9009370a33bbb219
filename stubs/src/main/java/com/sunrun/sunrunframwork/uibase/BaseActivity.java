// Stands in for the sunrun framework's BaseActivity: the base of our screens; owner of requests and observer of the
// skin loader.
package com.sunrun.sunrunframwork.uibase;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.http.NetRequestHandler;
import com.sunrun.sunrunframwork.http.cache.NetSession;
import com.sunrun.sunrunframwork.uiutils.UIUtils;

import skin.support.SkinCompatManager;
import skin.support.observe.SkinObservable;
import skin.support.observe.SkinObserver;

public class BaseActivity extends AppCompatActivity implements NetRequestHandler, SkinObserver {
    protected BaseActivity that = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        that = this;
        UIUtils.init(this);
        SkinCompatManager.getInstance().addObserver(this);
    }

    @Override
    protected void onDestroy() {
        SkinCompatManager.getInstance().deleteObserver(this);
        super.onDestroy();
    }

    public NetSession getSession() {
        return NetSession.getInstance();
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
    }

    @Override
    public void loadFaild(int requestCode, BaseBean bean) {
    }

    /** Closes the load dialog. */
    @Override
    public void requestFinish() {
        UIUtils.cancelLoadDialog();
    }

    @Override
    public void updateSkin(SkinObservable observable, Object o) {
    }
}
