// Stands in for GSYVideoPlayer's StandardGSYVideoPlayer: the player with its controls and a cover image.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.StandardVideoAllCallBack;

public class StandardGSYVideoPlayer extends com.shuyu.gsyvideoplayer.GSYVideoPlayer {
    private final FrameLayout mThumbContainer;
    private final LinearLayout mTopBar;
    private final ImageView mBackButton;
    private final TextView mTitleTextView;
    private final ImageView mRightButton;
    private final ImageView mStartButton;
    private final ImageView mFullscreenButton;
    private final ImageView mLockButton;
    private boolean mLocked;
    // Kept for the callers' settings; the stand-in has no touch gestures or sensor-driven rotation of its own.
    private boolean mIsTouchWiget = true;
    private boolean mRotateViewAuto = true;
    private boolean mLockLand;
    private boolean mShowFullAnimation = true;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = dp(44);
        mThumbContainer = new FrameLayout(context);
        addView(mThumbContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mTopBar = new LinearLayout(context);
        mTopBar.setGravity(Gravity.CENTER_VERTICAL);
        mTopBar.setBackgroundColor(0x66000000);
        mBackButton = icon(android.R.drawable.ic_menu_revert);
        mTopBar.addView(mBackButton, new LinearLayout.LayoutParams(size, size));
        mTitleTextView = new TextView(context);
        mTitleTextView.setTextColor(Color.WHITE);
        mTitleTextView.setSingleLine();
        mTopBar.addView(mTitleTextView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mRightButton = icon(android.R.drawable.ic_menu_share);
        mRightButton.setVisibility(GONE);
        mTopBar.addView(mRightButton, new LinearLayout.LayoutParams(size, size));
        addView(mTopBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        mStartButton = icon(android.R.drawable.ic_media_play);
        addView(mStartButton, new LayoutParams(dp(56), dp(56), Gravity.CENTER));
        mFullscreenButton = icon(android.R.drawable.ic_menu_zoom);
        addView(mFullscreenButton, new LayoutParams(size, size, Gravity.BOTTOM | Gravity.END));
        mLockButton = icon(android.R.drawable.ic_lock_idle_lock);
        mLockButton.setVisibility(GONE);
        addView(mLockButton, new LayoutParams(size, size, Gravity.CENTER_VERTICAL | Gravity.START));

        mStartButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickStartIcon();
            }
        });
        mFullscreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFullscreenCopy()) {
                    backFromWindowFull(getContext());
                } else {
                    startWindowFullscreen(getContext(), true, true);
                }
            }
        });
        mBackButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                backFromWindowFull(getContext());
            }
        });
        mLockButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mLocked = !mLocked;
                mLockButton.setImageResource(mLocked ? android.R.drawable.ic_lock_lock
                        : android.R.drawable.ic_lock_idle_lock);
                showControls(!mLocked);
                if (mLockClickListener != null) mLockClickListener.onClick(v, mLocked);
            }
        });
        // a tap on the picture shows or hides the controls while playing
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mLocked && mState == STATE_PLAYING) {
                    showControls(mStartButton.getVisibility() != VISIBLE);
                }
            }
        });
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private ImageView icon(int res) {
        ImageView view = new ImageView(getContext());
        view.setImageResource(res);
        view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        return view;
    }

    private void showControls(boolean show) {
        int v = show ? VISIBLE : GONE;
        mTopBar.setVisibility(v);
        mStartButton.setVisibility(v);
        mFullscreenButton.setVisibility(v);
    }

    @Override
    public boolean setUp(String url, boolean cacheWithPlay, java.io.File cachePath, Object... objects) {
        boolean set = super.setUp(url, cacheWithPlay, cachePath, objects);
        mTitleTextView.setText(mObjects.length > 0 && mObjects[0] instanceof String ? (String) mObjects[0] : "");
        return set;
    }

    @Override
    protected void setStateAndUi(int state) {
        super.setStateAndUi(state);
        if (mStartButton == null) {
            return;
        }
        mStartButton.setImageResource(state == STATE_PLAYING || state == STATE_PREPARING
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        mThumbContainer.setVisibility(state == STATE_PLAYING || state == STATE_PAUSE ? GONE : VISIBLE);
        if (!mLocked) {
            showControls(true);
        }
    }

    @Override
    protected void onFullscreenShown() {
        mTitleTextView.setText(mObjects.length > 0 && mObjects[0] instanceof String ? (String) mObjects[0] : "");
        mLockButton.setVisibility(mNeedLockFull ? VISIBLE : GONE);
    }

    public void setThumbImageView(View view) {
        mThumbContainer.removeAllViews();
        mThumbContainer.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setStandardVideoAllCallBack(StandardVideoAllCallBack callBack) {
        mCallBack = callBack;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public ImageView getRightButton() {
        return mRightButton;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        mRotateViewAuto = rotateViewAuto;
    }

    /**
     * Only stored here; in the library's player a true value makes fullscreen stay in landscape.
     */
    public void setLockLand(boolean lockLand) {
        mLockLand = lockLand;
    }

    /**
     * Only stored here; in the library's player this flag decides whether the switch into and out
     * of fullscreen is animated.
     */
    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }
}
