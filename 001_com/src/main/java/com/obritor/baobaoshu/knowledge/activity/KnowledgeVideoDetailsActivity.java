/*
 * Shows one knowledge video article. It requests the article details and starts a study record
 * together, then fills the player, counters, tags, like and collect boxes and a comment preview
 * from the details response. Responses arrive in nofityUpdate by request code, and a like, a
 * collect or an EventBus "comment_refresh" re-requests the details and redraws through setUpViews.
 * The study record id is sent as stopped on completion and on every pause, and a delayed handler
 * message may show a score dialog. orientationUtils, isPlay and isPause decide whether a rotation
 * enters or leaves full screen.
 */
package com.obritor.baobaoshu.knowledge.activity;

import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.common.base.UIBindActivity;
import com.obritor.baobaoshu.common.event.VideoCallBackListener;
import com.obritor.baobaoshu.common.quest.BaseQuestConfig;
import com.obritor.baobaoshu.common.quest.BaseQuestStart;
import com.obritor.baobaoshu.common.utils.AlertDialogUtil;
import com.obritor.baobaoshu.common.utils.ShareHelper;
import com.obritor.baobaoshu.common.utils.StartIntent;
import com.obritor.baobaoshu.common.utils.dialog.KnowledgeCommentDialogFragment;
import com.obritor.baobaoshu.knowledge.adapter.KnowledgeCommentAdapter;
import com.obritor.baobaoshu.knowledge.mode.KnowledgeDetailsInfo;
import com.obritor.baobaoshu.knowledge.mode.StartStudyInfo;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.GSYVideoPlayer;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.http.cache.ACache;
import com.sunrun.sunrunframwork.uiutils.UIUtils;
import com.sunrun.sunrunframwork.utils.log.Logger;
import com.sunrun.sunrunframwork.view.ToastFactory;
import com.sunrun.sunrunframwork.weight.ListViewForScroll;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.greenrobot.event.EventBus;

import java.util.List;

public class KnowledgeVideoDetailsActivity extends UIBindActivity {

    @Bind(R.id.detail_player)
    StandardGSYVideoPlayer detailPlayer;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.tv_views)
    TextView mTvViews;
    @Bind(R.id.tv_likes)
    TextView mTvLikes;
    @Bind(R.id.tv_comments)
    TextView mTvComments;
    @Bind(R.id.tv_collects)
    TextView mTvCollects;
    @Bind(R.id.tag_layout)
    TagFlowLayout mTagLayout;
    @Bind(R.id.list_view)
    ListViewForScroll mListView;
    @Bind(R.id.layout_comment)
    LinearLayout mLayoutComment;
    @Bind(R.id.tv_comment)
    TextView mTvComment;
    @Bind(R.id.check_collect)
    CheckBox mCheckCollect;
    @Bind(R.id.check_like)
    CheckBox mCheckLike;
    @Bind(R.id.blank_layout)
    LinearLayout mBlankLayout;
    @Bind(R.id.scroll_view)
    ScrollView scrollView;

    /**
     * article_id and no_study_id default to -1 and from to 0 when the intent lacks them; all three
     * are resent on every details refresh.
     */
    private int article_id;
    private int from;
    private int no_study_id;
    /**
     * Id of the study record from the start-study response; stop-study calls are skipped while it
     * is empty, and it is parsed as an int when they are sent.
     */
    private String readId;
    /**
     * Latest details response; it is replaced on each successful refresh and read by setUpViews,
     * initVideoPlayer and listenerShared.
     */
    private KnowledgeDetailsInfo knowledgeDetailsInfo;
    private OrientationUtils orientationUtils;
    /**
     * isPlay becomes true at the first onPrepared and is never reset; isPause follows onPause and
     * onResume, and onConfigurationChanged acts only when played and not paused.
     */
    private boolean isPlay;
    private boolean isPause;
    /**
     * Set by a comment_refresh event and never cleared, so every later setUpViews keeps the
     * existing player instead of rebuilding it.
     */
    private boolean isEventRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onEventMainThread receives string
        // events for the activity's whole life.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        article_id = getIntent().getIntExtra("article_id", -1);
        from = getIntent().getIntExtra("from", 0);
        no_study_id = getIntent().getIntExtra("no_study_id", -1);
        // Details and the start-study record are requested together; nofityUpdate handles each
        // response by its request code.
        UIUtils.showLoadDialog(that);
        BaseQuestStart.getKnowledgeDetails(this, article_id, from, no_study_id);
        BaseQuestStart.startStudyKnowledge(that, article_id);

    }

    /**
     * Called only from setUpViews after a details response, so knowledgeDetailsInfo and its info
     * are present. Touch gestures are turned on, automatic rotation is turned off, and the
     * fullscreen button is handled manually.
     */
    private void initVideoPlayer() {
        Logger.E(knowledgeDetailsInfo.getInfo().getMp4_url());
        String url = knowledgeDetailsInfo.getInfo().getMp4_url();
        detailPlayer.setUp(url, false, null,knowledgeDetailsInfo.getInfo().getTitle());
        //设置超时时间
        GSYVideoManager.instance().setTimeOut(4000, true);
        //增加封面
        ImageView imageView = new ImageView(this);
        // The cover is loaded asynchronously into a fresh ImageView, which the player shows as its
        // thumbnail.
        Glide.with(this).load(knowledgeDetailsInfo.getInfo().getImage_url())
                .centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(imageView);
        detailPlayer.setThumbImageView(imageView);
        detailPlayer.getBackButton().setVisibility(View.VISIBLE);
        detailPlayer.getTitleTextView().setVisibility(View.INVISIBLE);
        // This wires the share button on the inline player only; each full-screen player is a
        // separate view and is wired where it is created.
        listenerShared(detailPlayer);

        detailPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        //设置是否旋转
        // a reload builds the player again, so the earlier helper stops following the device
        if (orientationUtils != null) orientationUtils.releaseListener();
        orientationUtils = new OrientationUtils(this, detailPlayer);
        // Rotation following stays off until onPrepared turns it on, so turning the device before
        // playback does not open full screen.
        orientationUtils.setEnable(false);
        detailPlayer.setIsTouchWiget(true);

        detailPlayer.setRotateViewAuto(false);
        detailPlayer.setLockLand(false);
        detailPlayer.setShowFullAnimation(false);

        detailPlayer.setNeedLockFull(false);
        // The manual handler rotates through orientationUtils and opens a new full-screen player,
        // whose share button must then be wired again.
        detailPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接横屏
                orientationUtils.resolveByClick();

                //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
                GSYBaseVideoPlayer gsyBaseVideoPlayer = detailPlayer.startWindowFullscreen(KnowledgeVideoDetailsActivity.this, true, true);
                listenerShared((StandardGSYVideoPlayer) gsyBaseVideoPlayer);
            }
        });

        detailPlayer.setStandardVideoAllCallBack(new VideoCallBackListener() {
            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                //开始播放了才能旋转和全屏
                orientationUtils.setEnable(true);
                // Marks that playback has started, which lets onConfigurationChanged react to
                // rotations.
                isPlay = true;
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                // A natural end of the video closes the study record when one has been started.
                if (!TextUtils.isEmpty(readId)) {
                    BaseQuestStart.stopStudyKnowledge(that, Integer.valueOf(readId));
                }
            }

            @Override
            public void onClickStartError(String url, Object... objects) {
                super.onClickStartError(url, objects);

            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
                // Leaving full screen returns the orientation to portrait.
                if (orientationUtils != null) {
                    orientationUtils.backToProtVideo();
                }
            }
        });

        detailPlayer.setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                // Locking the screen stops orientation following, so a rotation while locked does
                // not leave full screen.
                if (orientationUtils != null) {
                    //配合下方的onConfigurationChanged
                    orientationUtils.setEnable(!lock);
                }
            }
        });
    }

    /**
     * The right button becomes a share action only when the info enables sharing; otherwise it is
     * left unchanged. The parameter shadows the field so the same code can wire either the inline
     * player or a full-screen one.
     */
    private void listenerShared(final StandardGSYVideoPlayer detailPlayer) {
        if (knowledgeDetailsInfo == null || knowledgeDetailsInfo.getInfo() == null || !knowledgeDetailsInfo.getInfo().isShareEnabled()) {
            return;
        }
        final KnowledgeDetailsInfo.InfoBean info = knowledgeDetailsInfo.getInfo();
        detailPlayer.getRightButton().setVisibility(View.VISIBLE);
        detailPlayer.getRightButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In full screen, onBackPressed first returns to the inline player and keeps the
                // activity open; the share then opens.
                boolean ifCurrentIsFullscreen = detailPlayer.isIfCurrentIsFullscreen();
                if (ifCurrentIsFullscreen)
                    onBackPressed();
                // getListener builds a click listener, which is invoked at once with the tapped
                // view.
                ShareHelper.getListener(that, false, info.getShare_url(), info.getImage_url(), info.getShare_title()).onClick(v);
            }
        });
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        // Each branch acts only when status is positive, and super.nofityUpdate runs afterwards
        // for every request code.
        if (requestCode == BaseQuestConfig.CODE_KNOWLEDGE_DETAILS) {
            if (bean.status > 0) {
                // The new details replace the old ones before redrawing, so a like, collect or
                // comment refresh shows server values.
                knowledgeDetailsInfo = (KnowledgeDetailsInfo) bean.Data();
                setUpViews();
            }
        } else if (requestCode == BaseQuestConfig.CODE_START_STUDY) {
            if (bean.status > 0) {
                StartStudyInfo startStudyInfo = (StartStudyInfo) bean.Data();
                readId = startStudyInfo.getId();
                // When tips are on, message 1 is posted read_time seconds later, so "30" gives 30
                // × 1000 = 30000 ms.
                if (startStudyInfo.getIs_show_read_tips().equals("1")) {
                    String read_time = startStudyInfo.getRead_time();
                    handler.sendEmptyMessageDelayed(1, Integer.valueOf(read_time) * 1000);
                }
            }
        }else if (requestCode == BaseQuestConfig.CODE_STOP_STUDY) {
            if (bean.status > 0) {
            }
        } else if (requestCode == BaseQuestConfig.CODE_KNOWLEDGE_LIKE) {
            // Like and collect both toast the server message and re-request the details, so counts
            // and checkbox states are reset from the server.
            if (bean.status > 0) {
                ToastFactory.getToast(that, bean.msg);
                UIUtils.showLoadDialog(that);
                //刷新本页数据
                BaseQuestStart.getKnowledgeDetails(this, article_id, from, no_study_id);
            }
        } else if (requestCode == BaseQuestConfig.CODE_KNOWLEDGE_COLLECT) {
            if (bean.status > 0) {
                ToastFactory.getToast(that, bean.msg);
                UIUtils.showLoadDialog(that);
                //刷新本页数据
                BaseQuestStart.getKnowledgeDetails(this, article_id, from, no_study_id);
            }
        }
        super.nofityUpdate(requestCode, bean);
    }

    private void setUpViews() {
        // The player is rebuilt on the first load and on like or collect refreshes, but not after
        // a comment event. The text views are overwritten every time.
        if (!isEventRefresh) {
            initVideoPlayer();
        }
        mTvTitle.setText(knowledgeDetailsInfo.getInfo().getTitle());
        mTvTime.setText(knowledgeDetailsInfo.getInfo().getAdd_time());
        mTvViews.setText(knowledgeDetailsInfo.getInfo().getViews());
        mTvComments.setText(knowledgeDetailsInfo.getInfo().getComment_num());
        mTvLikes.setText(knowledgeDetailsInfo.getInfo().getLikes_num());
        mTvCollects.setText(knowledgeDetailsInfo.getInfo().getCollect_num());

        final List<String> tag_list = knowledgeDetailsInfo.getInfo().getTag_list();
        // A null or empty tag list hides the flow layout.
        if (tag_list != null && tag_list.size() > 0) {
            mTagLayout.setVisibility(View.VISIBLE);
            // The adapter captures this call's tag_list, so each refresh installs a new adapter
            // holding the latest tags.
            mTagLayout.setAdapter(new TagAdapter<String>(tag_list) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    // The tag view is inflated against mTagLayout without being attached, so it
                    // gets layout params while the flow layout adds it itself.
                    TextView mTextView = (TextView) LayoutInflater.from(KnowledgeVideoDetailsActivity.this).inflate(R.layout.item_knowledge_tag, mTagLayout, false);
                    mTextView.setText(tag_list.get(position));
                    return mTextView;
                }
            });
        } else {
            mTagLayout.setVisibility(View.GONE);
        }
        // Any value other than "0", such as "1", checks the box; the same rule applies to likes
        // below.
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
            mLayoutComment.setVisibility(View.VISIBLE);
            mBlankLayout.setVisibility(View.VISIBLE);
            // A new footer is inflated on each refresh; its more row pauses the video and opens
            // the all-comments screen for this article.
            View foot = LayoutInflater.from(this).inflate(R.layout.layout_knowledge_look_more_foot, null);
            LinearLayout mMoreLayout = (LinearLayout) foot.findViewById(R.id.layout_more);
            mMoreLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    detailPlayer.onVideoPause();
                    StartIntent.startKnowledgeAllCommentActivity(that, article_id, 1);
                }
            });
            mListView.addFooterView(foot);
            // On the first fill the count is 1 and the footer stays; on a later refresh the count
            // reaches 2 and the footer just added is removed, so only the first one remains.
            if (mListView.getFooterViewsCount() >= 2) {
                mListView.removeFooterView(foot);
            }
            // The comment adapter and item listener are replaced on every refresh with this call's
            // list.
            mListView.setAdapter(new KnowledgeCommentAdapter(this, commentList, R.layout.item_knowledge_comment));
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Opens the comment dialog for the tapped comment, passing that comment's id
                    // parsed to an int and the user name from ACache.
                    KnowledgeCommentDialogFragment.showKnowledgeCommentDialog(getSupportFragmentManager(),
                            "", 2, ACache.get(that).getAsString("user_name"), Integer.valueOf(commentList.get(position).getId()), 2);
                }
            });
        } else {
            mLayoutComment.setVisibility(View.GONE);
            mBlankLayout.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tv_comment, R.id.check_collect, R.id.check_like})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_comment:
                // Opens the dialog for a new comment on the article, passing article_id where a
                // list item passes a comment id.
                KnowledgeCommentDialogFragment.showKnowledgeCommentDialog(getSupportFragmentManager(),
                        "评一下", 1, ACache.get(that).getAsString("user_name"), article_id, 1);
                break;
            case R.id.check_collect:
                BaseQuestStart.knowledgeCollect(that, article_id);
                break;
            case R.id.check_like:
                BaseQuestStart.knowledgeLike(that, article_id, 1);
                break;
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_knowledge_video_details;
    }

    //在主线程运行
    public void onEventMainThread(String event) {
        if (event.equals("comment_refresh")) {
            isEventRefresh=true;
            UIUtils.showLoadDialog(that);
            //刷新本页数据
            BaseQuestStart.getKnowledgeDetails(this, article_id, from, no_study_id);
        }
    }

    @Override
    public void onBackPressed() {
        // Portrait is restored first. backFromWindowFull returns true when it closed a full-screen
        // player, and then the activity stays open; otherwise refresh_collect_list is posted
        // before finishing.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        if (!StandardGSYVideoPlayer.backFromWindowFull(this)) {
            EventBus.getDefault().post("refresh_collect_list");
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Every pause closes the study record, including when the all-comments screen covers this
        // one; onResume only clears isPause.
        isPause = true;
        if (!TextUtils.isEmpty(readId)) {
            BaseQuestStart.stopStudyKnowledge(that, Integer.valueOf(readId));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPause = false;
    }
    //发送刷新消息
    @Override
    protected void onStop() {
        super.onStop();
        // refresh_list is posted each time the activity stops, not only when it finishes.
        EventBus.getDefault().post("refresh_list");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending score-dialog messages are dropped so no dialog is shown for a destroyed
        // activity.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        // Releases every video player and the orientation listener along with the activity.
        GSYVideoPlayer.releaseAllVideos();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // This runs only after playback has started and while the activity is resumed. Landscape
        // opens full screen when it is not open yet. Any other orientation closes full screen,
        // wires sharing on the inline player again and turns rotation following back on.
        if (isPlay&&!isPause) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (!detailPlayer.isIfCurrentIsFullscreen()) {
                    GSYBaseVideoPlayer gsyBaseVideoPlayer = detailPlayer.startWindowFullscreen(this, true, true);
                    listenerShared((StandardGSYVideoPlayer) gsyBaseVideoPlayer);
                }
            } else {
                if (detailPlayer.isIfCurrentIsFullscreen()) {
                    StandardGSYVideoPlayer.backFromWindowFull(this);
                    listenerShared(detailPlayer);
                }
                if (orientationUtils != null) {
                    orientationUtils.setEnable(true);
                }
            }
        }
    }

    /**
     * Message 1 shows the score dialog and posts message 2 two seconds later; any other message
     * dismisses the stored dialog. A second message 1 before that replaces the stored reference.
     */
    private Handler handler = new Handler() {
        private Dialog dialog;

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                dialog = AlertDialogUtil.showAccomplishmentScoreDialog(that, "视频学习");
                handler.sendEmptyMessageDelayed(2, 2000);
            } else {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
            super.handleMessage(msg);
        }
    };
}
