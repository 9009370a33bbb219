/*
 * Shows a paged, pull-to-refresh list of comments on one article, each with its replies, like
 * count and like toggle, and opens a dialog for posting a comment or reply. The article id and
 * type come from the intent and go unchanged into every list request. Requests go out through
 * BaseQuestStart and results return to nofityUpdate keyed by request code. Comment lists are
 * passed to the paging base class through setDataToView, and a successful like reloads page 1. A
 * "comment_refresh" string posted on EventBus also reloads page 1, so the activity stays
 * registered from onCreate until onDestroy.
 */
package com.obritor.baobaoshu.knowledge.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.common.quest.BaseQuestConfig;
import com.obritor.baobaoshu.common.quest.BaseQuestStart;
import com.obritor.baobaoshu.common.utils.dialog.KnowledgeCommentDialogFragment;
import com.obritor.baobaoshu.knowledge.mode.KnowledgeAllCommentInfo;
import com.sunrun.sunrunframwork.adapter.ViewHolder;
import com.sunrun.sunrunframwork.adapter.ViewHolderAdapter;
import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.http.cache.ACache;
import com.sunrun.sunrunframwork.uibase.PagingActivity;
import com.sunrun.sunrunframwork.uiutils.UIUtils;
import com.sunrun.sunrunframwork.weight.pulltorefresh.PullToRefreshBase;
import com.sunrun.sunrunframwork.weight.pulltorefresh.PullToRefreshListView;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 全部评论列表
 */
public class KnowledgeAllCommentActivity extends PagingActivity<KnowledgeAllCommentInfo> {

    @Bind(R.id.refresh_list)
    PullToRefreshListView mRefreshList;
    @Bind(R.id.layout_comment)
    LinearLayout mLayoutComment;


    private int article_id; //关联ID
    /**
     * Sent with every list request and with top-level comments.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knowledge_all_comment);
        ButterKnife.bind(this);
        // Registered before any request is sent, so a refresh event can reach this screen while it
        // is open.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        if (intent != null) {
            // Both default to -1 when an extra is missing, and stay 0 if there is no intent at
            // all.
            article_id = intent.getIntExtra("article_id", -1);
            type = intent.getIntExtra("type", -1);
        }

        setPullListener(mRefreshList);
        // BOTH enables pull-down and pull-up gestures on the list.
        mRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
        mRefreshList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list's header row sits ahead of mData, and Integer.valueOf throws
                // NumberFormatException if the item id is not numeric.
                KnowledgeCommentDialogFragment.showKnowledgeCommentDialog(getSupportFragmentManager(), "", 2, ACache.get(that).getAsString("user_name"), Integer.valueOf(mData.get(position - 1).getId()), 2);
            }
        });

        // First load always asks for page 1, and its result arrives in nofityUpdate.
        UIUtils.showLoadDialog(that);
        BaseQuestStart.knowledgeAllCommentList(that, type, 1, article_id);
    }


    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        if (requestCode == BaseQuestConfig.CODE_KNOWLEDGE_COMMENT_LIST) {
            // A non-positive status leaves the list as it was.
            if (bean.status > 0) {
                List<KnowledgeAllCommentInfo> list = (List<KnowledgeAllCommentInfo>) bean.Data();
                setDataToView(list, mRefreshList.getRefreshableView());
            }
        } else if (requestCode == BaseQuestConfig.CODE_KNOWLEDGE_LIKE) {
            if (bean.status > 0) {
                // A like changes a row's count and checked state, so page 1 is fetched again
                // rather than one row being patched.
                UIUtils.showLoadDialog(that);
                BaseQuestStart.knowledgeAllCommentList(that, type, 1, article_id);
            }
        }

        // Runs for every request code, after the branches above.
        super.nofityUpdate(requestCode, bean);
    }

    @Override
    public void loadData(int curPage) {
        UIUtils.showLoadDialog(that);
        // curPage is passed through unchanged.
        BaseQuestStart.knowledgeAllCommentList(that, type, curPage, article_id);
    }

    @Override
    public BaseAdapter getAdapter(List<KnowledgeAllCommentInfo> mData) {
        return new ViewHolderAdapter<KnowledgeAllCommentInfo>(this, mData, R.layout.item_knowledge_comment) {
            @Override
            public void fillView(ViewHolder holder, final KnowledgeAllCommentInfo mItem, int position) {
                Glide.with(that).load(mItem.getHead_img()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into((CircleImageView) holder.getView(R.id.item_user_photo));
                holder.setText(R.id.item_user_name, mItem.getNickname());
                holder.setText(R.id.item_time, mItem.getAdd_time());
                holder.setText(R.id.item_like_number, mItem.getLikes_num());
                // Only the string "0" leaves the like box unchecked, and any other value checks
                // it.
                holder.setCheck(R.id.item_like_image, !mItem.getIs_like().equals("0"));
                // fromHtml drops markup and trim removes surrounding whitespace, so "<p>hi</p>"
                // shows as "hi".
                holder.setText(R.id.item_content, Html.fromHtml(mItem.getContent()).toString().trim());
                List<KnowledgeAllCommentInfo.CommentListBean> replyList = mItem.getComment_list();
                ListView listView = (ListView) holder.getView(R.id.item_reply_list);

                // Rows are recycled, so the GONE branch is needed to hide a reply list left
                // visible by an earlier comment.
                if (replyList != null && replyList.size() > 0) {
                    listView.setVisibility(View.VISIBLE);
                    // Each bind builds a new adapter over this comment's own reply list.
                    listView.setAdapter(new ViewHolderAdapter<KnowledgeAllCommentInfo.CommentListBean>(that, replyList, R.layout.item_knowledge_replay) {
                        @Override
                        public void fillView(ViewHolder holder, KnowledgeAllCommentInfo.CommentListBean mItem, int position) {
                            holder.setText(R.id.item_reply_user, mItem.getAuthor());
                            holder.setText(R.id.item_time, mItem.getAdd_time());
                            holder.setText(R.id.item_content, Html.fromHtml(mItem.getContent()).toString().trim());
                        }
                    });
                } else {
                    listView.setVisibility(View.GONE);
                }

                // A reply passes 2 and the comment's id where the comment bar passes 1 and
                // article_id, and passes 2 in place of type.
                holder.getView(R.id.item_reply).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        KnowledgeCommentDialogFragment.showKnowledgeCommentDialog(getSupportFragmentManager(), "", 2, ACache.get(that).getAsString("user_name"), Integer.valueOf(mItem.getId()), 2);
                    }
                });

                holder.getView(R.id.item_like_image).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the comment's id. A positive CODE_KNOWLEDGE_LIKE result then
                        // reloads page 1 through nofityUpdate.
                        BaseQuestStart.knowledgeLike(that, Integer.valueOf(mItem.getId()), 2);
                    }
                });
            }
        };
    }

    @OnClick(R.id.layout_comment)
    void onClick() {
        // Top-level comment on the article, using the id and type taken from the intent.
        KnowledgeCommentDialogFragment.showKnowledgeCommentDialog(getSupportFragmentManager(), "评一下", 1, ACache.get(that).getAsString("user_name"), article_id, type);
    }


    public void onEventMainThread(String s) {
        // Any other posted string is ignored.
        if (s.equals("comment_refresh")) {
            UIUtils.showLoadDialog(that);
            BaseQuestStart.knowledgeAllCommentList(that, type, 1, article_id);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields.
        ButterKnife.unbind(this);
        // Without this, EventBus would keep a reference to the finished activity and keep
        // delivering events to it.
        EventBus.getDefault().unregister(this);
    }

}
