/*
 * Renders the mixed recommendation feed. Each RecommendListBean's type_id picks one of three
 * layouts: video, text article or knowledge game. fillView then fills the counters shared by all
 * of them plus the extras of that type. getView sets the layout before the inherited view building
 * runs.
 */
package com.obritor.baobaoshu.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.common.BaoBaoShuApp;
import com.obritor.baobaoshu.common.boxing.GlideMediaLoader;
import com.obritor.baobaoshu.home.mode.HomeDataInfo;
import com.sunrun.sunrunframwork.adapter.ViewHolder;
import com.sunrun.sunrunframwork.adapter.ViewHolderAdapter;
import com.sunrun.sunrunframwork.utils.EmptyDeal;

import java.util.List;

public class RecommendAdapter extends ViewHolderAdapter<HomeDataInfo.RecommendListBean> {

    static final int TYPE_VIDEO = 1;
    static final int TYPE_TEXT = 2;
    static final int TYPE_GAME = 3;

    public RecommendAdapter(Context context, List data) {
        // No fixed layout is passed; getView sets layoutId for each row from the item's type.
        super(context, data, 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        switch (getItemViewType(position)) {
            case TYPE_VIDEO:
                layoutId = R.layout.item_recommend_video;
                break;
            case TYPE_TEXT:
                layoutId = R.layout.item_recommend;
                break;
            case TYPE_GAME:
                layoutId = R.layout.item_knowledge_game;
                break;
        }
        return super.getView(position, convertView, parent);
    }

    @Override
    public int getViewTypeCount() {
        // Android needs every value from getItemViewType to lie in 0 to count minus 1, and 4
        // covers type ids 1 to 3.
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getType_id();
    }

    @Override
    public void fillView(ViewHolder holder, HomeDataInfo.RecommendListBean mItem, int position) {


        holder.setText(R.id.item_title, mItem.getTitle());
        holder.setText(R.id.item_time, mItem.getAdd_time());
        holder.setText(R.id.item_read_number, mItem.getViews());
        holder.setText(R.id.item_like_number, mItem.getLikes_num());
        holder.setText(R.id.tv_like_number, mItem.getLikes_num());
        holder.setText(R.id.item_comment_number, mItem.getComment_num());

        if(getItemViewType(position)==TYPE_GAME){
            // Only the game layout has the play line; for example, play_num 12 shows as "已有 12
            // 位小伙伴参与".
            holder.setText(R.id.item_play, "已有 "+mItem.getPlay_num()+" 位小伙伴参与");
        }

        CheckBox likeBox = (CheckBox) holder.getView(R.id.check_like_number);
        // Disabled so the like box shows the count without reacting to taps.
        likeBox.setEnabled(false);

        GlideMediaLoader.load(BaoBaoShuApp.getContext(), holder.getView(R.id.item_icon), mItem.getImage_url());

        if (getItemViewType(position) == TYPE_TEXT) {
            holder.setVisibility(R.id.item_img, mItem.getIs_image());
            // For text rows the icon area appears only when image_url is non-empty, and item_img
            // follows the item's is_image flag.
            holder.setVisibility(R.id.item_icon_lay, !EmptyDeal.empty(mItem.getImage_url()));
        }

    }
}
