// Stands in for GSYVideoPlayer's GSYVideoManager: the one player that may play at a time, and the prepare timeout.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.GSYBaseVideoPlayer;

public class GSYVideoManager {
    private static GSYVideoManager sInstance;
    private int timeOut;
    private GSYBaseVideoPlayer current;

    public static synchronized GSYVideoManager instance() {
        if (sInstance == null) {
            sInstance = new GSYVideoManager();
        }
        return sInstance;
    }

    /** A video not ready after timeOut ms counts as a play error (0 = wait for ever). */
    public void setTimeOut(int timeOut, boolean needLogTimeOut) {
        this.timeOut = timeOut;
    }

    public int getTimeOut() {
        return timeOut;
    }

    /** Called by a player that starts: the one playing before is released. */
    public void setCurrent(GSYBaseVideoPlayer player) {
        if (current != null && current != player) {
            current.release();
        }
        current = player;
    }

    public void releaseAll() {
        if (current != null) {
            current.release();
            current = null;
        }
    }
}
