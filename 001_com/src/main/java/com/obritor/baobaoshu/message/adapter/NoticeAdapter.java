/*
 * Fills notice rows with a title, plain-text content, time and an unread dot, and reports checkbox
 * taps to one registered listener. Selection state comes from SelectableAdapter. Each bind
 * attaches a fresh MyClick, which toggles the box and passes the row position and new state to the
 * listener. The adapter itself does not change the selection on a tap.
 */
package com.obritor.baobaoshu.message.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;

import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.message.mode.MessageListInfo;
import com.sunrun.sunrunframwork.adapter.ViewHolder;

import java.util.List;

public class NoticeAdapter extends BaseMessageAdapter<MessageListInfo.ListBean> {
    private OnItemClickCheckPositionListener onItemClickCheckPositionListener;

    public NoticeAdapter(Context context, List<MessageListInfo.ListBean> data) {
        super(context, data, R.layout.item_notice);
    }

    @Override
    public void fillView(ViewHolder holder, final MessageListInfo.ListBean mItem, final int position) {
        super.fillView(holder, mItem, position);

        holder.setText(R.id.item_title, mItem.getTitle());
        holder.setText(R.id.item_content, Html.fromHtml(mItem.getContent()).toString().trim());
        holder.setText(R.id.item_time, mItem.getTime());
        // The dot shows only when is_read is exactly the string "0"; any other value hides it.
        holder.setVisibility(R.id.item_red_dot, mItem.getIs_read().equals("0"));


        // Sets the box from the selection again, so the MyClick built next starts from that state.
        CheckBox checkBox = (CheckBox) holder.getView(R.id.item_cbox);
        if (isSelected(position))
            checkBox.setChecked(true);
        else
            checkBox.setChecked(false);
        holder.setClickListener(R.id.item_cbox, new MyClick(holder, position));
    }


    /**
     * Each bind creates a new listener whose toggle starts from the checkbox as bound, so after a
     * redraw the first tap on a selected row deselects it.
     */
    private class MyClick implements View.OnClickListener {
        private ViewHolder holder;
        private int position;
        private boolean mChechStatu = false;
        private CheckBox checkbox;

        public MyClick(ViewHolder holder, int position) {
            this.position = position;
            this.holder = holder;
            this.checkbox = (CheckBox) holder.getView(R.id.item_cbox);
            this.mChechStatu = checkbox.isChecked();
        }

        @Override
        public void onClick(View v) {
            // Without a registered listener, the tap is not reported and the stored toggle state
            // stays as it was.
            if (onItemClickCheckPositionListener != null) {
                mChechStatu = !mChechStatu;
                checkbox.setChecked(mChechStatu);
                onItemClickCheckPositionListener.onItemCheckPositionLintener(position, mChechStatu);
            }
        }
    }

    /**
     * Only one listener is held; setting another replaces it.
     */
    public void setOnItemClickCheckPositionListener(OnItemClickCheckPositionListener onItemClickCheckPositionListener) {
        this.onItemClickCheckPositionListener = onItemClickCheckPositionListener;
    }

    public interface OnItemClickCheckPositionListener {
        void onItemCheckPositionLintener(int position, boolean isCheck);
    }
}
