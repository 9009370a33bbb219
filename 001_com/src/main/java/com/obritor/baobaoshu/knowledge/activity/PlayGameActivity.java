/*
 * Hosts a web game in a full-screen WebView, with the orientation fixed before the base class sets
 * up the screen. When the activity finishes, it sends one request that ends the study record.
 * Subclasses change only the orientation, by overriding getGameOrientation.
 */
package com.obritor.baobaoshu.knowledge.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.common.base.UIBindActivity;
import com.obritor.baobaoshu.common.quest.BaseQuestStart;

/**
 * Plays the game page at extra "web_url" full screen, in landscape. Leaving ends the study record
 * whose id came as extra "read_id".
 */
public class PlayGameActivity extends UIBindActivity {
    WebView mWebView;
    private Integer readId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the window is already full screen and oriented when the
        // base class builds the screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(getGameOrientation());
        super.onCreate(savedInstanceState);
    }

    /**
     * A subclass hook; PlayGameVerticalActivity returns portrait.
     */
    protected int getGameOrientation() {
        return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_play_game;
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        // This is null when the extra is missing, in which case finish sends no stop request.
        readId = (Integer) getIntent().getSerializableExtra("read_id");
        mWebView = (WebView) findViewById(R.id.web_view);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(getIntent().getStringExtra("web_url"));
    }

    @Override
    public void finish() {
        // Clearing readId after the request ensures a repeated finish sends the stop request at
        // most once.
        if (readId != null) {
            BaseQuestStart.stopStudyKnowledge(that, readId);
            readId = null;
        }
        super.finish();
    }
}
