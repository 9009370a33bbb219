/*
 * Shows the recommended posts of a forum theme as rows with the title, counts and date range. The
 * number of rows is capped at max, which starts at 2. Tapping a row opens that post's detail
 * screen.
 */
package com.obritor.baobaoshu.forum.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.common.utils.StartIntent;
import com.obritor.baobaoshu.forum.mode.ForumItemBean;
import com.sunrun.sunrunframwork.adapter.ViewHolder;
import com.sunrun.sunrunframwork.adapter.ViewHolderAdapter;

import java.util.List;

/**
 * 论坛主题推荐帖子
 */
public class ThemeRecommendForumAdapter extends ViewHolderAdapter<ForumItemBean> {
    /**
     * Kept for the click handler, which casts it to Activity.
     */
    private Context context;
    public ThemeRecommendForumAdapter(Context context, List datas) {
        super(context, datas, R.layout.item_theme_recommend_forum);
        this.context=context;
    }

    @Override
    public void fillView(ViewHolder holder, final ForumItemBean mItem, int position) {
        holder.setVisibility(R.id.dasdhe_line, position != 0);
        holder.setText(R.id.item_title, mItem.getTitle());
        holder.setText(R.id.item_read_number, mItem.getViews());
        holder.setText(R.id.tv_like_number, mItem.getLikes_num());
        holder.setText(R.id.item_comment_number, mItem.getComment_num());
        holder.setText(R.id.item_holder_time, String.format("%s-%s", mItem.getStart_date(), mItem.getStop_date()));
        // Each bind sets a new listener on the row root that captures this row's item.
        holder.getView(R.id.root_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The constructor's context must be an Activity, or the cast throws when a row is
                // tapped.
                StartIntent.startForumDetailsActivity((Activity)context,mItem.getId());
            }
        });
    }
    /**
     * The row cap used by getCount; it defaults to 2 until setMax changes it.
     */
    private int max = 2;
    @Override
    public int getCount() {
        // Returns the smaller of the data size and max, so 5 posts with max 2 show 2 rows and 1
        // post shows 1.
        return super.getCount() >= max ? max : super.getCount();
    }

    /**
     * Refreshes the list right away so the new cap takes effect on the visible rows.
     */
    public void setMax(int max) {
        this.max = max;
        notifyDataSetChanged();
    }
}
