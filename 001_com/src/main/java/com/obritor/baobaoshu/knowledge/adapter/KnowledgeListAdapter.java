/*
 * Feeds a ListView with knowledge entries of three kinds, video, article and game, each drawn from
 * its own row layout. getItemViewType maps an entry's type_id to one of three view types. getView
 * then inflates or reuses a row of that type and fills it through a per-type holder whose fields
 * ButterKnife binds once, at inflation. The holder is stored in the row's tag, so a recycled row
 * is refilled without repeating the view lookups. The constructor keeps the caller's list by
 * reference.
 */
package com.obritor.baobaoshu.knowledge.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.knowledge.mode.KnowledgeInfo;

import java.util.List;

public class KnowledgeListAdapter extends BaseAdapter {
    private static final int TYPE_VIDEO = 0;
    private static final int TYPE_ARTICLE = 1;
    private static final int TYPE_GAME = 2;

    private Context context;
    /**
     * Backing data shared with the caller; the count, the items and all row content are read from
     * it by position.
     */
    private List<KnowledgeInfo.ListBean> list;

    public KnowledgeListAdapter(Context context, List<KnowledgeInfo.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    /**
     * Every row reports id 0.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Must match the three TYPE constants, since ListView expects getItemViewType to return a
     * value from 0 to this count minus one and keeps one recycle pool per type.
     */
    @Override
    public int getViewTypeCount() {
        return 3;
    }

    /**
     * type_id arrives as a string and is parsed. 1 gives TYPE_VIDEO, 2 gives TYPE_ARTICLE, 3 gives
     * TYPE_GAME, and any other number falls back to TYPE_VIDEO; for example "2" yields 1 and "7"
     * yields 0. A non-numeric id makes Integer.valueOf throw.
     */
    @Override
    public int getItemViewType(int position) {
        int itemTypeId = Integer.valueOf(list.get(position).getType_id());
        return itemTypeId == 1 ? TYPE_VIDEO : itemTypeId == 2 ? TYPE_ARTICLE : itemTypeId == 3 ? TYPE_GAME : TYPE_VIDEO;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A non-null convertView comes from the recycle pool of the same view type, so the tag
        // cast in each branch gets back the holder class that branch created.
        switch (getItemViewType(position)) {
            case TYPE_VIDEO: {
                VideoViewHolder videoViewHolder = null;
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_knowledge_video, null);
                    videoViewHolder = new VideoViewHolder(convertView);
                    convertView.setTag(videoViewHolder);
                } else {
                    videoViewHolder = (VideoViewHolder) convertView.getTag();
                }
                // DiskCacheStrategy.ALL keeps both the source image and the center-cropped result
                // on disk, so scrolling back to a row reuses the cached thumbnail.
                Glide.with(context)
                        .load(list.get(position).getImage_url())
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(videoViewHolder.mVideoImage);
                videoViewHolder.mTitle.setText(list.get(position).getTitle());
                videoViewHolder.mTime.setText(list.get(position).getAdd_time());
                videoViewHolder.mReadNumber.setText(list.get(position).getViews());
                videoViewHolder.mLikeNumber.setText(list.get(position).getLikes_num());
                videoViewHolder.mCommentNumber.setText(list.get(position).getComment_num());
                // The like box is disabled, so it only displays and cannot be toggled from the
                // list row.
                videoViewHolder.mCheckLike.setEnabled(false);
            }
            break;
            case TYPE_ARTICLE: {
                ArticleViewHolder articleViewHolder = null;
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_knowledge_article, null);
                    articleViewHolder = new ArticleViewHolder(convertView);
                    convertView.setTag(articleViewHolder);
                } else {
                    articleViewHolder = (ArticleViewHolder) convertView.getTag();
                }
                Glide.with(context)
                        .load(list.get(position).getImage_url())
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(articleViewHolder.mCover);

                articleViewHolder.mTitle.setText(list.get(position).getTitle());

                articleViewHolder.mTime.setText(list.get(position).getAdd_time());
                articleViewHolder.mReadNumber.setText(list.get(position).getViews());
                articleViewHolder.mLikeNumber.setText(list.get(position).getLikes_num());
                articleViewHolder.mCommentNumber.setText(list.get(position).getComment_num());
                // Only an is_image value of exactly "1" shows the tips icon; any other value hides
                // it with GONE, so a recycled row never keeps the previous entry's icon.
                articleViewHolder.imageTips.setVisibility(list.get(position).getIs_image().equals("1") ? View.VISIBLE : View.GONE);
                // An empty or null image URL collapses the cover card. Both branches set the
                // visibility because a reused row may still carry the other state.
                if (TextUtils.isEmpty(list.get(position).getImage_url())) {
                    articleViewHolder.mCardView.setVisibility(View.GONE);
                } else {
                    articleViewHolder.mCardView.setVisibility(View.VISIBLE);
                }
                articleViewHolder.mCheckLike.setEnabled(false);
            }
            break;
            case TYPE_GAME: {
                GameViewHolder gameViewHolder = null;
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_knowledge_game, null);
                    gameViewHolder = new GameViewHolder(convertView);
                    convertView.setTag(gameViewHolder);
                } else {
                    gameViewHolder = (GameViewHolder) convertView.getTag();
                }
                Glide.with(context)
                        .load(list.get(position).getImage_url())
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(gameViewHolder.mCover);
                gameViewHolder.mTitle.setText(list.get(position).getTitle());
                gameViewHolder.mReadNumber.setText(list.get(position).getViews());
                gameViewHolder.mLikeNumber.setText(list.get(position).getLikes_num());
                gameViewHolder.mCommentNumber.setText(list.get(position).getComment_num());
                // The play count is placed between the two fixed parts of the sentence; for
                // example, a play_num of "12" shows 12 in the middle.
                gameViewHolder.mItemPlay.setText("已有 " + list.get(position).getPlay_num() + " 位小伙伴参与");
                gameViewHolder.mCheckLike.setEnabled(false);
            }
            break;
        }
        return convertView;
    }

    /**
     * Holds the video row's widgets; mPlay is bound but getView never changes it.
     */
    static class VideoViewHolder {
        @Bind(R.id.item_title)
        TextView mTitle;
        @Bind(R.id.item_icon)
        ImageView mVideoImage;
        @Bind(R.id.item_play)
        ImageView mPlay;
        @Bind(R.id.item_time)
        TextView mTime;
        @Bind(R.id.item_read_number)
        TextView mReadNumber;
        @Bind(R.id.item_like_number)
        TextView mLikeNumber;
        @Bind(R.id.item_comment_number)
        TextView mCommentNumber;
        @Bind(R.id.check_like_number)
        CheckBox mCheckLike;

        VideoViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the article row's widgets, adding the cover card wrapper and the image-tips icon that
     * getView shows or hides for each entry.
     */
    static class ArticleViewHolder {
        @Bind(R.id.item_title)
        TextView mTitle;
        @Bind(R.id.item_icon)
        ImageView mCover;
        @Bind(R.id.item_time)
        TextView mTime;
        @Bind(R.id.item_read_number)
        TextView mReadNumber;
        @Bind(R.id.item_like_number)
        TextView mLikeNumber;
        @Bind(R.id.item_comment_number)
        TextView mCommentNumber;

        @Bind(R.id.item_icon_lay)
        CardView mCardView;
        @Bind(R.id.item_img)
        ImageView imageTips;
        @Bind(R.id.check_like_number)
        CheckBox mCheckLike;

        ArticleViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the game row's widgets; it has no time field, and its item_play is a TextView carrying
     * the participant sentence.
     */
    static class GameViewHolder {
        @Bind(R.id.item_title)
        TextView mTitle;
        @Bind(R.id.item_icon)
        ImageView mCover;
        @Bind(R.id.item_read_number)
        TextView mReadNumber;
        @Bind(R.id.item_like_number)
        TextView mLikeNumber;
        @Bind(R.id.item_comment_number)
        TextView mCommentNumber;
        @Bind(R.id.check_like_number)
        CheckBox mCheckLike;
        @Bind(R.id.item_play)
        TextView mItemPlay;

        GameViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
