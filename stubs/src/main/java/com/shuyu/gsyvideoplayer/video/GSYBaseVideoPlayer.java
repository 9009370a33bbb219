// Stands in for GSYVideoPlayer's GSYBaseVideoPlayer: plays a url in a VideoView and reports events; full-screen copy.
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.StandardVideoAllCallBack;

import java.io.File;

public abstract class GSYBaseVideoPlayer extends FrameLayout {
    protected static final int STATE_NORMAL = 0;
    protected static final int STATE_PREPARING = 1;
    protected static final int STATE_PLAYING = 2;
    protected static final int STATE_PAUSE = 3;
    protected static final int STATE_COMPLETE = 4;
    protected static final int STATE_ERROR = 5;

    protected final FrameLayout mVideoContainer;
    protected VideoView mVideoView;
    protected int mState = STATE_NORMAL;
    protected String mUrl;
    protected Object[] mObjects = new Object[0];
    protected StandardVideoAllCallBack mCallBack;
    protected LockClickListener mLockClickListener;
    protected boolean mNeedLockFull;
    private int mSeekOnStart;
    private GSYBaseVideoPlayer mSmallPlayer;   // set on a full-screen copy
    private GSYBaseVideoPlayer mFullPlayer;    // set on a player whose copy is showing
    private boolean mHidStatusBar;
    private boolean mHidActionBar;

    private final Runnable mTimeOutTask = new Runnable() {
        @Override
        public void run() {
            if (mState == STATE_PREPARING) {
                playError();
            }
        }
    };

    public GSYBaseVideoPlayer(Context context) {
        this(context, null);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        mVideoContainer = new FrameLayout(context);
        addView(mVideoContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** objects[0], when a String, is the title. */
    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, Object... objects) {
        release();
        // This stub ignores cacheWithPlay and cachePath and always returns true. The library can
        // cache the stream to disk while it plays.
        mUrl = url;
        mObjects = objects == null ? new Object[0] : objects;
        return true;
    }

    /** The start button: play, pause or resume. */
    protected void clickStartIcon() {
        if (TextUtils.isEmpty(mUrl)) {
            if (mCallBack != null) mCallBack.onClickStartError(mUrl, mObjects);
            return;
        }
        if (mState == STATE_PLAYING) {
            mVideoView.pause();
            setStateAndUi(STATE_PAUSE);
            if (mCallBack != null) mCallBack.onClickStop(mUrl, mObjects);
        } else if (mState == STATE_PAUSE) {
            mVideoView.start();
            setStateAndUi(STATE_PLAYING);
            if (mCallBack != null) mCallBack.onClickResume(mUrl, mObjects);
        } else if (mState != STATE_PREPARING) {
            if (mCallBack != null) mCallBack.onClickStartIcon(mUrl, mObjects);
            startPlay();
        }
    }

    protected void startPlay() {
        GSYVideoManager.instance().setCurrent(this);
        removeVideoView();
        // Here each start builds a new VideoView and plays through it. The library plays through
        // its shared manager's media player and draws onto a surface it moves between players.
        mVideoView = new VideoView(getContext());
        mVideoContainer.addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                removeCallbacks(mTimeOutTask);
                if (mSeekOnStart > 0) {
                    mVideoView.seekTo(mSeekOnStart);
                    mSeekOnStart = 0;
                }
                mVideoView.start();
                setStateAndUi(STATE_PLAYING);
                if (mCallBack != null) mCallBack.onPrepared(mUrl, mObjects);
            }
        });
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                setStateAndUi(STATE_COMPLETE);
                if (mCallBack != null) mCallBack.onAutoComplete(mUrl, mObjects);
            }
        });
        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                playError();
                return true;
            }
        });
        setStateAndUi(STATE_PREPARING);
        mVideoView.setVideoURI(Uri.parse(mUrl));
        int timeOut = GSYVideoManager.instance().getTimeOut();
        if (timeOut > 0) {
            postDelayed(mTimeOutTask, timeOut);
        }
    }

    private void playError() {
        removeCallbacks(mTimeOutTask);
        removeVideoView();
        setStateAndUi(STATE_ERROR);
        if (mCallBack != null) mCallBack.onPlayError(mUrl, mObjects);
    }

    private void removeVideoView() {
        if (mVideoView != null) {
            mVideoView.stopPlayback();
            mVideoContainer.removeView(mVideoView);
            mVideoView = null;
        }
    }

    private int currentPosition() {
        return mVideoView != null && (mState == STATE_PLAYING || mState == STATE_PAUSE)
                ? mVideoView.getCurrentPosition() : 0;
    }

    public void onVideoPause() {
        if (mState == STATE_PLAYING) {
            mVideoView.pause();
            setStateAndUi(STATE_PAUSE);
        }
    }

    /** Stops playing and drops the video surface. */
    public void release() {
        removeCallbacks(mTimeOutTask);
        removeVideoView();
        setStateAndUi(STATE_NORMAL);
    }

    /** Keeps the state and lets the subclass show it. */
    protected void setStateAndUi(int state) {
        mState = state;
    }

    /** True on a full-screen copy, and on a player while its copy shows. */
    public boolean isIfCurrentIsFullscreen() {
        return mSmallPlayer != null || mFullPlayer != null;
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    /** Shows a copy of this player over the whole activity, going on from where this one was. */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = activityOf(context);
        GSYBaseVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class).newInstance(activity);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        full.mUrl = mUrl;
        full.mObjects = mObjects;
        full.mCallBack = mCallBack;
        full.mLockClickListener = mLockClickListener;
        full.mNeedLockFull = mNeedLockFull;
        full.mSmallPlayer = this;
        mFullPlayer = full;
        boolean playing = mState == STATE_PLAYING || mState == STATE_PREPARING;
        full.mSeekOnStart = currentPosition();
        // Here the small player stops, and the copy opens the url again and seeks to the saved
        // position once it is prepared. The library keeps one media player playing and only moves
        // its surface to the full-screen player.
        release();
        if (statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            full.mHidStatusBar = true;
        }
        if (actionBar && activity.getActionBar() != null && activity.getActionBar().isShowing()) {
            activity.getActionBar().hide();
            full.mHidActionBar = true;
        }
        ViewGroup root = (ViewGroup) activity.findViewById(android.R.id.content);
        root.addView(full, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        full.onFullscreenShown();
        if (playing) {
            full.startPlay();
        }
        if (mCallBack != null) mCallBack.onEnterFullscreen(mUrl, mObjects);
        return full;
    }

    /** Hook for the subclass: this player has just been shown as a full-screen copy. */
    protected void onFullscreenShown() {
    }

    protected boolean isFullscreenCopy() {
        return mSmallPlayer != null;
    }

    /** Closes the activity's full-screen copy, if one shows; true if it did. */
    public static boolean backFromWindowFull(Context context) {
        ViewGroup root = (ViewGroup) activityOf(context).findViewById(android.R.id.content);
        for (int i = root.getChildCount() - 1; i >= 0; i--) {
            if (root.getChildAt(i) instanceof GSYBaseVideoPlayer) {
                GSYBaseVideoPlayer full = (GSYBaseVideoPlayer) root.getChildAt(i);
                if (full.mSmallPlayer != null) {
                    full.quitFullscreen();
                    return true;
                }
            }
        }
        return false;
    }

    private void quitFullscreen() {
        Activity activity = activityOf(getContext());
        boolean playing = mState == STATE_PLAYING || mState == STATE_PREPARING;
        int position = currentPosition();
        release();
        ((ViewGroup) getParent()).removeView(this);
        if (mHidStatusBar) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (mHidActionBar && activity.getActionBar() != null) {
            activity.getActionBar().show();
        }
        GSYBaseVideoPlayer small = mSmallPlayer;
        small.mFullPlayer = null;
        mSmallPlayer = null;
        small.mSeekOnStart = position;
        if (playing) {
            small.startPlay();
        }
        if (mCallBack != null) mCallBack.onQuitFullscreen(mUrl, mObjects);
    }

    public void setLockClickListener(LockClickListener lockClickListener) {
        mLockClickListener = lockClickListener;
    }

    /** Whether the full-screen copy has a lock button. */
    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
    }
}
