package com.obritor.baobaoshu.knowledge.activity;

import android.content.pm.ActivityInfo;

/**
 * The game screen for games played in portrait; extras as PlayGameActivity.
 */
public class PlayGameVerticalActivity extends PlayGameActivity {

    @Override
    protected int getGameOrientation() {
        // Portrait instead of the base landscape; the extras are read the same way.
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }
}
