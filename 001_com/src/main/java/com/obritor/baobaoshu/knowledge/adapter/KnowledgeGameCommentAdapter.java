/*
 * Binds each top-level comment on a knowledge game into a row: avatar, nickname, time, like count,
 * plain-text content and liked state. Each row also has a nested reply list of game replies, shown
 * only when replies exist. The reply button opens the comment dialog for that comment. The like
 * icon sends a like request with this adapter as listener; a successful reply redraws the rows and
 * posts a "comment_refresh" event. No more than three comments are listed.
 */
package com.obritor.baobaoshu.knowledge.adapter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.view.View;
import android.widget.ListView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.common.adapter.NetViewHolderAdapter;
import com.obritor.baobaoshu.common.quest.BaseQuestConfig;
import com.obritor.baobaoshu.common.quest.BaseQuestStart;
import com.obritor.baobaoshu.common.utils.dialog.KnowledgeCommentDialogFragment;
import com.obritor.baobaoshu.knowledge.mode.KnowledgeGameDetailsInfo;
import com.sunrun.sunrunframwork.adapter.ViewHolder;
import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.http.cache.ACache;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Instructions:评论
 */

public class KnowledgeGameCommentAdapter extends NetViewHolderAdapter<KnowledgeGameDetailsInfo.CommentListBeanX> {
	/**
	 * Kept beside the inherited mContext and used only to read the cached user name for the reply
	 * dialog.
	 */
	private Context context;

	public KnowledgeGameCommentAdapter(Context context, List<KnowledgeGameDetailsInfo.CommentListBeanX> mData, int layoutId) {
		super(context, mData, layoutId);
		this.context = context;
	}

	@Override
	public void fillView(ViewHolder holder, final KnowledgeGameDetailsInfo.CommentListBeanX mItem, int position) {

		Glide.with(mContext)
				.load(mItem.getHead_img())
				.centerCrop()
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.dontAnimate()
				.into((CircleImageView) holder.getView(R.id.item_user_photo));

		holder.setText(R.id.item_user_name, mItem.getNickname());
		holder.setText(R.id.item_time, mItem.getAdd_time());
		holder.setText(R.id.item_like_number, mItem.getLikes_num());
		// HTML content is turned into plain text and trimmed so tags and edge whitespace are not
		// shown.
		holder.setText(R.id.item_content, Html.fromHtml(mItem.getContent()).toString().trim());
		// Checked for any value but "0"; a null value would throw.
		holder.setCheck(R.id.item_like_image, !mItem.getIs_like().equals("0"));

		List<KnowledgeGameDetailsInfo.CommentListBeanX.CommentListBean> mReplyList = mItem.getComment_list();
		ListView mReplyListView = holder.getView(R.id.item_reply_list);
		// Hiding the view when replies are null or empty keeps a recycled row from showing another
		// comment's replies.
		if (mReplyList != null && mReplyList.size() > 0) {
			mReplyListView.setVisibility(View.VISIBLE);
			mReplyListView.setAdapter(new KnowledgeGameReplyAdapter(mContext, mReplyList));
		} else {
			mReplyListView.setVisibility(View.GONE);
		}

		holder.getView(R.id.item_reply).setOnClickListener(new View.OnClickListener() {//回复
			@Override
			public void onClick(View v) {
				// Casting requires the context to be a FragmentActivity, and the id must be
				// numeric or Integer.valueOf throws.
				KnowledgeCommentDialogFragment.showKnowledgeCommentDialog(((FragmentActivity) mContext).getSupportFragmentManager(),
						"", 2,
						ACache.get(context).getAsString("user_name"), Integer.valueOf(mItem.getId()), 2);
			}
		});
		holder.getView(R.id.item_like_image).setOnClickListener(new View.OnClickListener() {//点赞
			@Override
			public void onClick(View v) {
				BaseQuestStart.knowledgeLike(KnowledgeGameCommentAdapter.this, Integer.valueOf(mItem.getId()), 2);
			}
		});
	}

	@Override
	public void nofityUpdate(int quest_id, BaseBean rs) {
		// The like reply is acted on only when its status is above zero; all replies are passed on
		// to the base handler afterwards.
		if (quest_id == BaseQuestConfig.CODE_KNOWLEDGE_LIKE && rs.status > 0) {
			// Redraws the visible rows before the refresh event is posted.
			notifyDataSetChanged();
			EventBus.getDefault().post("comment_refresh");
		}
		super.nofityUpdate(quest_id, rs);
	}

	@Override
	public int getCount() {
		// At most three rows: 4 comments give 3, 1 comment gives 1.
		return mData.size() < 3 ? mData.size() : 3;
	}
}
