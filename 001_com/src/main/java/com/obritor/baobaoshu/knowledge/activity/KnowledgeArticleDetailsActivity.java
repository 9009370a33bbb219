/*
 * Shows one knowledge article: its title, counts, tags, web page body and latest comments, plus
 * buttons to comment, collect and like. Startup reads ids from the intent and sends a details
 * request and a start-study request. Every reply arrives in nofityUpdate, which fills the views
 * through setUpViews or, after a like or collect, requests the details again. EventBus delivers
 * comment refreshes, and a Handler shows and then hides a reading-reward dialog after the
 * server-given read time. The start-study id is kept so onPause can stop the session, and the web
 * view holds back images until the page finishes.
 */
package com.obritor.baobaoshu.knowledge.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.common.base.UIBindActivity;
import com.obritor.baobaoshu.common.quest.BaseQuestConfig;
import com.obritor.baobaoshu.common.quest.BaseQuestStart;
import com.obritor.baobaoshu.common.utils.AlertDialogUtil;
import com.obritor.baobaoshu.common.utils.ShareHelper;
import com.obritor.baobaoshu.common.utils.StartIntent;
import com.obritor.baobaoshu.common.utils.dialog.KnowledgeCommentDialogFragment;
import com.obritor.baobaoshu.knowledge.adapter.KnowledgeCommentAdapter;
import com.obritor.baobaoshu.knowledge.mode.KnowledgeDetailsInfo;
import com.obritor.baobaoshu.knowledge.mode.StartStudyInfo;
import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.http.cache.ACache;
import com.sunrun.sunrunframwork.uiutils.UIUtils;
import com.sunrun.sunrunframwork.view.ToastFactory;
import com.sunrun.sunrunframwork.view.title.BaseTitleLayoutView;
import com.sunrun.sunrunframwork.weight.ListViewForScroll;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 文章详情
 */
public class KnowledgeArticleDetailsActivity extends UIBindActivity {

    @Bind(R.id.title_layout)
    BaseTitleLayoutView mTitleLayout;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.tv_views)
    TextView mTvViews;
    @Bind(R.id.web_view)
    WebView mWebView;
    @Bind(R.id.list_view)
    ListViewForScroll mListView;
    @Bind(R.id.layout_comment)
    LinearLayout mCommentLayout;
    @Bind(R.id.tv_likes)
    TextView mTvLikes;
    @Bind(R.id.tv_comments)
    TextView mTvComments;
    @Bind(R.id.tv_collects)
    TextView mTvCollects;
    @Bind(R.id.tag_layout)
    TagFlowLayout mTagLayout;
    @Bind(R.id.tv_comment)
    TextView mTvComment;
    @Bind(R.id.check_collect)
    CheckBox mCheckCollect;
    @Bind(R.id.check_like)
    CheckBox mCheckLike;
    @Bind(R.id.blank_layout)
    LinearLayout mBlankLayout;

    /**
     * article_id and no_study_id fall back to -1, and from falls back to 0, when the intent lacks
     * them. All three are sent unchanged with every details request.
     */
    private int article_id, from, no_study_id;
    /**
     * Holds the latest successful details reply; it is replaced on each reload and read by
     * setUpViews.
     */
    private KnowledgeDetailsInfo knowledgeDetailsInfo;
    /**
     * readId comes from the start-study reply and is used in onPause to stop that session.
     * content_url is the page setUpWebView loads.
     */
    private String content_url, readId;
    @Bind(R.id.scroll_view)
    ScrollView mScrollView;

    /**
     * A single client instance is reused each time setUpWebView runs after a reload.
     */
    private WebViewClientBase webViewClient = new WebViewClientBase();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onEventMainThread receives posted
        // strings for the whole life of the screen.
        EventBus.getDefault().register(this);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            article_id = intent.getIntExtra("article_id", -1);
            from = intent.getIntExtra("from", 0);
            no_study_id = intent.getIntExtra("no_study_id", -1);
        }
        //开启js
        mWebView.getSettings().setJavaScriptEnabled(true);
        //是否阻塞加载网络图片 协议http or https
        mWebView.getSettings().setBlockNetworkImage(false);
        // Both requests reply through nofityUpdate under their own request codes.
        UIUtils.showLoadDialog(that);
        BaseQuestStart.getKnowledgeDetails(that, article_id, from, no_study_id);
        //开始学习
        BaseQuestStart.startStudyKnowledge(that, article_id);
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {
            //知识详情
            case BaseQuestConfig.CODE_KNOWLEDGE_DETAILS:
                // A status above zero marks success. On failure the screen keeps its current
                // views, and only the base class sees the reply.
                if (bean.status > 0) {
                    knowledgeDetailsInfo = (KnowledgeDetailsInfo) bean.Data();
                    showSharedBtn(knowledgeDetailsInfo);
                    setUpViews();
                }
                break;
            //文章点赞
            case BaseQuestConfig.CODE_KNOWLEDGE_LIKE:
                // A successful like does not change counts locally. It reloads the full details,
                // so the like count and checkbox state come from the server.
                if (bean.status > 0) {
                    ToastFactory.getToast(that, bean.msg);
                    UIUtils.showLoadDialog(that);
                    BaseQuestStart.getKnowledgeDetails(that, article_id, from, no_study_id);
                }
                break;
            //文章收藏
            case BaseQuestConfig.CODE_KNOWLEDGE_COLLECT:
                // Handled the same way as a like: a toast, then a full details reload.
                if (bean.status > 0) {
                    ToastFactory.getToast(that, bean.msg);
                    UIUtils.showLoadDialog(that);
                    BaseQuestStart.getKnowledgeDetails(that, article_id, from, no_study_id);
                }
                break;
            case BaseQuestConfig.CODE_STOP_STUDY:
                if (bean.status > 0) {
                }
                break;
            //开始学习
            case BaseQuestConfig.CODE_START_STUDY:
                if (bean.status > 0) {
                    StartStudyInfo startStudyInfo = (StartStudyInfo) bean.Data();
                    // Kept so that onPause can stop this study session.
                    readId = startStudyInfo.getId();
                    // Only the string "1" enables the reward tip. read_time is in whole seconds;
                    // for example, "30" posts message 1 after 30 * 1000 = 30000 ms.
                    if (startStudyInfo.getIs_show_read_tips().equals("1")) {
                        String read_time = startStudyInfo.getRead_time();
                        //读取的时间 秒--转制毫秒
                        handler.sendEmptyMessageDelayed(1, Integer.valueOf(read_time) * 1000);
                    }
                }
                break;
        }

        // Runs after the switch for every request code, including codes not handled above.
        super.nofityUpdate(requestCode, bean);
    }

    /**
     * 设置显示分享按钮
     *
     * @param knowledgeDetailsInfo
     */
    void showSharedBtn(KnowledgeDetailsInfo knowledgeDetailsInfo) {
        KnowledgeDetailsInfo.InfoBean info = knowledgeDetailsInfo.getInfo();
        // If sharing is not enabled, the title's right area is left as the layout set it.
        if (info.isShareEnabled()) {
            mTitleLayout.setIsShowRightImg(true);
            mTitleLayout.setRightText("");
            mTitleLayout.getRelRightArea().setOnClickListener(ShareHelper.getListener(that, false,
                    info.getShare_url(), info.getImage_url(), info.getShare_title()));
        }
    }

    /**
     * 设置text的内容
     *
     * @param mTv
     * @param content
     */
    public void setTextContent(TextView mTv, String content) {
        // A null or empty count is displayed as "0" instead of blank.
        if (TextUtils.isEmpty(content)) {
            mTv.setText("0");
        } else {
            mTv.setText(content);
        }
    }

    /**
     * 给控件设置数据
     */
    private void setUpViews() {
        mTitleLayout.setTitleText(knowledgeDetailsInfo.getInfo().getTitle());
        mTvTitle.setText(knowledgeDetailsInfo.getInfo().getTitle());
        mTvTime.setText(knowledgeDetailsInfo.getInfo().getAdd_time());
        setTextContent(mTvViews, knowledgeDetailsInfo.getInfo().getViews());
        setTextContent(mTvLikes, knowledgeDetailsInfo.getInfo().getLikes_num());
        setTextContent(mTvComments, knowledgeDetailsInfo.getInfo().getComment_num());
        setTextContent(mTvCollects, knowledgeDetailsInfo.getInfo().getCollect_num());
        final List<String> tag_list = knowledgeDetailsInfo.getInfo().getTag_list();
        // A null or empty tag list hides the flow layout entirely.
        if (tag_list != null && tag_list.size() > 0) {
            mTagLayout.setVisibility(View.VISIBLE);
            mTagLayout.setAdapter(new TagAdapter<String>(tag_list) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView mTextView = (TextView) LayoutInflater.from(KnowledgeArticleDetailsActivity.this)
                            .inflate(R.layout.item_knowledge_tag, parent, false);
                    mTextView.setText(tag_list.get(position));
                    return mTextView;
                }
            });
        } else {
            mTagLayout.setVisibility(View.GONE);
        }
        // content_url must be set before setUpWebView runs, because it loads this URL at its end.
        content_url = knowledgeDetailsInfo.getInfo().getContent_url();
        setUpWebView();
        // Any value other than "0" checks the box. This overwrites whatever state a tap gave the
        // checkbox.
        if (knowledgeDetailsInfo.getInfo().getIs_collect().equals("0")) {
            mCheckCollect.setChecked(false);
        } else {
            mCheckCollect.setChecked(true);
        }
        if (knowledgeDetailsInfo.getInfo().getIs_like().equals("0")) {
            mCheckLike.setChecked(false);
        } else {
            mCheckLike.setChecked(true);
        }
        final List<KnowledgeDetailsInfo.CommentListBeanX> commentList = knowledgeDetailsInfo.getComment_list();
        if (commentList != null && commentList.size() > 0) {
            mCommentLayout.setVisibility(View.VISIBLE);
            mBlankLayout.setVisibility(View.VISIBLE);
            View footView = LayoutInflater.from(this).inflate(R.layout.layout_knowledge_look_more_foot, null);
            LinearLayout mMoreLayout = (LinearLayout) footView.findViewById(R.id.layout_more);
            mMoreLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //查看所有评论
                    StartIntent.startKnowledgeAllCommentActivity(that, article_id, 2);
                }
            });
            // Each successful reload reaches this point and adds one more footer. When that makes
            // two, the fresh footer is removed again. For example, the first load gives a count of
            // 1 and keeps it; the second gives 2 and removes the new one, leaving one.
            mListView.addFooterView(footView);
            if (mListView.getFooterViewsCount() >= 2) {
                mListView.removeFooterView(footView);
            }
            // A new adapter is built from the reloaded comment list each time, replacing the
            // previous one.
            mListView.setAdapter(new KnowledgeCommentAdapter(this, commentList, R.layout.item_knowledge_comment));
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(final AdapterView<?> parent, View view, final int position, long id) {
                    // position indexes commentList directly. The comment's id string is parsed to
                    // an int and passed along with the cached user_name.
                    KnowledgeCommentDialogFragment.showKnowledgeCommentDialog(getSupportFragmentManager(),
                            "", 2, ACache.get(that).getAsString("user_name"),
                            Integer.valueOf(commentList.get(position).getId()), 2);
                }
            });

        } else {
            // With no comments, both the comment section and the blank spacer are hidden.
            mCommentLayout.setVisibility(View.GONE);
            mBlankLayout.setVisibility(View.GONE);
        }

    }

    /**
     * 初始化webView
     */
    private void setUpWebView() {
        WebSettings webSettings = mWebView.getSettings();

        // 设置与Js交互的权限
        webSettings.setJavaScriptEnabled(true);
        // 设置允许JS打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 设置缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        // 开启定位功能
        webSettings.setGeolocationEnabled(true);
        //设置自适应屏幕，两者合用
        webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小

        //是否阻塞加载网络图片 协议http or https
        mWebView.getSettings().setBlockNetworkImage(true);
        mWebView.setWebViewClient(webViewClient);
        mWebView.requestFocus(View.FOCUS_DOWN);
        // 设置编码方式
        mWebView.getSettings().setDefaultTextEncodingName("UTF-8");
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                // Replaces the web view's own alert with an app dialog titled with the app name.
                // The dialog cannot be cancelled, so the page's script waits until OK calls
                // result.confirm(). Returning true tells the WebView the alert was handled here.
                AlertDialog.Builder dialog = new AlertDialog.Builder(KnowledgeArticleDetailsActivity.this)
                        .setTitle(R.string.app_name)
                        .setMessage(message)
                        .setPositiveButton("确定",
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        result.confirm();
                                    }
                                });
                dialog.setCancelable(false);
                dialog.create();
                dialog.show();
                return true;
            }
        });
        mWebView.loadUrl(content_url);
    }

    @OnClick({R.id.tv_comment, R.id.check_collect, R.id.check_like})
    void onClick(View view) {
        // Collect and like only send a request here. The checkbox toggles itself on tap, and its
        // state is reset from the server when the reloaded details reach setUpViews.
        switch (view.getId()) {
            //评论
            case R.id.tv_comment:
                // Opens the comment dialog for the article itself, using the hint text and the
                // cached user_name.
                KnowledgeCommentDialogFragment.showKnowledgeCommentDialog(getSupportFragmentManager(), "评一下", 1, ACache.get(that).getAsString("user_name"), article_id, 2);
                break;
            //收藏
            case R.id.check_collect:
                UIUtils.showLoadDialog(that);
                BaseQuestStart.knowledgeCollect(that, article_id);
                break;
            //点赞
            case R.id.check_like:
                UIUtils.showLoadDialog(that);
                BaseQuestStart.knowledgeLike(that, article_id, 1);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_knowledge_article_details;
    }

    /**
     * EventBus calls this on the main thread for every posted String. Only "comment_refresh"
     * triggers a reload, which runs setUpViews again with the new comment list.
     */
    public void onEventMainThread(String event) {
        //评论刷新
        if (event.equals("comment_refresh")) {
            UIUtils.showLoadDialog(that);
            BaseQuestStart.getKnowledgeDetails(that, article_id, from, no_study_id);
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        //停止学习
        if (!TextUtils.isEmpty(readId)) {
            BaseQuestStart.stopStudyKnowledge(that, Integer.valueOf(readId));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // These two string events let other screens that subscribe to them reload their lists
        // after the user leaves.
        EventBus.getDefault().post("refresh_collect_list");
        //刷新列表
        EventBus.getDefault().post("refresh_list");
    }

    /**
     * Message 1 shows the reward dialog and schedules message 2 three seconds later. Any other
     * message dismisses the dialog stored in the handler's own field, if one was shown.
     */
    private Handler handler = new Handler() {
        private Dialog dialog;

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                dialog = AlertDialogUtil.showAccomplishmentScoreDialog(that, "文章学习");
                handler.sendEmptyMessageDelayed(2, 3000);
            } else {
                if (dialog != null) dialog.dismiss();
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending messages, so neither the reward dialog nor its dismissal runs after the
        // screen is destroyed.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }


    private class WebViewClientBase extends WebViewClient {

        /**
         * 页面开始加载
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        /**
         * 页面结束加载
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            // Unblocking here undoes the block set in setUpWebView, so images load only after the
            // page itself finishes.
            super.onPageFinished(view, url);
            // 页面加载完成后再加载网络图片
            view.getSettings().setBlockNetworkImage(false);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true keeps the WebView from navigating. Every link tapped in the article
            // is passed to StartIntent.OpenUrl instead.
            StartIntent.OpenUrl(that, url);
            return true;
        }

        /**
         * 服务器错误回调
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description,
                                    String failingUrl) {
            // The failed page is replaced by a short inline HTML message, and the load dialog is
            // closed.
            super.onReceivedError(view, errorCode, description, failingUrl);
            String errorHtml = "<html><body><h2>文章加载失败</h2></body></html>";
            view.loadDataWithBaseURL(null, errorHtml, "text/html", "UTF-8", null);
            UIUtils.cancelLoadDialog();
        }
    }
}
