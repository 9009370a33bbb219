/*
 * Shows notices and forum replies as two pager pages under a segmented tab bar with unread badges.
 * On start it fetches the message list to fill the badge counts. An edit mode shows selection on
 * every page and a bottom bar offering select-all, mark-read and delete for the current page. Read
 * and delete build a comma-joined ID list from the current page's adapter. Their results arrive in
 * nofityUpdate, which leaves edit mode and posts a RefreshBean. onEventMainThread then reloads the
 * page that the type field names.
 */
package com.obritor.baobaoshu.message.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.common.adapter.ViewPagerFragmentAdapter;
import com.obritor.baobaoshu.common.base.UIBindActivity;
import com.obritor.baobaoshu.common.config.RongIMHelper;
import com.obritor.baobaoshu.common.mode.RefreshBean;
import com.obritor.baobaoshu.common.quest.BaseQuestConfig;
import com.obritor.baobaoshu.common.quest.BaseQuestStart;
import com.obritor.baobaoshu.common.utils.AlertDialogUtil;
import com.obritor.baobaoshu.common.widget.NoScrollViewPager;
import com.obritor.baobaoshu.message.adapter.BaseMessageAdapter;
import com.obritor.baobaoshu.message.fragment.BaseMessageFragment;
import com.obritor.baobaoshu.message.fragment.NoticeFragment;
import com.obritor.baobaoshu.message.fragment.ReplyForumFragment;
import com.obritor.baobaoshu.message.mode.MessageListInfo;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.widget.MsgView;
import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.view.title.BaseTitleLayoutView;

import de.greenrobot.event.EventBus;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息
 */

public class MessageCenterActivity extends UIBindActivity {

    @Bind(R.id.title_layout)
    BaseTitleLayoutView titleLayout;
    @Bind(R.id.tab_layout)
    SegmentTabLayout tabLayout;
    @Bind(R.id.viewpager)
    NoScrollViewPager viewpager;
    @Bind(R.id.lay_bottom)
    View lauBottom;
    @Bind(R.id.cbox_all)
    CheckBox cboxAll;
    private NoticeFragment mNoticeFragment;
    private ReplyForumFragment mReplyForumFragment;
    ViewPagerFragmentAdapter mVPAdapter;
    /**
     * 0 means the notice page and 1 the reply page. It is set on page selection and again before
     * each read or delete request, and onEventMainThread reads it to choose what to reload.
     */
    private int type = 0;
    /**
     * The number of titles sets both the tab count and the offscreen limit. The titles must follow
     * the order of baseFragments: notices first, replies second.
     */
    private String[] mTitles = {"通知", "回帖"};
    /**
     * The list index equals the pager position: 0 is NoticeFragment and 1 is ReplyForumFragment,
     * as added in initViewPager.
     */
    private List<BaseMessageFragment> baseFragments = new ArrayList<>();
    private boolean isEditMode = false;
    /**
     * Tracks the select-all box for the current page. It is reset whenever edit mode changes or a
     * read or delete request is built.
     */
    private boolean isSelectAll = false;
    /**
     * Stays null until the first successful list response, which is why the edit button does
     * nothing before then.
     */
    private MessageListInfo messageListInfo;

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        // The response comes back through nofityUpdate under CODE_MESSAGE_LIST and fills the tab
        // badges.
        BaseQuestStart.getMessageList(that, "msg", 1);
        // Registration lasts until onDestroy, so RefreshBean events posted in between reach
        // onEventMainThread.
        EventBus.getDefault().register(this);
        initViewPager();
        titleLayout.getRelRightArea().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (messageListInfo != null)
                    switchEditMode();
            }
        });
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        if (requestCode == BaseQuestConfig.CODE_MESSAGE_LIST) {
            // message list
            if (bean.status > 0) {
                messageListInfo = (MessageListInfo) bean.Data();
                initTabLayout();
            }
        } else if (requestCode == BaseQuestConfig.CODE_MESSAGE_DELETE) {
            // delete messages
            if (bean.status > 0) {
                // Read and delete are only reachable from the bottom bar, which is shown only in
                // edit mode. Toggling here therefore normally leaves edit mode, clears selections
                // and hides the bar.
                switchEditMode();
                // The RefreshBean has a null first argument and CURRENT_PAGE. onEventMainThread
                // handles it and chooses the reload from type.
                EventBus.getDefault().post(new RefreshBean(null, RefreshBean.CURRENT_PAGE));
            }
        } else if (requestCode == BaseQuestConfig.CODE_MESSAGE_READ) {
            // mark messages as read
            if (bean.status > 0) {
                switchEditMode();
                EventBus.getDefault().post(new RefreshBean(null, RefreshBean.CURRENT_PAGE));
            }
        }
        super.nofityUpdate(requestCode, bean);
    }

    private void initTabLayout() {
        // The counts arrive as strings and Integer.valueOf needs decimal digits. For example, "0"
        // hides tab 0's badge, while "3" shows 3 on it.
        Integer num = Integer.valueOf(messageListInfo.getMsg_no_num());
        Integer replyNum = Integer.valueOf(messageListInfo.getReply_no_num());
        if (num == 0)
            tabLayout.hideMsg(0);
        else
            tabLayout.showMsg(0, num);
        if (replyNum == 0)
            tabLayout.hideMsg(1);
        else
            tabLayout.showMsg(1, replyNum);
        // Runs after every update, so each badge, shown or hidden, gets the same margin and style.
        setMsgViewMargin(tabLayout);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Posts a plain string event after the back press has been handled, for any other
        // subscriber listening for it.
        EventBus.getDefault().post("set_message_num");
    }

    private void initViewPager() {

        // Marks private conversations with false. RongIMHelper turns the map into a URI that
        // becomes this activity's intent data.
        Map<String, Boolean> supportedConversation = new HashMap<>();
        supportedConversation.put(Conversation.ConversationType.PRIVATE.getName(), false);
        getIntent().setData(RongIMHelper.generateUri(this, supportedConversation));

        mVPAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager());
        mNoticeFragment = NoticeFragment.newInstance();
        baseFragments.add(mNoticeFragment);
        mReplyForumFragment = ReplyForumFragment.newInstance();
        baseFragments.add(mReplyForumFragment);
        mVPAdapter.setFragments(baseFragments);

        viewpager.setAdapter(mVPAdapter);
        // With two titles the limit is 2 - 1 = 1, so the page that is not visible stays alive and
        // keeps its state.
        viewpager.setOffscreenPageLimit(mTitles.length - 1);
        tabLayout.setTabData(mTitles);

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab taps drive the pager here; onPageSelected keeps the tab in step when the
                // page changes any other way.
                viewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(
                    int position,
                    float positionOffset,
                    int positionOffsetPixels
            ) {
            }

            @Override
            public void onPageSelected(int position) {
                // On every page change, type follows the position and edit mode is forced off,
                // which also clears selections. The tab is then synced for changes that did not
                // start from a tap.
                type = position;
                switchEditMode(false);
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        viewpager.setCurrentItem(0);
    }

    private void switchEditMode() {
        isEditMode = !isEditMode;
        switchEditMode(isEditMode);
    }

    /**
     * Lets callers supply fresh counts. The info must not be null, since initTabLayout reads it
     * straight away.
     */
    public void setMsgAndReplyNum(MessageListInfo messageListInfo) {
        this.messageListInfo = messageListInfo;
        initTabLayout();
    }

    private void switchEditMode(boolean isEditMode) {
        // Any change of edit mode first drops select-all and unchecks the box.
        if (isSelectAll) {
            isSelectAll = false;
        }
        cboxAll.setChecked(isSelectAll);
        this.isEditMode = isEditMode;
        // The loop covers every page, not just the current one, so a page switched to later shows
        // the same mode with nothing selected.
        for (int i = 0; i < baseFragments.size(); i++) {
            BaseMessageFragment currentFragment = baseFragments.get(i);
            currentFragment.setEditMode(isEditMode);
            currentFragment.setAllSelect(false);
        }
        // The title's right button reads "取消" (cancel) while editing and "编辑" (edit) otherwise.
        // The bottom bar is shown only while editing.
        titleLayout.setRightText(isEditMode ? "取消" : "编辑");
        lauBottom.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_center;
    }

    /**
     * For every tab, sets the badge margin to (-3, 5), removes the stroke and sets the text size
     * to 9.
     */
    void setMsgViewMargin(SegmentTabLayout tabLayout) {
        int len = tabLayout.getTabCount();
        for (int i = 0; i < len; i++) {
            tabLayout.setMsgMargin(i, -3, 5);
            MsgView msgView = tabLayout.getMsgView(i);
            msgView.setStrokeWidth(0);
            msgView.setTextSize(9);
        }

    }

    @OnClick({R.id.readAll, R.id.cbox_all, R.id.delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cbox_all:
                // Select-all is toggled and applied to the visible page only; the other page's
                // selection is left alone.
                isSelectAll = !isSelectAll;
                BaseMessageFragment currentFragment = baseFragments.get(viewpager.getCurrentItem());
                currentFragment.setAllSelect(isSelectAll);
                break;
            case R.id.readAll:
                String ids;
                // Select-all takes getAllCheckData, and otherwise getSingleCheckData, in both
                // cases from the current page's adapter.
                if (isSelectAll) {
                    StringBuilder stringBuilder = new StringBuilder();
                    int currentItem = viewpager.getCurrentItem();
                    BaseMessageFragment baseMessageFragment = baseFragments.get(currentItem);
                    BaseMessageAdapter adapter = baseMessageFragment.getAdapter();
                    List<MessageListInfo.ListBean> allCheckData = adapter.getAllCheckData();
                    // Joins the IDs with commas, skipping the comma after the last one. For
                    // example, IDs 7, 9 and 12 give "7,9,12".
                    for (int i = 0; i < allCheckData.size(); i++) {
                        stringBuilder.append(allCheckData.get(i).getId());
                        if (i < allCheckData.size() - 1) {
                            stringBuilder.append(",");
                        }
                    }
                    ids = stringBuilder.toString();
                } else {
                    StringBuilder stringBuilderSingle = new StringBuilder();
                    int currentItem = viewpager.getCurrentItem();
                    BaseMessageFragment baseMessageFragment = baseFragments.get(currentItem);
                    BaseMessageAdapter adapter = baseMessageFragment.getAdapter();
                    List<MessageListInfo.ListBean> singleCheckData = adapter.getSingleCheckData();
                    for (int i = 0; i < singleCheckData.size(); i++) {
                        stringBuilderSingle.append(singleCheckData.get(i).getId());
                        if (i < singleCheckData.size() - 1) {
                            stringBuilderSingle.append(",");
                        }
                    }
                    ids = stringBuilderSingle.toString();
                }
                // Select-all is reset before the request is sent so that the checkbox matches.
                if (isSelectAll)
                    isSelectAll = false;
                cboxAll.setChecked(isSelectAll);

                // Page 0 gives type 0 and the "msg" channel; any other page gives type 1 and
                // "reply". The result is handled in nofityUpdate under CODE_MESSAGE_READ.
                type = viewpager.getCurrentItem() == 0 ? 0 : 1;
                BaseQuestStart.editMessageRead(that, ids, viewpager.getCurrentItem() == 0 ? "msg" : "reply");
                break;
            case R.id.delete:
                // Delete asks for confirmation first. The IDs are built only when the user
                // confirms, so they reflect the selection at that moment.
                AlertDialogUtil.showConfimDialog(that, "删除操作无法撤销，您确认删除？", R.drawable.ic_message_dialog_delete,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String ids;
                                if (isSelectAll) {
                                    StringBuilder stringBuilder = new StringBuilder();
                                    int currentItem = viewpager.getCurrentItem();
                                    BaseMessageFragment baseMessageFragment = baseFragments.get(currentItem);
                                    BaseMessageAdapter adapter = baseMessageFragment.getAdapter();
                                    List<MessageListInfo.ListBean> allCheckData = adapter.getAllCheckData();
                                    for (int i = 0; i < allCheckData.size(); i++) {
                                        stringBuilder.append(allCheckData.get(i).getId());
                                        if (i < allCheckData.size() - 1) {
                                            stringBuilder.append(",");
                                        }
                                    }
                                    ids = stringBuilder.toString();
                                } else {
                                    StringBuilder stringBuilder = new StringBuilder();
                                    int currentItem = viewpager.getCurrentItem();
                                    BaseMessageFragment baseMessageFragment = baseFragments.get(currentItem);
                                    BaseMessageAdapter adapter = baseMessageFragment.getAdapter();
                                    List<MessageListInfo.ListBean> mSingleCheckData = adapter.getSingleCheckData();
                                    for (int i = 0; i < mSingleCheckData.size(); i++) {
                                        stringBuilder.append(mSingleCheckData.get(i).getId());
                                        if (i < mSingleCheckData.size() - 1) {
                                            stringBuilder.append(",");
                                        }
                                    }
                                    ids = stringBuilder.toString();
                                }
                                if (isSelectAll)
                                    isSelectAll = false;
                                cboxAll.setChecked(isSelectAll);

                                // Set just before the request, as for mark-read, so the refresh
                                // after a successful delete targets this page.
                                type = viewpager.getCurrentItem() == 0 ? 0 : 1;
                                BaseQuestStart.editMessageDelete(that, ids, viewpager.getCurrentItem() == 0 ? "msg" : "reply");
                            }
                        });
                break;
        }
    }

    /**
     * Events that fail check for this activity are ignored. For type 0 the message list is
     * requested again, and its response also updates the badges; otherwise the reply fragment
     * reloads itself.
     */
    public void onEventMainThread(RefreshBean event) {
        if (!event.check(this))
            return;
        if (type == 0) {
            BaseQuestStart.getMessageList(that, "msg", 1);
        } else {
            mReplyForumFragment.requestDataAndRefresh();
        }

    }

    @Override
    protected void onDestroy() {
        // Unregisters before super so that no further events reach a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and hooks up the @OnClick handler through the binder, using this
        // activity's view tree.
        ButterKnife.bind(this);
    }
}
