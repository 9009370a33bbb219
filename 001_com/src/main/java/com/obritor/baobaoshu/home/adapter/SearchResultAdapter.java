/*
 * Renders search results of three kinds from one list. type_id 1 uses a video layout, 2 uses the
 * article layout shared with recommendations and 3 uses the forum layout. getView picks the layout
 * per row. fillView then writes the counters every kind shows and hands off to a per-type step:
 * thumbnail sizing for video, an icon for text, and author plus plain-text content for forum.
 */
package com.obritor.baobaoshu.home.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;

import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.common.boxing.GlideMediaLoader;
import com.obritor.baobaoshu.main.mode.SearchResultInfo;
import com.sunrun.sunrunframwork.adapter.ViewHolder;
import com.sunrun.sunrunframwork.adapter.ViewHolderAdapter;
import com.sunrun.sunrunframwork.uiutils.DisplayUtil;
import com.sunrun.sunrunframwork.uiutils.UIUtils;
import com.sunrun.sunrunframwork.utils.ScreenUtils;
import com.sunrun.sunrunframwork.utils.log.Logger;

import java.util.List;

public class SearchResultAdapter extends ViewHolderAdapter<SearchResultInfo> {
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_TEXT = 2;
    public static final int TYPE_FORUM = 3;

    public SearchResultAdapter(Context context, List data) {
        // No fixed layout is passed; getView sets layoutId for each row from its type_id.
        super(context, data, 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        switch (getItemViewType(position)) {
            case TYPE_VIDEO:
                layoutId = R.layout.item_search_video;
                break;
            case TYPE_TEXT:
                layoutId = R.layout.item_recommend;
                break;
            case TYPE_FORUM:
                layoutId = R.layout.item_hot_forum;
                break;
            default:
                // An unknown type is only logged, and layoutId is left unchanged.
                Logger.E(getItemViewType(position) + " ");
                break;
        }
        return super.getView(position, convertView, parent);
    }

    @Override
    public int getViewTypeCount() {
        // Type ids 1 to 3 must stay below this count, as Android requires view types from 0 to
        // count minus 1.
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getType_id();
    }

    @Override
    public void fillView(ViewHolder holder, SearchResultInfo mItem, int position) {
        holder.setText(R.id.item_title, mItem.getTitle());
        holder.setText(R.id.item_time, mItem.getAdd_time());
        holder.setText(R.id.item_read_number, mItem.getViews());
        holder.setText(R.id.tv_like_number, mItem.getLikes_num());
        holder.setText(R.id.item_like_number, mItem.getLikes_num());
        holder.setText(R.id.item_comment_number, mItem.getComment_num());

        // Common fields are written first so the per-type steps below can overwrite them, as
        // dealForum does with the title.
        switch (getItemViewType(position)) {
            case TYPE_VIDEO:
                dealVideo(holder, mItem, position);
                break;
            case TYPE_TEXT:
                GlideMediaLoader.load(mContext,holder.getView(R.id.item_icon),mItem.getImage_url());
                break;
            case TYPE_FORUM:
                dealForum(holder, mItem);
                break;
        }
    }

    private void dealVideo(ViewHolder holder, SearchResultInfo mItem, int position) {
        if (getItemViewType(position) == TYPE_VIDEO) {
            GlideMediaLoader.load(mContext, holder.getView(R.id.item_icon), mItem.getImage_url());
            // W is the first value from ScreenUtils.WHD minus 30dp; for 1080 at density 3 that
            // gives 1080 - 90 = 990px, and H = 990 * 388 / 690 = 556.69, truncated to 556.
            int W = ScreenUtils.WHD(mContext)[0] - DisplayUtil.dp2px(mContext, 30);
            // thumbnail keeps a 690:388 aspect ratio
            int H = (int) (W * 1f * 388 / 690);

            UIUtils.setViewWH(holder.getView(R.id.item_video_thumbnail), W, H);

            holder.setClickListener(R.id.item_play, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

    }

    public void dealForum(ViewHolder holder, SearchResultInfo mItem) {
        holder.setText(R.id.item_user_name, mItem.getNickname());
        GlideMediaLoader.loadHead(mContext, holder.getView(R.id.item_head_img), mItem.getHead_img());
        holder.setText(R.id.item_plate_name, mItem.getCategory());
        // Html.fromHtml parses the stored HTML, and toString drops its styling, so the row shows
        // plain text.
        holder.setText(R.id.item_content, Html.fromHtml(mItem.getContent()).toString());
        // Replaces the title fillView wrote with the same title preceded by one space.
        holder.setText(R.id.item_title, String.format(" %s", mItem.getTitle()));
    }
}
