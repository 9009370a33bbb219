/*
 * Renders the replies under a forum post, with a null entry in the data drawn as an empty
 * placeholder through a second view type. Each reply row shows the author, emoji-rendered content,
 * an optional image grid, location and quoted source comment. It wires taps to the user page, the
 * reply dialog, a like request and a long-press operations dialog. A one-shot location lookup
 * starts in the constructor and fills the address and coordinate fields that every reply dialog
 * reads later. A like tap stores its CheckBox so that nofityUpdate can act on it when the server
 * answers.
 */
package com.obritor.baobaoshu.forum.adapter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.common.adapter.NetViewHolderAdapter;
import com.obritor.baobaoshu.common.boxing.GlideMediaLoader;
import com.obritor.baobaoshu.common.mode.RefreshBean;
import com.obritor.baobaoshu.common.quest.BaseQuestConfig;
import com.obritor.baobaoshu.common.quest.BaseQuestStart;
import com.obritor.baobaoshu.common.utils.CommonUtils;
import com.obritor.baobaoshu.common.utils.LocationUtil;
import com.obritor.baobaoshu.common.utils.StartIntent;
import com.obritor.baobaoshu.common.utils.dialog.CommentDialogFragment;
import com.obritor.baobaoshu.common.utils.dialog.ForumOperateDialogFragment;
import com.obritor.baobaoshu.forum.mode.ReplyListBean;
import com.sunrun.sunrunframwork.adapter.ViewHolder;
import com.sunrun.sunrunframwork.adapter.ViewHolderAdapter;
import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.http.cache.ACache;
import com.sunrun.sunrunframwork.uiutils.DisplayUtil;
import com.sunrun.sunrunframwork.uiutils.PictureShow;
import com.sunrun.sunrunframwork.uiutils.UIUtils;
import com.sunrun.sunrunframwork.utils.EmptyDeal;
import com.sunrun.sunrunframwork.utils.ScreenUtils;
import com.tb.emoji.EmojiUtil;

import java.io.IOException;
import java.util.List;

public class ForumCommentAdapter extends NetViewHolderAdapter<ReplyListBean> {
    /**
     * Kept in addition to the inherited mContext, and used only for the ACache lookup of the user
     * name when a reply dialog opens.
     */
    private Context context;
    /**
     * Written only by the location callback; until it arrives, replies are sent with a null
     * address and coordinates of 0.0.
     */
    private String address;
    private double latitude;
    private double longitude;

    /**
     * Time of the previous image tap, read and overwritten by isDoubleClick; starting at 0 means
     * the first tap is never treated as a repeat.
     */
    private long lastClickTime;

    /**
     * Calling getAddress here starts the location request as soon as the adapter exists, so
     * coordinates are usually ready before the user opens a reply dialog.
     */
    public ForumCommentAdapter(Context context, List datas) {
        super(context, datas, R.layout.item_forum_comment);
        this.context = context;
        getAddress();
    }

    @Override
    public int getViewTypeCount() {
        // Must cover the range getItemViewType returns (0 and 1) so the list recycles a
        // convertView only into a row of the same type.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // A null item is type 1, the empty placeholder; anything else is type 0, a normal comment
        // row.
        return getItem(position) == null ? 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Sets the inherited layoutId before delegating to super.getView, so the layout used
        // matches this row's view type.
        switch (getItemViewType(position)) {
            case 0:
                layoutId = R.layout.item_forum_comment;
                break;
            case 1:
                layoutId = R.layout.lay_list_empty_view;
                break;
        }
        return super.getView(position, convertView, parent);
    }

    @Override
    public void fillView(ViewHolder holder, ReplyListBean mItem, int position) {
        // A null item gets the empty-state text and icon instead of comment content.
        if (mItem == null) {
            holder.setText(R.id.tv_empty_text, "暂无评论");
            holder.setImageResourse(R.id.iv_empty, R.drawable.ic_empty_message);
        } else {
            // Hides the dashed divider above the first row only.
            holder.setVisibility(R.id.dasdhe_line, position != 0);
            GridView imgs = (GridView) holder.getView(R.id.item_imgs);
            // A fresh image adapter is built on every bind; inside it, mItem and position refer to
            // the image, not the reply.
            imgs.setAdapter(new ViewHolderAdapter<ReplyListBean.ImageListBean>(mContext, mItem.getImage_list(), R.layout.item_simple_image) {
                @Override
                public void fillView(ViewHolder holder, ReplyListBean.ImageListBean mItem, int position) {
                    //宽高比 220:174
                    int width = (ScreenUtils.WHD(mContext)[0] - DisplayUtil.dp2px(mContext, 45)) / 3;
                    // Three images share the screen width minus 45dp and keep a 220:174 ratio. For
                    // example, at 1080px and density 3: (1080 - 135) / 3 = 315 wide and 315 * 174
                    // / 220 = 249 high after truncation.
                    UIUtils.setViewWH(holder.getView(R.id.item_image), width, (int) ((float) width * 174 / 220));
                    // The image bean is turned into a string with + "" before being handed to the
                    // loader.
                    GlideMediaLoader.load(mContext, holder.getView(R.id.item_image), mItem + "");
                }
            });
            imgs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // A second tap within 500ms is dropped, so the picture viewer is not opened
                    // twice for one double tap.
                    if (!isDoubleClick()) {
                        PictureShow pictureShow = new PictureShow(mContext, mItem.getImage_list(), position);
                        pictureShow.show();
                    }

                }
            });
            // TextUtils.isEmpty is true for both null and "", so either hides the location label.
            if (TextUtils.isEmpty((mItem.address))) {
                holder.setVisibility(R.id.item_location, false);
            } else {
                holder.setVisibility(R.id.item_location, true);
                holder.setText(R.id.item_location, mItem.address);//发布评论的位置
            }
            // The checkbox mirrors the server's like state here; a tap toggles it, and nofityUpdate
            // turns it back if the request fails.
            holder.setCheck(R.id.item_like_number, mItem.getIs_like());
            // The grid is hidden when the reply has no images.
            holder.setVisibility(R.id.item_imgs, !EmptyDeal.empty(mItem.getImage_list()));
            holder.setClickListener(R.id.item_head_img, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StartIntent.startForumUserPageActivity(mContext, mItem.getAuthor_id(), mItem.getNickname());
                }
            });
            holder.setClickListener(R.id.item_reply, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The reply dialog needs a FragmentActivity host; any other context throws
                    // ClassCastException here.
                    FragmentActivity activity = (FragmentActivity) mContext;
                    // Passes type 2, the cached user name, this reply's id and the coordinates as
                    // strings, which are "0.0" if no location has arrived yet.
                    CommentDialogFragment.showCommentDialog(activity.getSupportFragmentManager(),
                            "回复 " + mItem.getNickname() + ":",
                            2, ACache.get(context).getAsString("user_name"),
                            mItem.getId(), String.valueOf(longitude), String.valueOf(latitude), address);
                }
            });
            holder.setText(R.id.item_user_name, mItem.getNickname());
            GlideMediaLoader.loadHead(mContext, holder.getView(R.id.item_head_img), mItem.getHead_img());
            holder.setText(R.id.tv_like_number, mItem.getLikes_num());
            TextView contentTv = holder.getView(R.id.item_content);
            try {
                // If emoji rendering throws IOException, the content is shown instead as
                // HTML-stripped, trimmed plain text.
                EmojiUtil.handlerEmojiText(contentTv, mItem.getContent(), mContext);
            } catch (IOException e) {
                e.printStackTrace();
                holder.setText(R.id.item_content, Html.fromHtml(mItem.getContent()).toString().trim());
            }

            holder.setText(R.id.item_time, mItem.getAdd_time());
            // The quoted-source block is shown only when the reply has a comment list, and only
            // its first entry is used.
            holder.setVisibility(R.id.item_source_layout, !EmptyDeal.empty(mItem.getComment_list()));
            holder.setClickListener(R.id.item_like_number, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only one pending like is tracked; a second tap before the first result
                    // arrives replaces the stored CheckBox.
                    tvLikeTmp = (CheckBox) v;
                    // The adapter is passed as the callback, so the result comes back through
                    // nofityUpdate with the like flag.
                    BaseQuestStart.forumLike(ForumCommentAdapter.this, mItem.getId(), 2);
                }
            });
            if (!EmptyDeal.empty(mItem.getComment_list())) {
                ReplyListBean.CommentListBean sourceBean = mItem.getComment_list().get(0);
                holder.setText(R.id.item_source_user_name, sourceBean.getAuthor());
                holder.setText(R.id.item_source_time, sourceBean.getAdd_time());
                holder.setText(R.id.item_source_content, Html.fromHtml(sourceBean.getContent()).toString().trim());
            }

            // Tapping anywhere on the comment body opens the same reply dialog as the reply
            // button.
            holder.getView(R.id.layout_comment).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FragmentActivity activity = (FragmentActivity) mContext;
                    CommentDialogFragment.showCommentDialog(activity.getSupportFragmentManager(),
                            "回复 " + mItem.getNickname() + ":",
                            2, ACache.get(context).getAsString("user_name"),
                            mItem.getId(), String.valueOf(longitude), String.valueOf(latitude), address);
                }
            });
            holder.getView(R.id.layout_comment).setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returning true consumes the long press, so the body's click listener does
                    // not also fire and open the reply dialog.
                    ForumOperateDialogFragment.showListDialog(((AppCompatActivity) mContext).getSupportFragmentManager(), mItem.getId(), "1", false, null);

                    return true;
                }
            });
        }
    }

    /**
     * The CheckBox from the most recent like tap; it stays null until the first tap, and in that
     * case nofityUpdate changes nothing.
     */
    CheckBox tvLikeTmp;

    @Override
    public void nofityUpdate(int flag, BaseBean bean) {
        switch (flag) {
            // Flag 24 is the like result. The tap already flipped the box, so it is flipped back
            // only when status is not 1; on 1 a RefreshBean is posted so the owning screen can
            // reload.
            case BaseQuestConfig.CODE_FORUM_LIKE:
                // The server's message is shown for both success and failure.
                UIUtils.shortM(bean);
                if (bean.status == 1 && tvLikeTmp != null) {
                    CommonUtils.postEvent(new RefreshBean(mContext.getClass(), RefreshBean.CURRENT_PAGE));
                } else if (tvLikeTmp != null) {
                    tvLikeTmp.setChecked(!tvLikeTmp.isChecked());
                }
                break;
        }
        // Every flag, including the like flag, is still passed on to the base adapter.
        super.nofityUpdate(flag, bean);
    }

    /**
     * 获取当前地址
     */
    private void getAddress() {

        // Each call creates its own LocationUtil; the callback below is the only path that fills
        // the location fields.
        LocationUtil locationUtil = new LocationUtil(context);

        locationUtil.initOnceLocation(new LocationUtil.LocationChange() {
            @Override
            public void locationChanged(AMapLocation aMapLocation) {
                // A null location leaves the previous address and coordinates unchanged.
                if (aMapLocation != null) {
                    address = aMapLocation.getAddress(); //用户位置
                    longitude = aMapLocation.getLongitude();//经度
                    latitude = aMapLocation.getLatitude();//纬度
                }
                // The base callback still runs after the fields are set, including when the
                // location is null.
                super.locationChanged(aMapLocation);
            }
        });

        locationUtil.getLocation(true);

    }

    /**
     * Returns true when no more than 500ms have passed since the previous call, and always records
     * the current time. Taps at 0, 300 and 700ms therefore give false, true, true: the third tap
     * is compared with 300, not with 0.
     */
    public boolean isDoubleClick() {
        boolean flag = false;
        long currentClickTime = System.currentTimeMillis();
        long elapsedTime = currentClickTime - lastClickTime;
        if (elapsedTime > 500)
            flag = false;
        else
            flag = true;
        lastClickTime = currentClickTime;

        return flag;
    }
}
