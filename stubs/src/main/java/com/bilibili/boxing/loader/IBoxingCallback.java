// Stands in for boxing's IBoxingCallback: told whether a full-size image was shown.
package com.bilibili.boxing.loader;

public interface IBoxingCallback {
    void onSuccess();

    void onFail(Throwable t);
}
