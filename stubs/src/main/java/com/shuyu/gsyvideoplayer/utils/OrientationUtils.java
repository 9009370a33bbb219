// Stands in for GSYVideoPlayer's OrientationUtils: turns the activity to landscape and back, and follows the device.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.GSYVideoPlayer;

public class OrientationUtils {
    private final Activity activity;
    private final OrientationEventListener listener;
    private boolean enable = true;
    private boolean landscape;
    // after a tap the sensor is ignored until the device is held the way the tap chose
    private boolean clicked;

    public OrientationUtils(Activity activity, GSYVideoPlayer player) {
        this.activity = activity;
        listener = new OrientationEventListener(activity) {
            @Override
            public void onOrientationChanged(int rotation) {
                if (!enable || rotation == ORIENTATION_UNKNOWN) {
                    return;
                }
                boolean deviceLandscape = (rotation > 60 && rotation < 120) || (rotation > 240 && rotation < 300);
                boolean devicePortrait = rotation < 30 || rotation > 330;
                if (clicked) {
                    if ((landscape && deviceLandscape) || (!landscape && devicePortrait)) {
                        clicked = false;
                    }
                    return;
                }
                if (deviceLandscape && !landscape) {
                    setLandscape(true);
                } else if (devicePortrait && landscape) {
                    setLandscape(false);
                }
            }
        };
        listener.enable();
    }

    private void setLandscape(boolean land) {
        landscape = land;
        // Here either sideways hold gives plain landscape. The library turns to reverse landscape
        // for one of them.
        activity.setRequestedOrientation(land ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    /** The full-screen button: switch between landscape and portrait. */
    public void resolveByClick() {
        clicked = true;
        setLandscape(!landscape);
    }

    /** Back to portrait, if turned. */
    public void backToProtVideo() {
        if (landscape) {
            clicked = true;
            setLandscape(false);
        }
    }

    public void releaseListener() {
        listener.disable();
    }
}
