/*
 * Connects to RongIM with a token, and builds the URI that opens its conversation list.
 */
package com.obritor.baobaoshu.common.config;

import android.content.Context;
import android.net.Uri;

import com.sunrun.sunrunframwork.utils.log.Logger;

import java.util.Map;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

/**
 * 融云连接与会话列表 URI。
 */
public class RongIMHelper {

    public static void connect(String rToken) {
        // Runs asynchronously; the outcome is only logged, so callers learn nothing from this
        // method.
        RongIM.connect(rToken, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
                Logger.E("融云连接成功:" + userId);
            }

            @Override
            public void onTokenIncorrect() {
                Logger.E("融云 token 无效");
            }
        });
    }

    /**
     * The conversation list URI for the given conversation types (value: aggregated or not).
     */
    public static Uri generateUri(Context context, Map<String, Boolean> supportedConversation) {
        Uri.Builder builder = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist");
        if (supportedConversation != null) {
            for (Map.Entry<String, Boolean> entry : supportedConversation.entrySet()) {
                // Adds one query parameter per entry; for example, private mapped to false adds
                // ?private=false. A null map yields the bare list URI.
                builder.appendQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return builder.build();
    }
}
