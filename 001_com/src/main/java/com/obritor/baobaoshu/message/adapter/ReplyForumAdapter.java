/*
 * Fills forum reply rows with the author's avatar, name, time, title, quoted reply text and an
 * unread dot, and forwards checkbox taps to a single listener. Each bind attaches a new MyClick
 * that holds the row position. The adapter does not change the selection itself.
 */
package com.obritor.baobaoshu.message.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.message.mode.MessageListInfo;
import com.sunrun.sunrunframwork.adapter.ViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ReplyForumAdapter extends BaseMessageAdapter<MessageListInfo.ListBean> {
    private Context context;

    public ReplyForumAdapter(Context context, List<MessageListInfo.ListBean> data) {
        super(context, data, R.layout.item_reply_forum);
        this.context = context;
    }

    @Override
    public void fillView(ViewHolder holder, final MessageListInfo.ListBean mItem, final int position) {
        super.fillView(holder, mItem, position);

        // Glide loads the avatar centre-cropped, caches it on disk and shows it without an
        // animation.
        Glide.with(context).load(mItem.getHead_img()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into((CircleImageView) holder.getView(R.id.item_icon));

        holder.setText(R.id.item_name, mItem.getNickname());
        holder.setText(R.id.item_time, mItem.getTime());
        holder.setText(R.id.item_title, mItem.getTitle());
        // The content is shown between double quotes; for example, hello becomes "hello".
        holder.setText(R.id.item_forum_title, "\"" + mItem.getContent() + "\"");
        holder.setVisibility(R.id.item_red_dot, mItem.getIs_read().equals("0"));

        holder.setClickListener(R.id.item_cbox, new MyClick(holder, position));
    }

    private OnItemClickCheckPositionListener onItemClickCheckPositionListener;

    public void setOnItemClickCheckPositionListener(OnItemClickCheckPositionListener onItemClickCheckPositionListener) {
        this.onItemClickCheckPositionListener = onItemClickCheckPositionListener;
    }

    public interface OnItemClickCheckPositionListener {
        void onItemCheckPositionLintener(int position, boolean isCheck);
    }

    /**
     * Unlike the notice adapter's listener, the toggle here starts at false instead of reading the
     * box. The first tap after a bind therefore reports true, even on a row that was already
     * selected.
     */
    class MyClick implements View.OnClickListener {
        private ViewHolder holder;
        private int position;
        private boolean mChechStatu = false;
        private CheckBox checkbox;

        public MyClick(ViewHolder holder, int position) {
            this.position = position;
            this.holder = holder;
            this.checkbox = (CheckBox) holder.getView(R.id.item_cbox);
        }

        @Override
        public void onClick(View v) {
            // Taps are reported only while a listener is registered.
            if (onItemClickCheckPositionListener != null) {
                mChechStatu = !mChechStatu;
                checkbox.setChecked(mChechStatu);
                onItemClickCheckPositionListener.onItemCheckPositionLintener(position, mChechStatu);
            }
        }
    }
}
