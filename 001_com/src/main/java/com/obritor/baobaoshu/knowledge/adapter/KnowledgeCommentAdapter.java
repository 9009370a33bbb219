/*
 * Binds each top-level comment on a knowledge item into a row: avatar, name, time, like count,
 * plain-text content and liked state. Each row also has a nested reply list, shown only when the
 * comment has replies. Tapping reply opens the comment dialog for that comment. Tapping the like
 * icon sends a like request with this adapter as listener, and nofityUpdate posts a
 * "comment_refresh" event when that request succeeds. At most three comments are listed.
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
import com.obritor.baobaoshu.knowledge.mode.KnowledgeDetailsInfo;
import com.sunrun.sunrunframwork.adapter.ViewHolder;
import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.http.cache.ACache;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Instructions:评论
 */

public class KnowledgeCommentAdapter extends NetViewHolderAdapter<KnowledgeDetailsInfo.CommentListBeanX> {
	/**
	 * Kept alongside the inherited mContext and used to read the cached user name when the reply
	 * dialog opens.
	 */
	private Context context;

	public KnowledgeCommentAdapter(Context context, List<KnowledgeDetailsInfo.CommentListBeanX> mData, int layoutId) {
		super(context, mData, layoutId);
		this.context = context;
	}

	@Override
	public void fillView(ViewHolder holder, final KnowledgeDetailsInfo.CommentListBeanX mItem, int position) {

		Glide.with(mContext)
				.load(mItem.getHead_img())
				.centerCrop()
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.dontAnimate()
				.into((CircleImageView) holder.getView(R.id.item_user_photo));

		holder.setText(R.id.item_user_name, mItem.getNickname());
		holder.setText(R.id.item_time, mItem.getAdd_time());
		holder.setText(R.id.item_like_number, mItem.getLikes_num());
		// Content arrives as HTML; it is reduced to plain text and trimmed so markup and
		// surrounding whitespace do not show.
		holder.setText(R.id.item_content, Html.fromHtml(mItem.getContent()).toString().trim());
		// Any value other than "0" shows the like icon as checked; a null value would throw here.
		holder.setCheck(R.id.item_like_image, !mItem.getIs_like().equals("0"));

		List<KnowledgeDetailsInfo.CommentListBeanX.CommentListBean> mReplyList = mItem.getComment_list();
		ListView mReplyListView = holder.getView(R.id.item_reply_list);
		// A null or empty reply list hides the nested view, so a recycled row does not keep
		// showing an earlier comment's replies.
		if (mReplyList != null && mReplyList.size() > 0) {
			mReplyListView.setVisibility(View.VISIBLE);
			mReplyListView.setAdapter(new KnowledgeReplyAdapter(mContext, mReplyList));
		} else {
			mReplyListView.setVisibility(View.GONE);
		}

		holder.getView(R.id.item_reply).setOnClickListener(new View.OnClickListener() {//回复
			@Override
			public void onClick(View v) {
				// The context must be a FragmentActivity or this cast fails, and the comment id
				// must parse as an integer.
				KnowledgeCommentDialogFragment.showKnowledgeCommentDialog(((FragmentActivity) mContext).getSupportFragmentManager(),
						"", 2,
						ACache.get(context).getAsString("user_name"), Integer.valueOf(mItem.getId()), 2);
			}
		});
		holder.getView(R.id.item_like_image).setOnClickListener(new View.OnClickListener() {//点赞
			@Override
			public void onClick(View v) {
				BaseQuestStart.knowledgeLike(KnowledgeCommentAdapter.this, Integer.valueOf(mItem.getId()), 2);
			}
		});
	}

	@Override
	public void nofityUpdate(int quest_id, BaseBean rs) {
		// Only a successful like reply (status above zero) posts the refresh event; every reply
		// still reaches the base handler.
		if (quest_id == BaseQuestConfig.CODE_KNOWLEDGE_LIKE && rs.status > 0) {
			EventBus.getDefault().post("comment_refresh");
		}
		super.nofityUpdate(quest_id, rs);
	}

	@Override
	public int getCount() {
		// Caps the rows at three: 5 comments give 3, 2 comments give 2.
		return mData.size() < 3 ? mData.size() : 3;
	}
}
