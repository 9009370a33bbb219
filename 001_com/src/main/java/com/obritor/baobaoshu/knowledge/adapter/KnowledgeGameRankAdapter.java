/*
 * Shows a game's ranking list, one row per player with a 1-based rank number, avatar, nickname and
 * score. The rank is taken from the row position, so the data must already be in ranking order.
 * The first three places get colored circles. The list stays collapsed to the top three until
 * setExpand(true) lets every entry show.
 */
package com.obritor.baobaoshu.knowledge.adapter;

import android.content.Context;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.knowledge.mode.KnowledgeGameDetailsInfo;
import com.sunrun.sunrunframwork.adapter.ViewHolder;
import com.sunrun.sunrunframwork.adapter.ViewHolderAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Instructions:排行
 */

public class KnowledgeGameRankAdapter extends ViewHolderAdapter<KnowledgeGameDetailsInfo.GameRankingListBean> {
	/**
	 * Starts collapsed; getCount reads it.
	 */
	private boolean isExpand = false;

	public KnowledgeGameRankAdapter(Context context, List<KnowledgeGameDetailsInfo.GameRankingListBean> mData, int layoutId) {
		super(context, mData, layoutId);
	}

	/**
	 * Only flips the flag and does not notify the list, so the list must be refreshed before the
	 * new row count shows.
	 */
	public void setExpand(boolean expand) {
		isExpand = expand;
	}

	@Override
	public void fillView(ViewHolder holder, final KnowledgeGameDetailsInfo.GameRankingListBean mItem, int position) {

		TextView mRankTextView = holder.getView(R.id.item_rank);

		// Positions 0, 1 and 2 get yellow, dim and orange circles; later rows lose any background
		// and use gray text.
		if (position == 0) {
			mRankTextView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_circle_yellow_bg));
		} else if (position == 1) {
			mRankTextView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_circle_dim_bg));
		} else if (position == 2) {
			mRankTextView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_circle_orange_bg));
		} else {
			mRankTextView.setBackground(null);
			mRankTextView.setTextColor(mContext.getResources().getColor(R.color.gray_20));
		}
		// Position 0 shows "1", position 9 shows "10".
		mRankTextView.setText(String.valueOf(position + 1));

		Glide.with(mContext)
				.load(mItem.getHead_img())
				.centerCrop()
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.dontAnimate()
				.into((CircleImageView) holder.getView(R.id.item_user_photo));

		holder.setText(R.id.item_user_name, mItem.getNickname());
		holder.setText(R.id.item_score, mItem.getIntegral());

	}

	@Override
	public int getCount() {
		// Collapsed with 5 entries gives 3, collapsed with 2 gives 2, and expanded with 5 gives 5.
		int count = 3;
		if (isExpand) {
			count = mData.size();
		} else if (mData.size() < 3) {
			count = mData.size();
		}
		return count;
	}

}
