/*
 * Shows one expert's profile and lets the user ask to chat with them. onViewCreated reads the "id"
 * extra and requests the details, which nofityUpdate stores in expertAdviceDetailsInfo and passes
 * to setUpDetails to fill the views. Tapping the contact button shows a loading dialog and sends
 * an advisory request for the same id. A successful advisory response opens a private chat using
 * the stored details, so it depends on an earlier details response having succeeded.
 */
package com.obritor.baobaoshu.mine.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.common.base.UIBindActivity;
import com.obritor.baobaoshu.common.quest.BaseQuestConfig;
import com.obritor.baobaoshu.common.quest.BaseQuestStart;
import com.obritor.baobaoshu.mine.mode.ExpertAdviceDetailsInfo;
import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.uiutils.TextColorUtils;
import com.sunrun.sunrunframwork.uiutils.UIUtils;
import com.sunrun.sunrunframwork.view.title.BaseTitleLayoutView;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.RongIM;

/**
 * 专家主页
 */
public class ExpertHomePageActivity extends UIBindActivity {
    @Bind(R.id.top_bg)
    ImageView topBg;
    @Bind(R.id.img_head)
    CircleImageView imgHead;
    @Bind(R.id.lay_head)
    RelativeLayout layHead;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.item_holder_time)
    TextView itemHolderTime;
    @Bind(R.id.lay_top)
    RelativeLayout layTop;
    @Bind(R.id.tv_introduce)
    TextView tvIntroduce;
    @Bind(R.id.tv_topic_title)
    TextView tvTopicTitle;
    @Bind(R.id.tv_topic_content)
    TextView tvTopicContent;
    @Bind(R.id.title_layout)
    BaseTitleLayoutView titleLayout;
    @Bind(R.id.tv_btn_text)
    TextView tvBtnText;
    @Bind(R.id.btn_link_expert)
    LinearLayout btnLinkExpert;

    /**
     * Comes from the launching intent and is reused by onClick for the advisory request.
     */
    private String id;
    /**
     * Null until a details response succeeds; both setUpDetails and the advisory branch read it.
     */
    private ExpertAdviceDetailsInfo expertAdviceDetailsInfo;

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
        BaseQuestStart.getExpertConsultationDetails(that, id);

    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {
            //专家咨询详情
            case BaseQuestConfig.CODE_EXPERT_DETAILS:
                // Only a positive status is treated as success. On failure the views keep their
                // layout defaults.
                if (bean.status > 0) {
                    expertAdviceDetailsInfo = (ExpertAdviceDetailsInfo) bean.Data();
                    setUpDetails();
                }
                break;
            //关联专家
            case BaseQuestConfig.CODE_EXPERT_ADVISORY:
                if (bean.status > 0) {
                    // The chat target is the expert's uid with their nickname as the title, both
                    // taken from the stored details.
                    RongIM.getInstance().startPrivateChat(that, expertAdviceDetailsInfo.getInfo().getExpert_uid(), expertAdviceDetailsInfo.getInfo().getE_nickname());
                }
                break;
        }
        // super runs for every request code, whatever the status.
        super.nofityUpdate(requestCode, bean);
    }

    private void setUpDetails() {
        // Is_chat "1" with queue "0" enables the button and leaves its text unchanged. Is_chat "1"
        // with queue "3" disables it and shows "您前面还有3位,等待中···". Any other Is_chat disables it and
        // shows the server's message.
        if (expertAdviceDetailsInfo.getIs_chat().equals("1")) {
            if (expertAdviceDetailsInfo.getQueue_num().equals("0")) {
                btnLinkExpert.setEnabled(true);
                tvBtnText.setEnabled(true);
            } else {
                btnLinkExpert.setEnabled(false);
                tvBtnText.setEnabled(false);
                tvBtnText.setText("您前面还有" + expertAdviceDetailsInfo.getQueue_num() + "位,等待中···");
            }
        } else {
            btnLinkExpert.setEnabled(false);
            tvBtnText.setEnabled(false);
            tvBtnText.setText(expertAdviceDetailsInfo.getIs_chat_msg());
        }

        Glide.with(this).load(expertAdviceDetailsInfo.getInfo().getE_head_img()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imgHead);
        tvName.setText(expertAdviceDetailsInfo.getInfo().getE_nickname());
        // Gender "1" shows the man icon, and every other value shows the woman icon.
        if (expertAdviceDetailsInfo.getInfo().getE_gender().equals("1")) {
            TextColorUtils.setCompoundDrawables(tvName, 0, 0, R.drawable.ic_forum_user_page_sex_man, 0);
        } else {
            TextColorUtils.setCompoundDrawables(tvName, 0, 0, R.drawable.ic_forum_user_page_sex_woman, 0);
        }
        tvPhone.setText(expertAdviceDetailsInfo.getInfo().getE_mobile());
        // The day, followed by two spaces, then start and end joined by a dash, the same format
        // the list rows use.
        itemHolderTime.setText(expertAdviceDetailsInfo.getInfo().getOnline_day() + "  " + expertAdviceDetailsInfo.getInfo().getOnline_time_start() + "-" + expertAdviceDetailsInfo.getInfo().getOnline_time_end());
        tvIntroduce.setText(expertAdviceDetailsInfo.getInfo().getE_description());
        tvTopicTitle.setText(expertAdviceDetailsInfo.getInfo().getTitle());
        tvTopicContent.setText(expertAdviceDetailsInfo.getInfo().getDescription());

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activit_mine_expert_home_page;
    }

    /**
     * Only sends the request; the chat opens later in nofityUpdate, and only if the response
     * status is positive.
     */
    @OnClick(R.id.btn_link_expert)
    public void onClick() {
        UIUtils.showLoadDialog(that);
        BaseQuestStart.addExpertAdvisory(that, id);
    }
}
