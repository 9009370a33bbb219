// Stands in for the sunrun framework's NetRequestHandler: the owner of requests, told of each reply on the main thread.
package com.sunrun.sunrunframwork.http;

import com.sunrun.sunrunframwork.bean.BaseBean;

public interface NetRequestHandler {
    void nofityUpdate(int requestCode, BaseBean bean);

    void loadFaild(int requestCode, BaseBean bean);

    void requestFinish();

    default void requestAsynGet(NAction action) {
        NetServer.request(this, action, false);
    }

    default void requestAsynPost(NAction action) {
        NetServer.request(this, action, true);
    }
}
