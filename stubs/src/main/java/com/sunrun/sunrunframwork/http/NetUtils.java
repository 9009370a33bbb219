// Stands in for the sunrun framework's NetUtils: the one loopj AsyncHttpClient the app's requests go through.
package com.sunrun.sunrunframwork.http;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

public class NetUtils {
    static final AsyncHttpClient client = new AsyncHttpClient();

    static {
        // a failed request is reported at once, never sent twice
        client.setMaxRetriesAndTimeout(0, 15000);
    }

    public static RequestHandle doGet(String url, RequestParams params, ResponseHandlerInterface handler) {
        return client.get(url, params, handler);
    }
}
