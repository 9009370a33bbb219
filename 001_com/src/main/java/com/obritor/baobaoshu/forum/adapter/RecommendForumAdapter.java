/*
 * Binds recommended posts into list rows with the section name, title, view, like and comment
 * counts, an icon and a date range. An image marker appears only when the post has images.
 */
package com.obritor.baobaoshu.forum.adapter;

import android.content.Context;

import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.common.boxing.GlideMediaLoader;
import com.obritor.baobaoshu.forum.mode.ForumItemBean;
import com.sunrun.sunrunframwork.adapter.ViewHolder;
import com.sunrun.sunrunframwork.adapter.ViewHolderAdapter;

import java.util.List;

/**
 * 推荐帖子
 */
public class RecommendForumAdapter extends ViewHolderAdapter<ForumItemBean> {
  public RecommendForumAdapter(Context context, List datas) {
    super(context, datas, R.layout.item_recommend_forum);
  }

  @Override
  public void fillView(ViewHolder holder, ForumItemBean mItem, int position) {
    holder.setText(R.id.item_plate_name, mItem.getForum_section());
    // The format adds one leading space before the title.
    holder.setText(R.id.item_title, String.format(" %s", mItem.getTitle()));
    holder.setText(R.id.item_read_number, mItem.getViews());
    holder.setText(R.id.tv_like_number, mItem.getLikes_num());
    holder.setText(R.id.item_comment_number, mItem.getComment_num());
    GlideMediaLoader.load(mContext, holder.getView(R.id.item_icon), mItem.getIcon_url());
    String start_time = mItem.getStart_date();
    String stop_time = mItem.getStop_date();
    // The start and stop strings are joined with a hyphen; a null value is printed as the text
    // "null" by String.format.
    holder.setText(R.id.item_holder_time, String.format("%s-%s", start_time, stop_time));
    // A null or empty image list hides the image.
    holder.setVisibility(R.id.item_img, mItem.getImage_list() != null && mItem.getImage_list().size() > 0);
  }
}
