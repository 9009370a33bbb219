/*
 * Binds forum post summaries into a RecyclerView quick adapter. Each row shows the title, author
 * avatar and name, content, time and counts, plus an image indicator shown only when the post has
 * images. Only item type 0 is registered, and it maps to the hot-forum layout. The like checkbox
 * is display-only.
 */
package com.obritor.baobaoshu.forum.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.common.boxing.GlideMediaLoader;
import com.obritor.baobaoshu.forum.mode.ForumItemBean;

import java.util.List;

/**
 * 论坛列表Adapter
 */
public class ForumListAdapter extends BaseMultiItemQuickAdapter<ForumItemBean, ForumListAdapter.VH> {


    /**
     * The context argument is accepted but only the data list is passed to the base class.
     */
    public ForumListAdapter(Context context, List data) {
        super(data);
        // The only layout registered is for type 0.
        addItemType(0, R.layout.item_hot_forum);
    }

    @Override
    protected void convert(VH helper, ForumItemBean mItem) {
        helper.setText(R.id.item_title, mItem.getTitle());
        // Hides the dashed divider only on the row at adapter position 0.
        helper.setVisible(R.id.dasdhe_line, helper.getAdapterPosition() != 0);
        helper.setVisible(R.id.item_plate_name, false);
        helper.setText(R.id.item_user_name, mItem.getNickname());
        GlideMediaLoader.load(mContext, helper.getView(R.id.item_head_img), mItem.getHead_img(), R.drawable.ic_def_head);
        // The section name is still filled in, although the label is hidden just above.
        helper.setText(R.id.item_plate_name, mItem.getForum_section());
        helper.setText(R.id.item_content, mItem.getContent());
        helper.setText(R.id.item_time, mItem.getAdd_time());
        helper.setText(R.id.item_read_number, mItem.getViews());
        helper.setText(R.id.item_like_number, mItem.getLikes_num());
        helper.setText(R.id.item_comment_number, mItem.getComment_num());
        // A null or empty image list hides the image indicator.
        if (mItem.getImage_list() != null && mItem.getImage_list().size() > 0) {
            helper.setVisible(R.id.iv_image, true);
        } else {
            helper.setVisible(R.id.iv_image, false);
        }

        CheckBox checkBox = (CheckBox) helper.getView(R.id.check_like_number);
        // Disabling the box keeps it from being toggled from the list.
        checkBox.setEnabled(false);
    }

    public class VH extends BaseViewHolder {
        public VH(View view) {
            super(view);

        }

    }
}
