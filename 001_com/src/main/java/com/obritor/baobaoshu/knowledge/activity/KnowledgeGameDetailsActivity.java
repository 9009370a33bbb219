/*
 * Shows one knowledge game: cover, title, counts, an HTML article, a ranking list and a comment
 * preview. The screen fetches details with ids from the launching intent, and nofityUpdate turns
 * each response into view updates through setUpViews. Like, play and comment taps send further
 * requests, and their results also come back through nofityUpdate. A like or a "comment_refresh"
 * event triggers a fresh details fetch, and so does every resume. EventBus registration spans
 * onCreate to onDestroy, and onStop posts "refresh_list" for other subscribers.
 */
package com.obritor.baobaoshu.knowledge.activity;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.common.base.UIBindActivity;
import com.obritor.baobaoshu.common.quest.BaseQuestConfig;
import com.obritor.baobaoshu.common.quest.BaseQuestStart;
import com.obritor.baobaoshu.common.quest.Config;
import com.obritor.baobaoshu.common.utils.StartIntent;
import com.obritor.baobaoshu.common.utils.dialog.KnowledgeCommentDialogFragment;
import com.obritor.baobaoshu.knowledge.adapter.KnowledgeGameCommentAdapter;
import com.obritor.baobaoshu.knowledge.adapter.KnowledgeGameRankAdapter;
import com.obritor.baobaoshu.knowledge.mode.KnowledgeGameDetailsInfo;
import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.http.cache.ACache;
import com.sunrun.sunrunframwork.uiutils.UIUtils;
import com.sunrun.sunrunframwork.view.ToastFactory;
import com.sunrun.sunrunframwork.view.title.BaseTitleLayoutView;
import com.sunrun.sunrunframwork.weight.ListViewForScroll;

import de.greenrobot.event.EventBus;

import java.util.List;

public class KnowledgeGameDetailsActivity extends UIBindActivity {
    @Bind(R.id.title_layout)
    BaseTitleLayoutView mTitleLayout;
    @Bind(R.id.iv_game_cover)
    ImageView mIvGameCover;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_game_player)
    TextView mTvGamePlayer;
    @Bind(R.id.tv_comments)
    TextView mTvComments;
    @Bind(R.id.tv_likes)
    TextView mTvLikes;
    @Bind(R.id.game_rank_list_view)
    ListViewForScroll mGameRankListView;
    @Bind(R.id.layout_rank)
    LinearLayout mLayoutRank;
    @Bind(R.id.game_comment_list_view)
    ListViewForScroll mGameCommentListView;
    @Bind(R.id.layout_comment)
    LinearLayout mLayoutComment;
    @Bind(R.id.layout_start_game)
    LinearLayout mStartGame;
    @Bind(R.id.iv_comment)
    ImageView mIvComment;
    @Bind(R.id.check_like)
    CheckBox mCheckLike;
    @Bind(R.id.blank_layout)
    LinearLayout mBlankLayout;
    @Bind(R.id.web_view)
    WebView mWebView;
    /**
     * Holds the latest successful details response. Each fetch replaces it, and setUpViews and the
     * play handler read from it, so neither may run before the first success.
     */
    private KnowledgeGameDetailsInfo knowledgeGameDetailsInfo;
    private KnowledgeGameRankAdapter mGameRankAdapter;
    private TextView tvExpand;
    private int article_id;
    private int from;
    private int no_study_id;
    /**
     * Only false is assigned here, so setUpViews always rebuilds the ranking adapter and its
     * footer on each refresh.
     */
    private boolean isEventRefresh = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_knowledge_game_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration makes this activity receive onEventMainThread String events. It is undone
        // in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        // Missing extras default to -1 for the two ids and 0 for from. These values are sent to
        // the server unchanged.
        article_id = getIntent().getIntExtra("article_id", -1);
        from = getIntent().getIntExtra("from", 0);
        no_study_id = getIntent().getIntExtra("no_study_id", -1);
        // The details result arrives asynchronously in nofityUpdate under
        // CODE_KNOWLEDGE_GAME_DETAILS.
        UIUtils.showLoadDialog(that);
        BaseQuestStart.getKnowledgeGameDetails(that, article_id, from, no_study_id);
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        if (requestCode == BaseQuestConfig.CODE_KNOWLEDGE_GAME_DETAILS) {
            if (bean.status > 0) {
                knowledgeGameDetailsInfo = (KnowledgeGameDetailsInfo) bean.Data();
                setUpViews();
            }
        } else if (requestCode == BaseQuestConfig.CODE_KNOWLEDGE_LIKE) {
            if (bean.status > 0) {
                ToastFactory.getToast(that, bean.msg).show();
                // A successful like does not update the checkbox or the count locally. It
                // re-fetches the details, so is_like and likes_num come from the server.
                UIUtils.showLoadDialog(that);
                BaseQuestStart.getKnowledgeGameDetails(that, article_id, from, no_study_id);
            }
        } else if (requestCode == BaseQuestConfig.CODE_START_PLAY_GAME) {
            if (bean.status > 0) {
                ToastFactory.getToast(that, bean.msg).show();
                // The response data is the read record id as text. Integer.valueOf throws if it is
                // not a plain integer.
                String readId = (String) bean.Data();
                String id = knowledgeGameDetailsInfo.getInfo().getId();
                String gameUrl;
                // Game id "4" opens the Game/Index route in the horizontal player with only
                // user_key. Any other id, for example "7", builds the Game/Question route ending
                // in "&game_id=7" and opens the vertical player.
                if ("4".equals(id)) {
                    gameUrl = BaseQuestConfig.ADDRESS + "Game/Index/Index/index?user_key=" + Config.getLoginAndRegisterInfo().getUser_key();
                    StartIntent.startPlayGameActivity(this, gameUrl, Integer.valueOf(readId));
                } else {
                    gameUrl = BaseQuestConfig.ADDRESS + "Game/Question/Index/index?user_key="
                            + Config.getLoginAndRegisterInfo().getUser_key()
                            + "&game_id="
                            + id;
                    StartIntent.startPlayGameVerticalActivity(this, gameUrl, Integer.valueOf(readId));
                }
            }
        }
        // The superclass handler runs after the branch above for every request code, including the
        // failed ones.
        super.nofityUpdate(requestCode, bean);
    }

    /**
     * Fills every view from knowledgeGameDetailsInfo and runs again on each refresh. The web page
     * therefore reloads and a new comment footer is inflated each time.
     */
    private void setUpViews() {
        mTitleLayout.setTitleText(knowledgeGameDetailsInfo.getInfo().getTitle());
        mTvTitle.setText(knowledgeGameDetailsInfo.getInfo().getTitle());
        setUpWebView();
        Glide.with(this)
                .load(knowledgeGameDetailsInfo.getInfo().getImage_url())
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(mIvGameCover);
        // Only the exact string "1" checks the like box; any other value unchecks it.
        if (knowledgeGameDetailsInfo.getInfo().getIs_like().equals("1")) {
            mCheckLike.setChecked(true);
        } else {
            mCheckLike.setChecked(false);
        }

        mTvGamePlayer.setText(knowledgeGameDetailsInfo.getInfo().getViews());
        mTvComments.setText(knowledgeGameDetailsInfo.getInfo().getComment_num());
        mTvLikes.setText(knowledgeGameDetailsInfo.getInfo().getLikes_num());
        final List<KnowledgeGameDetailsInfo.GameRankingListBean> game_ranking_list = knowledgeGameDetailsInfo.getGame_ranking_list();
        if (!isEventRefresh) {
            mGameRankAdapter = new KnowledgeGameRankAdapter(this, game_ranking_list, R.layout.item_knowledge_game_rank);

            View gameRankFootView = LayoutInflater.from(this).inflate(R.layout.layout_knowledge_expand_all, null);

            tvExpand = (TextView) gameRankFootView.findViewById(R.id.tv_expand);
            LinearLayout mExpandAllLayout = (LinearLayout) gameRankFootView.findViewById(R.id.layout_expand_all);
            // The footer keeps its state only in its label text. The expand label switches the
            // adapter to show all rows and changes to the collapse label, and a second tap
            // reverses both.
            mExpandAllLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TextView tvExpand = (TextView) v.findViewById(R.id.tv_expand);
                    if (tvExpand.getText().equals("展开全部")) {
                        mGameRankAdapter.setExpand(true);
                        tvExpand.setText("收起全部");
                        tvExpand.setSelected(true);
                        mGameRankAdapter.notifyDataSetChanged();
                    } else {
                        mGameRankAdapter.setExpand(false);
                        tvExpand.setText("展开全部");
                        tvExpand.setSelected(false);
                        mGameRankAdapter.notifyDataSetChanged();
                    }
                }
            });
            // Three or fewer rankings get no expand footer; more than three get one. A null or
            // empty list goes through neither branch.
            if (game_ranking_list != null && game_ranking_list.size() > 0) {
                if (game_ranking_list.size() <= 3) {
                    mGameRankListView.removeFooterView(gameRankFootView);
                } else {
                    mGameRankListView.addFooterView(gameRankFootView);
                }
            }

            // A second footer means one from an earlier pass is still attached, so the newly
            // inflated one is dropped to keep a single expand row.
            int footerViewsCount = mGameRankListView.getFooterViewsCount();
            if (footerViewsCount >= 2) {
                mGameRankListView.removeFooterView(gameRankFootView);
            }

            mGameRankListView.setAdapter(mGameRankAdapter);
        }


        final List<KnowledgeGameDetailsInfo.CommentListBeanX> commentList = knowledgeGameDetailsInfo.getComment_list();
        // With no comments, both the comment section and the blank spacer are hidden rather than
        // left empty.
        if (commentList != null && commentList.size() > 0) {
            mLayoutComment.setVisibility(View.VISIBLE);
            mBlankLayout.setVisibility(View.VISIBLE);

            View commentFootView = LayoutInflater.from(this).inflate(R.layout.layout_knowledge_look_more_foot, null);
            LinearLayout mMoreLayout = (LinearLayout) commentFootView.findViewById(R.id.layout_more);
            mMoreLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StartIntent.startKnowledgeAllCommentActivity(that, article_id, 3);
                }
            });
            // Each refresh adds a new "look more" footer. Once the count reaches two, the
            // just-added one is removed again, so the list never shows more than one.
            mGameCommentListView.addFooterView(commentFootView);
            int footerViewsCount = mGameCommentListView.getFooterViewsCount();
            if (footerViewsCount >= 2) {
                mGameCommentListView.removeFooterView(commentFootView);
            }
            mGameCommentListView.setAdapter(new KnowledgeGameCommentAdapter(this, commentList, R.layout.item_knowledge_comment));

            // The tapped comment's id is parsed with Integer.valueOf, so comment ids must be
            // integer strings. The dialog is started with an empty hint, unlike the article-level
            // comment in onClick.
            mGameCommentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    KnowledgeCommentDialogFragment.showKnowledgeCommentDialog(getSupportFragmentManager(), "",
                            2, ACache.get(that).getAsString("user_name"), Integer.valueOf(commentList.get(position).getId()), 2);
                }
            });
        } else {
            mLayoutComment.setVisibility(View.GONE);
            mBlankLayout.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.check_like, R.id.iv_game_cover, R.id.layout_start_game, R.id.iv_comment})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.check_like:
                BaseQuestStart.knowledgeLike(that, article_id, 1);
                break;
            case R.id.iv_game_cover:
                BaseQuestStart.startPlayGame(that, article_id);
                break;
            case R.id.layout_start_game:
                BaseQuestStart.startPlayGame(that, article_id);
                break;
            case R.id.iv_comment:
                KnowledgeCommentDialogFragment.showKnowledgeCommentDialog(getSupportFragmentManager(),
                        "评一下", 1, ACache.get(that).getAsString("user_name"), article_id, 3);
                break;
        }
    }


    /**
     * The event is called on the main thread, so the details request is started from the UI
     * thread. Any string other than "comment_refresh" is ignored.
     */
    public void onEventMainThread(String event) {
        if (event.equals("comment_refresh")) {
            BaseQuestStart.getKnowledgeGameDetails(that, article_id, from, no_study_id);
        }
    }

    @Override
    protected void onResume() {
        onEventMainThread("comment_refresh");
        super.onResume();
    }

    /**
     * Configures the WebView and loads the article's content_url. It runs on every refresh and
     * reloads the page each time.
     */
    private void setUpWebView() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);//如果访问的页面中有Javascript，则webview必须设置支持Javascript。
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口

        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存

        webSettings.setDomStorageEnabled(true);//开启DOM storage API 功能。

        //如果有网页用到了地理位置服务，则WebView会带上多一些信息，如当前位置的经纬度等，以便能够提供更精确的信息
        webSettings.setGeolocationEnabled(true);

        webSettings.setUseWideViewPort(true);//将图片调整到适合webview的大小

        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小

        // Images are held back until onPageFinished clears this flag, so the text appears before
        // images download.
        mWebView.getSettings().setBlockNetworkImage(true);

        mWebView.setWebViewClient(webViewClient);

        //WebChromeClient是辅助WebView去处理Javascript的对话框,网站图标,网站标题等等。
        mWebView.requestFocus(View.FOCUS_DOWN);
        mWebView.getSettings().setDefaultTextEncodingName("UTF-8");
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, final String message, final JsResult result) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(KnowledgeGameDetailsActivity.this)
                        .setTitle(R.string.app_name)
                        .setMessage(message)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                result.confirm();
                            }
                        });
                dialog.setCancelable(false);
                dialog.create();
                dialog.show();
                return true;
            }
        });
        mWebView.loadUrl(knowledgeGameDetailsInfo.getInfo().getContent_url());
    }

    private WebViewClientBase webViewClient = new WebViewClientBase();

    private class WebViewClientBase extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            view.getSettings().setBlockNetworkImage(false);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            String errorHtml = "<html><body><h2>文章加载失败</h2></body></html>";
            view.loadDataWithBaseURL(null, errorHtml, "text/html", "UTF-8", null);
            UIUtils.cancelLoadDialog();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().post("refresh_list");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
