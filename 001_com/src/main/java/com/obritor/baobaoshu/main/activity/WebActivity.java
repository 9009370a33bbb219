/*
 * Shows the web page named in the intent under the intent's title, and lets back step through page
 * history before leaving the screen.
 */
package com.obritor.baobaoshu.main.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.common.base.UIBindActivity;
import com.sunrun.sunrunframwork.view.title.BaseTitleLayoutView;

/**
 * Shows the page at extra "web_url" under the title in extra "title".
 */
public class WebActivity extends UIBindActivity {
    WebView mWebView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        ((BaseTitleLayoutView) findViewById(R.id.title_layout)).setTitleText(getIntent().getStringExtra("title"));
        mWebView = (WebView) findViewById(R.id.web_view);
        // JavaScript is turned on so that pages which need scripts work.
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Keeps link navigation inside this WebView, which the back handling below depends on.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(getIntent().getStringExtra("web_url"));
    }

    @Override
    public void onBackPressed() {
        // Back goes to the previous page while there is one; only on the first page does it close
        // the screen.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
