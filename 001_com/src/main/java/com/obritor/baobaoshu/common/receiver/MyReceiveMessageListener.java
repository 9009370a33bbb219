/*
 * Receives RongIM messages, reads each one's content and returns false for every message.
 */
package com.obritor.baobaoshu.common.receiver;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

public class MyReceiveMessageListener implements RongIMClient.OnReceiveMessageListener {
    @Override
    public boolean onReceived(Message message, int i) {
        message.getContent();
        return false;
    }

}
