// Stands in for GSYVideoPlayer's GSYVideoPlayer: the playing player type, and releasing whatever plays.
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.GSYBaseVideoPlayer;

public abstract class GSYVideoPlayer extends GSYBaseVideoPlayer {

    public GSYVideoPlayer(Context context) {
        super(context);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void releaseAllVideos() {
        GSYVideoManager.instance().releaseAll();
    }
}
