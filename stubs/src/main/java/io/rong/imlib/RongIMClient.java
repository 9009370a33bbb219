// stand-in for the RongCloud IM service: the client callbacks (connect answer, message arrival).
package io.rong.imlib;

import io.rong.imlib.model.Message;

public class RongIMClient {

    public interface OnReceiveMessageListener {
        /** left = messages still waiting after this one. */
        boolean onReceived(Message message, int left);
    }

    /**
     * No onError here, unlike RongCloud's ConnectCallback, which also reports failed connects
     * through onError.
     */
    public abstract static class ConnectCallback {
        /** userId = the user the token belongs to. */
        public abstract void onSuccess(String userId);

        /** The token is empty. */
        public abstract void onTokenIncorrect();
    }
}
