// Stands in for GSYVideoPlayer's StandardVideoAllCallBack: every playback event the player reports.
package com.shuyu.gsyvideoplayer.listener;

/** objects[0] is the title given to setUp. */
public interface StandardVideoAllCallBack {
    /** Start tapped on a player that is not playing yet (or has finished). */
    void onClickStartIcon(String url, Object... objects);

    /** Start tapped with no url set. */
    void onClickStartError(String url, Object... objects);

    /** The video is ready and starts playing. */
    void onPrepared(String url, Object... objects);

    /** Paused by a tap. */
    void onClickStop(String url, Object... objects);

    /** Resumed by a tap. */
    void onClickResume(String url, Object... objects);

    /** Played to the end. */
    void onAutoComplete(String url, Object... objects);

    /** Could not be played (or did not get ready within the manager's timeout). */
    void onPlayError(String url, Object... objects);

    void onEnterFullscreen(String url, Object... objects);

    void onQuitFullscreen(String url, Object... objects);
}
