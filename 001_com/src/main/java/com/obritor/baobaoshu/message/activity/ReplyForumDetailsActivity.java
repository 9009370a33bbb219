/*
 * Shows the details of one forum reply message. onViewCreated reads an id and a list item from the
 * launching intent, shows a loading dialog and requests the message details. When the response
 * reaches nofityUpdate, setDetailsViews fills the header and counters from the response and the
 * lower block from the list item. The body is a WebView loading a server path, and the screen
 * posts a refresh event each time it pauses.
 */
package com.obritor.baobaoshu.message.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.common.base.UIBindActivity;
import com.obritor.baobaoshu.common.boxing.GlideMediaLoader;
import com.obritor.baobaoshu.common.quest.BaseQuestConfig;
import com.obritor.baobaoshu.common.quest.BaseQuestStart;
import com.obritor.baobaoshu.common.utils.CommonUtils;
import com.obritor.baobaoshu.common.utils.StartIntent;
import com.obritor.baobaoshu.message.mode.MessageDetailsInfo;
import com.obritor.baobaoshu.message.mode.MessageListInfo;
import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.uiutils.UIUtils;
import com.sunrun.sunrunframwork.view.title.BaseTitleLayoutView;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

public class ReplyForumDetailsActivity extends UIBindActivity {

    @Bind(R.id.item_head_img)
    CircleImageView itemHeadImg;
    @Bind(R.id.item_head_label)
    ImageView itemHeadImageLabel;
    @Bind(R.id.item_user_name)
    TextView itemUserName;
    @Bind(R.id.item_time)
    TextView itemTime;
    @Bind(R.id.item_location)
    TextView itemLocation;
    @Bind(R.id.item_content)
    TextView itemContent;
    @Bind(R.id.check_like_number)
    CheckBox likeCheckBox;

    /**
     * Null until a successful details response arrives; the author click listener reads it when
     * tapped.
     */
    private MessageDetailsInfo messageDetailsInfo;
    @Bind(R.id.title_layout)
    BaseTitleLayoutView titleLayout;
    @Bind(R.id.iv_head_img)
    CircleImageView ivHeadImg;
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_location)
    TextView tvLocation;
    @Bind(R.id.tv_plate_name)
    TextView tvPlateName;
    @Bind(R.id.item_title)
    TextView tvTitle;
    @Bind(R.id.tv_read_number)
    TextView tvReadNumber;
    @Bind(R.id.tv_like_number)
    TextView tvLikeNumber;
    @Bind(R.id.tv_comment_number)
    TextView tvCommentNumber;
    @Bind(R.id.tv_collect_number)
    TextView tvCollectNumber;
    @Bind(R.id.web_content)
    WebView webContent;
    @Bind(R.id.iv_image)
    ImageView ivImage;

    /**
     * The list row that opened this screen, taken from the intent extra "data"; it supplies the
     * lower reply block instead of the server response.
     */
    private MessageListInfo.ListBean data;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reply_forum_details;
    }


    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        String id = getIntent().getStringExtra("id");
        data = (MessageListInfo.ListBean) getIntent().getParcelableExtra("data");
        // The request returns asynchronously: its result comes back through nofityUpdate, not as a
        // return value.
        UIUtils.showLoadDialog(that);
        BaseQuestStart.getMessageDetails(that, id, "reply");

    }

    /**
     * Any other request code, or a status of zero or below, leaves the views unchanged; the
     * superclass is called in every case.
     */
    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        // 128: message details request
        if (requestCode == BaseQuestConfig.CODE_MESSAGE_DETAILS && bean.status > 0) {
            messageDetailsInfo = (MessageDetailsInfo) bean.Data();
            setDetailsViews();
        }

        super.nofityUpdate(requestCode, bean);
    }

    private void setDetailsViews() {
        titleLayout.setTitleText(messageDetailsInfo.getTitle());
        tvTitle.setText(messageDetailsInfo.getTitle());
        GlideMediaLoader.loadHead(this, ivHeadImg, messageDetailsInfo.getHead_img());
        tvUserName.setText(messageDetailsInfo.getNickname());
        tvTime.setText(messageDetailsInfo.getAdd_time());
        ivImage.setVisibility(View.GONE);
        // TextUtils.isEmpty treats null and an empty string alike, so either one hides the
        // location row; a non-empty address shows it again.
        if (TextUtils.isEmpty(messageDetailsInfo.getAddress()))
            tvLocation.setVisibility(View.GONE);
        else {
            tvLocation.setVisibility(View.VISIBLE);
            tvLocation.setText(messageDetailsInfo.getAddress());
        }
        tvLikeNumber.setText(messageDetailsInfo.getLikes_num());
        tvCommentNumber.setText(messageDetailsInfo.getComment_num());
        tvPlateName.setText(messageDetailsInfo.getForum_section());
        tvReadNumber.setText(messageDetailsInfo.getViews());
        tvCollectNumber.setText(messageDetailsInfo.getCollect_num());

        CommonUtils.initWebVew(webContent);
        // getContent_url is a path on the app's server, joined to its address.
        webContent.loadUrl(BaseQuestConfig.ADDRESS + messageDetailsInfo.getContent_url());

        // Tapping the lower avatar opens the message author's user page, using the author id from
        // the details response rather than the list row.
        itemHeadImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartIntent.startForumUserPageActivity(that, messageDetailsInfo.getAuthor_id(), messageDetailsInfo.getNickname());
            }
        });

        GlideMediaLoader.loadHead(this, itemHeadImg, data.getHead_img());
        itemUserName.setText(data.getNickname());
        itemTime.setText(data.getTime());
        // fromHtml parses the markup, toString keeps only the plain text, and trim removes
        // surrounding whitespace.
        itemContent.setText(Html.fromHtml(data.getContent()).toString().trim());
    }

    /**
     * Posts the string after every pause, so subscribers on the default bus receive it each time
     * this screen loses the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().post("refresh_message_reply");
    }
}
