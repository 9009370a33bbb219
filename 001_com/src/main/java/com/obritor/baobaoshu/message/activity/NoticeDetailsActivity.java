/*
 * Shows a single notice. On start it reads the message ID from the intent, requests its details
 * and marks it read, then fills the title, time and plain-text content once the details arrive. A
 * title-bar action asks for confirmation before sending a delete request. A successful read or
 * delete posts a RefreshBean aimed at NoticeFragment, and a delete also closes the screen. The
 * start view is shown for types "1" and "2" and opens the lottery screen with a value chosen by
 * type.
 */
package com.obritor.baobaoshu.message.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.common.base.UIBindActivity;
import com.obritor.baobaoshu.common.mode.RefreshBean;
import com.obritor.baobaoshu.common.quest.BaseQuestConfig;
import com.obritor.baobaoshu.common.quest.BaseQuestStart;
import com.obritor.baobaoshu.common.utils.AlertDialogUtil;
import com.obritor.baobaoshu.common.utils.StartIntent;
import com.obritor.baobaoshu.message.fragment.NoticeFragment;
import com.obritor.baobaoshu.message.mode.MessageDetailsInfo;
import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.view.title.BaseTitleLayoutView;

import de.greenrobot.event.EventBus;

/**
 * 通知详情
 */

public class NoticeDetailsActivity extends UIBindActivity {

    @Bind(R.id.title_layout)
    BaseTitleLayoutView titleLayout;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.tv_start)
    TextView tvStart;
    private String id;
    private int page;
    private MessageDetailsInfo messageDetailsInfo;

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
        page = getIntent().getIntExtra("page", -1);
        // Both requests go out together, and their responses reach nofityUpdate separately under
        // their own codes.
        BaseQuestStart.getMessageDetails(that, id, "msg");
        BaseQuestStart.editMessageRead(that, id, "msg");

        titleLayout.getRelRightArea().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialogUtil.showConfimDialog(that,
                        "删除操作无法撤销，您确认删除？", R.drawable.ic_message_dialog_delete, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Deletes the same ID on the "msg" channel; the outcome is handled
                                // under CODE_MESSAGE_DELETE.
                                BaseQuestStart.editMessageDelete(that, id, "msg");
                            }
                        });

            }
        });
    }


    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        if (requestCode == BaseQuestConfig.CODE_MESSAGE_DETAILS) {
            // message details
            if (bean.status > 0) {
                messageDetailsInfo = (MessageDetailsInfo) bean.Data();
                setMessageDetailsViews();
            }

        } else if (requestCode == BaseQuestConfig.CODE_MESSAGE_DELETE) {
            // delete message
            if (bean.status > 0) {
                EventBus.getDefault().post(new RefreshBean(NoticeFragment.class, RefreshBean.CURRENT_PAGE));
                // Closes the screen only after the server confirms the delete.
                finish();
            }
        } else if (requestCode == BaseQuestConfig.CODE_MESSAGE_READ) {
            // mark message as read
            if (bean.status > 0) {
                EventBus.getDefault().post(new RefreshBean(NoticeFragment.class, RefreshBean.CURRENT_PAGE));
            }
        }
        super.nofityUpdate(requestCode, bean);
    }

    private void setMessageDetailsViews() {

        tvTitle.setText(messageDetailsInfo.getTitle());
        tvTime.setText(messageDetailsInfo.getTime());
        // Html.fromHtml turns the markup into styled text, and toString then trim reduce it to
        // plain text without surrounding whitespace.
        tvContent.setText(Html.fromHtml(messageDetailsInfo.getContent()).toString().trim());

        // Types "1" and "2" show the start view and "3" to "6" hide it. Any other value leaves its
        // visibility as it already was.
        switch (messageDetailsInfo.getType()) {
            case "1":
                tvStart.setVisibility(View.VISIBLE);
                break;
            case "2":
                tvStart.setVisibility(View.VISIBLE);
                break;
            case "3":
            case "4":
            case "5":
            case "6":
                tvStart.setVisibility(View.GONE);
                break;
        }
    }

    @OnClick(R.id.tv_start)
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_start:
                // Type "1" opens the lottery screen with 1 and type "2" with 0. Any other type
                // does nothing.
                if (messageDetailsInfo.getType().equals("1"))
                    StartIntent.startMineWantToLotteryActivity(that, 1);
                else if (messageDetailsInfo.getType().equals("2"))
                    StartIntent.startMineWantToLotteryActivity(that, 0);
                break;
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Posted on every pause, including when leaving for the lottery screen or finishing after
        // a delete.
        EventBus.getDefault().post("refresh_message");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_details;
    }
}
