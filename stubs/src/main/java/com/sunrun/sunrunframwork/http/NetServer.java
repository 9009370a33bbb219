// Stands in for the sunrun framework's NetServer: sends an owner's request with loopj and hands the parsed reply back
// on the main thread (global dispatchers first, then nofityUpdate or loadFaild, then requestFinish).
package com.sunrun.sunrunframwork.http;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.http.utils.JsonDeal;
import com.sunrun.sunrunframwork.uiutils.UIUtils;

import org.apache.http.Header;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class NetServer {
    private static final List<NetResultDispatch> dispatches = new ArrayList<>();
    /** Requests sent and not yet answered (main thread only). */
    private static int pending;

    public static void addResultDispatches(NetResultDispatch d) {
        dispatches.add(d);
    }

    public static void removeResultDispatches(NetResultDispatch d) {
        dispatches.remove(d);
    }

    public static void request(final NetRequestHandler owner, final NAction action, boolean post) {
        AsyncHttpResponseHandler handler = new AsyncHttpResponseHandler(Looper.getMainLooper()) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] body) {
                String text = body == null ? "" : new String(body, StandardCharsets.UTF_8);
                BaseBean bean = JsonDeal.createBean(text, action.getType());
                boolean consumed = false;
                for (NetResultDispatch d : new ArrayList<>(dispatches)) {
                    if (d.dispatch(action, bean)) {
                        consumed = true;
                        break;
                    }
                }
                if (!isAlive(owner)) {
                    UIUtils.cancelLoadDialog();
                    return;
                }
                if (!consumed) {
                    owner.nofityUpdate(action.getRequestCode(), bean);
                }
                owner.requestFinish();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
                if (!isAlive(owner)) {
                    UIUtils.cancelLoadDialog();
                    return;
                }
                BaseBean bean = new BaseBean(0, "网络连接失败,请稍后重试", null, "");
                owner.loadFaild(action.getRequestCode(), bean);
                owner.requestFinish();
            }

            @Override
            public void onFinish() {
                pending--;
            }
        };
        pending++;
        if (post) {
            action.params.setForceMultipartEntityContentType(true);
            NetUtils.client.post(action.getUrl(), action.params, handler);
        } else {
            NetUtils.client.get(action.getUrl(), action.params, handler);
        }
    }

    /** A screen that is gone gets no reply: a destroyed activity or a fragment no longer attached. */
    private static boolean isAlive(NetRequestHandler owner) {
        if (owner instanceof Activity) {
            return !((Activity) owner).isDestroyed();
        }
        if (owner instanceof Fragment) {
            return ((Fragment) owner).getActivity() != null;
        }
        return true;
    }
}
