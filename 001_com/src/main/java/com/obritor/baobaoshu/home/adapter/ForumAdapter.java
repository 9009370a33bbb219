/*
 * Binds each ForumItemBean to one item_hot_forum row: author, title, avatar, section, content,
 * time and the view, like and comment counts. Every row but the first gets a divider, and only
 * posts that have images get an image marker.
 */
package com.obritor.baobaoshu.home.adapter;

import android.content.Context;
import android.widget.CheckBox;

import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.common.BaoBaoShuApp;
import com.obritor.baobaoshu.common.boxing.GlideMediaLoader;
import com.obritor.baobaoshu.forum.mode.ForumItemBean;
import com.sunrun.sunrunframwork.adapter.ViewHolder;
import com.sunrun.sunrunframwork.adapter.ViewHolderAdapter;

import java.util.List;

public class ForumAdapter extends ViewHolderAdapter<ForumItemBean> {
    public ForumAdapter(Context context, List data) {
        super(context, data, R.layout.item_hot_forum);
    }

    @Override
    public void fillView(ViewHolder holder, ForumItemBean mItem, int position) {
        // Row 0 hides the divider, so the list has no line above its first post.
        holder.setVisibility(R.id.dasdhe_line, (position != 0));
        //头部
        holder.setText(R.id.item_user_name, mItem.getNickname());
        holder.setText(R.id.item_title, mItem.getTitle());
        // Loads the avatar with ic_def_head passed as the default drawable.
        GlideMediaLoader.load(BaoBaoShuApp.getContext(), holder.getView(R.id.item_head_img), mItem.getHead_img(), R.drawable.ic_def_head);
        holder.setText(R.id.item_plate_name, mItem.getForum_section());
        holder.setText(R.id.item_content, mItem.getContent());
        //尾部
        holder.setText(R.id.item_time, mItem.getAdd_time());
        holder.setText(R.id.item_read_number, mItem.getViews());
        holder.setText(R.id.item_like_number, mItem.getLikes_num());
        holder.setText(R.id.item_comment_number, mItem.getComment_num());

        // A null image list and an empty one both hide the image marker.
        if (mItem.getImage_list() != null && mItem.getImage_list().size() > 0) {
            holder.setVisibility(R.id.iv_image, true);
        } else {
            holder.setVisibility(R.id.iv_image, false);
        }
        CheckBox likeBox = (CheckBox) holder.getView(R.id.check_like_number);
        // Disabled so the like box only shows the count and cannot be toggled from the list.
        likeBox.setEnabled(false);
    }
}
