/*
 * Fills a list view from a list of MineCollectArticleInfo.ListBean entries, drawing each one as a
 * video row or an article row. getItemViewType turns an entry's type_id into one of the two TYPE_
 * constants. getView uses that value to pick which layout to inflate and which holder to store in,
 * or read from, the row's tag. Each holder gets its views through ButterKnife.bind. getView then
 * fills the cover image through Glide, sets the title and a collect-time line, and hides the
 * publish time and the counters. The list given to the constructor is kept by reference and read
 * on every call.
 */
package com.obritor.baobaoshu.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.mine.mode.MineCollectArticleInfo;

import java.util.List;

public class MineCollectArticleAdapter extends BaseAdapter {

    private Context context;
    /**
     * Kept as the caller's own list, not copied, so later changes to it appear once the list view
     * redraws; it must not be null because getCount calls size() on it.
     */
    private List<MineCollectArticleInfo.ListBean> list;

    /**
     * Row kinds returned by getItemViewType; getView switches on them, so each value maps to
     * exactly one layout and holder pair.
     */
    private static final int TYPE_VIDEO = 0;
    private static final int TYPE_ARTICLE = 1;

    public MineCollectArticleAdapter(Context context, List<MineCollectArticleInfo.ListBean> list) {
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

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Only type_id 2 gives TYPE_ARTICLE. For example, "1" gives TYPE_VIDEO (0), "2" gives
        // TYPE_ARTICLE (1), and any other number such as 3 falls through and keeps the TYPE_VIDEO
        // default.
        int newsType = Integer.valueOf(list.get(position).getType_id());
        int type = TYPE_VIDEO;
        switch (newsType) {
            case 1:
                type = TYPE_VIDEO;
                break;
            case 2:
                type = TYPE_ARTICLE;
                break;
        }
        return type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // ListView hands back only a convertView recycled under the same view type, so the holder
        // cast in each branch matches the class stored when that row was inflated.
        int type = getItemViewType(position);
        VideoViewHolder videoViewHolder;
        ArticleViewHolder articleViewHolder;
        switch (type) {
            case TYPE_VIDEO:
                // A null convertView means no row is being reused, so inflate one, bind its views
                // into a new holder, and keep the holder in the tag so later reuse skips the id
                // lookups.
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_knowledge_video, null);
                    videoViewHolder = new VideoViewHolder(convertView);
                    convertView.setTag(videoViewHolder);
                } else {
                    videoViewHolder = (VideoViewHolder) convertView.getTag();
                }

                // The image load runs on every call; Glide replaces any earlier request on the
                // same ImageView, so a recycled row does not keep showing the previous entry's
                // picture. DiskCacheStrategy.ALL keeps both the source and the resized image on
                // disk.
                Glide.with(context).load(list.get(position).getImage_url()).centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL).into(videoViewHolder.mVideoImage);
                videoViewHolder.mTitle.setText(list.get(position).getTitle());
                // Visibility is set on every call, not only at inflation, because a recycled row
                // keeps whatever state its previous entry gave it.
                videoViewHolder.mTime.setVisibility(View.GONE);
                videoViewHolder.mCollectTime.setVisibility(View.VISIBLE);
                // The line shows a fixed label followed by add_time exactly as the entry holds it,
                // with no date formatting.
                videoViewHolder.mCollectTime.setText("收藏时间："+list.get(position).getAdd_time());
                videoViewHolder.mReadNumber.setVisibility(View.GONE);
                videoViewHolder.mLikeNumber.setVisibility(View.GONE);
                videoViewHolder.mCommentNumber.setVisibility(View.GONE);
                videoViewHolder.mLikeNumberLayout.setVisibility(View.GONE);

                break;
            case TYPE_ARTICLE:
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_knowledge_article, null);
                    articleViewHolder = new ArticleViewHolder(convertView);
                    convertView.setTag(articleViewHolder);
                } else {
                    articleViewHolder = (ArticleViewHolder) convertView.getTag();
                }

                Glide.with(context).load(list.get(position).getImage_url()).centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL).into(articleViewHolder.mCover);
                articleViewHolder.mTitle.setText(list.get(position).getTitle());
                articleViewHolder.mTime.setVisibility(View.GONE);
                articleViewHolder.mCollectTime.setVisibility(View.VISIBLE);
                articleViewHolder.mCollectTime.setText("收藏时间："+list.get(position).getAdd_time());
                articleViewHolder.mReadNumber.setVisibility(View.GONE);
                articleViewHolder.mLikeNumber.setVisibility(View.GONE);
                articleViewHolder.mCommentNumber.setVisibility(View.GONE);
                articleViewHolder.mLikeNumberLayout.setVisibility(View.GONE);
                // Both branches set mItemImage, so a reused row that showed it for an entry whose
                // is_image is "1" hides it again for any other value.
                if(list.get(position).getIs_image().equals("1")) {
                    articleViewHolder.mItemImage.setVisibility(View.VISIBLE);
                }else{
                    articleViewHolder.mItemImage.setVisibility(View.GONE);
                }

                break;
        }
        // This is either the recycled view or the one just inflated; both carry their holder in
        // the tag.
        return convertView;
    }

    /**
     * Views of the video row layout, found once per inflated row; the fields are package-private
     * so that the binder class in this package can assign them.
     */
    static class VideoViewHolder {
        @Bind(R.id.item_icon)
        ImageView mVideoImage;
        @Bind(R.id.item_play)
        ImageView mPlay;
        @Bind(R.id.item_title)
        TextView mTitle;
        @Bind(R.id.item_time)
        TextView mTime;
        @Bind(R.id.item_read_number)
        TextView mReadNumber;
        @Bind(R.id.item_like_number)
        TextView mLikeNumber;
        @Bind(R.id.item_comment_number)
        TextView mCommentNumber;
        @Bind(R.id.item_collect_time)
        TextView mCollectTime;
        @Bind(R.id.layout_like_number)
        LinearLayout mLikeNumberLayout;

        VideoViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The article-row holder has mItemImage but no play icon, and stores item_icon as mCover.
     */
    static class ArticleViewHolder {
        @Bind(R.id.item_icon)
        ImageView mCover;
        @Bind(R.id.item_img)
        ImageView mItemImage;
        @Bind(R.id.item_title)
        TextView mTitle;
        @Bind(R.id.item_time)
        TextView mTime;
        @Bind(R.id.item_read_number)
        TextView mReadNumber;
        @Bind(R.id.item_collect_time)
        TextView mCollectTime;
        @Bind(R.id.item_like_number)
        TextView mLikeNumber;
        @Bind(R.id.item_comment_number)
        TextView mCommentNumber;
        @Bind(R.id.layout_like_number)
        LinearLayout mLikeNumberLayout;

        ArticleViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
