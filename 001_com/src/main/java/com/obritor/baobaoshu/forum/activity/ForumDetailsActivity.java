/*
 * Shows one forum post with its paged replies and lets the user reply, like, collect and forward
 * it. The header views bound by ButterKnife are moved into the reply list as a list header.
 * loadData requests the post and a page of replies, and nofityUpdate receives each response by
 * request code: it fills the header, feeds replies to the paging base class and reconciles the
 * like and collect checkboxes with the server. Location permissions are requested at creation, and
 * a granted request fills the address and coordinates sent with a reply. The activity is
 * registered with EventBus from onCreate to onDestroy and posts string events so other lists
 * refresh.
 */
package com.obritor.baobaoshu.forum.activity;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.common.base.UIBindPagingActivity;
import com.obritor.baobaoshu.common.boxing.GlideMediaLoader;
import com.obritor.baobaoshu.common.mode.RefreshBean;
import com.obritor.baobaoshu.common.quest.BaseQuestConfig;
import com.obritor.baobaoshu.common.quest.BaseQuestStart;
import com.obritor.baobaoshu.common.utils.AlertDialogUtil;
import com.obritor.baobaoshu.common.utils.CommonUtils;
import com.obritor.baobaoshu.common.utils.LocationUtil;
import com.obritor.baobaoshu.common.utils.StartIntent;
import com.obritor.baobaoshu.common.utils.dialog.CommentDialogFragment;
import com.obritor.baobaoshu.common.utils.dialog.ForumOperateDialogFragment;
import com.obritor.baobaoshu.common.widget.LinearLayoutListView;
import com.obritor.baobaoshu.forum.adapter.ForumCommentAdapter;
import com.obritor.baobaoshu.forum.mode.ForumInfoBean;
import com.obritor.baobaoshu.forum.mode.ForumItemBean;
import com.obritor.baobaoshu.forum.mode.ReplyListBean;
import com.obritor.baobaoshu.mine.mode.SystemSettingInfo;
import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.http.cache.ACache;
import com.sunrun.sunrunframwork.uiutils.UIUtils;
import com.sunrun.sunrunframwork.utils.EmptyDeal;
import com.sunrun.sunrunframwork.view.ToastFactory;
import com.sunrun.sunrunframwork.view.title.BaseTitleLayoutView;
import com.sunrun.sunrunframwork.weight.pulltorefresh.PullToRefreshListView;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The paging base class is typed on ReplyListBean; this class supplies the per-page request
 * through loadData and the list adapter through getAdapter, and reads replies back through
 * getListData.
 */
public class ForumDetailsActivity extends UIBindPagingActivity<ReplyListBean> {
    /**
     * Intent extra key under which the caller passes the post id, read into tid in onViewCreated.
     */
    public static final String KEY_FORUM_ID = "FORUM_ID";

    @Bind(R.id.title_layout)
    BaseTitleLayoutView titleLayout;
    @Bind(R.id.lv_invitation_detail)
    PullToRefreshListView lvInvitationDetail;
    @Bind(R.id.reply_content)
    EditText replyContent;
    @Bind(R.id.cb_collect)
    CheckBox cbCollect;
    @Bind(R.id.cb_zan)
    CheckBox cbZan;
    @Bind(R.id.img_zhuanfa)
    ImageView imgZhuanfa;
    @Bind(R.id.bottom_lay)
    LinearLayout bottomLay;
    @Bind(R.id.bottom_scroll)
    ScrollView bottomScroll;
    /**
     * Root of the post header; it is bound from the activity layout and then re-parented into the
     * list in onViewCreated.
     */
    @Bind(R.id.forum_detail_head)
    View headView;


    @Bind(R.id.item_head_img)
    CircleImageView itemHeadImg;
    @Bind(R.id.item_head_lay)
    RelativeLayout itemHeadLay;
    @Bind(R.id.item_user_name)
    TextView itemUserName;
    @Bind(R.id.item_time)
    TextView itemTime;
    @Bind(R.id.item_location)
    TextView itemLocation;
    @Bind(R.id.item_plate_name)
    TextView itemPlateName;
    @Bind(R.id.item_title)
    TextView itemTitle;
    @Bind(R.id.item_read_number)
    TextView itemReadNumber;
    @Bind(R.id.item_like_number)
    TextView itemLikeNumber;
    @Bind(R.id.item_comment_number)
    TextView itemCommentNumber;
    @Bind(R.id.item_collect_number)
    TextView itemCollectNumber;
    @Bind(R.id.item_content)
    TextView itemContent;
    @Bind(R.id.multi_img)
    LinearLayoutListView multiImg;
    @Bind(R.id.img_lay)
    RelativeLayout imgLay;
    @Bind(R.id.item_web_content)
    WebView itemWebContent;
    @Bind(R.id.iv_image)
    ImageView ivImage;

    /**
     * Post id from the intent, null if the extra was not supplied; it is sent with every load,
     * like, collect, forward and reply request.
     */
    String tid;

    /**
     * Read from the cache in onViewCreated; a value of "1" stops the author avatar from opening
     * the author's page.
     */
    private String mUserType;
    ForumInfoBean forumInfo;
    /**
     * Set only by the location callback; until a fix arrives, or if permission is denied, they
     * stay 0.0 and address stays null, so a reply passes "0.0", "0.0" and a null address.
     */
    private double longitude;
    private double latitude;
    private String address;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The permission request starts right at creation, so a location fix can be ready before
        // the user taps the reply box.
        super.onCreate(savedInstanceState);
        CommonUtils.registerEvent(this);
        setPermissions();
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        // Also requests the system settings; the CODE_SYSTEM_SETTING response decides whether the
        // forward button is shown.
        mUserType = ACache.get(that).getAsString("user_type");
        BaseQuestStart.getSystemSettiing(that);

        // Reads the post id, then moves the header: it must leave its RelativeLayout parent before
        // addHeaderView because a view can have only one parent, and it gets
        // AbsListView.LayoutParams because list children need that type. Passing false makes the
        // header non-selectable.
        tid = getIntent().getStringExtra(KEY_FORUM_ID);
        ((RelativeLayout) headView.getParent()).removeView(headView);
        headView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        lvInvitationDetail.getRefreshableView().addHeaderView(headView, null, false);
        setPullListener(lvInvitationDetail);
        lvInvitationDetail.getRefreshableView().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // The list view counts the header as item 0, so the header count is subtracted to
                // index the reply data; the header is no item, so a long press on it does nothing,
                // and neither does one on the empty-state row (a null entry).
                ReplyListBean replyListBean = getListData().get(position - lvInvitationDetail.getRefreshableView().getHeaderViewsCount());
                if (replyListBean == null) return false;
                ForumOperateDialogFragment.showListDialog(getSupportFragmentManager(), replyListBean.getId(), "1", false, null);
                return true;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activit_forum_detail;
    }

    /**
     * Handles every request response by its code, then passes the response on to the base class so
     * the base class's own handling still runs.
     */
    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {
            case BaseQuestConfig.CODE_FORUM_INFO:
                // Only status 1 counts as success in this branch; on failure the header and the
                // list are left as they were.
                if (bean.status == 1) {
                    forumInfo = (ForumInfoBean) bean.Data();
                    setData2HeadView(forumInfo.info);
                    if (EmptyDeal.empty(forumInfo.reply_list) && getCurPage() == 1) {
                        // a single null entry stands for the empty reply list
                        forumInfo.reply_list = new ArrayList<>();
                        forumInfo.reply_list.add(null);
                        setDataToView(forumInfo.reply_list, lvInvitationDetail.getRefreshableView());
                    } else
                        setDataToView(forumInfo.reply_list, lvInvitationDetail.getRefreshableView());

                }
                break;
            case BaseQuestConfig.CODE_FORUM_LIKE://点赞
                UIUtils.shortM(bean);
                // The CheckBox has already flipped when tapped, so a failed like is undone by
                // flipping it back. On success the shown count follows the new state: "5" becomes
                // "6" when the box is now checked and "4" when it is now unchecked.
                if (bean.status != 1)
                    cbZan.setChecked(!cbZan.isChecked());
                if (bean.status == 1) {
                    // Screens listening for this string reload their post lists.
                    EventBus.getDefault().post("refresh_forum_list");
                    if (cbZan.isChecked()) {
                        itemLikeNumber.setText(String.valueOf(Integer.valueOf(itemLikeNumber.getText().toString()) + 1));
                    } else {
                        itemLikeNumber.setText(String.valueOf(Integer.valueOf(itemLikeNumber.getText().toString()) - 1));
                    }
                }
                break;
            case BaseQuestConfig.CODE_FORUM_FORWARD://转发
            {
                // Forward treats any positive status as success and closes this screen after the
                // toast; any other status shows the server message.
                if (bean.status > 0) {
                    EventBus.getDefault().post("refresh_forum_list");
                    ToastFactory.getToast(that, "转发成功");
                    finish();
                } else
                    ToastFactory.getToast(that, bean.msg);
            }
            break;
            case BaseQuestConfig.CODE_FORUM_COLLECT:
                UIUtils.shortM(bean);
                reshPage();
                if (bean.status == 1) {


                }
                break;
            case BaseQuestConfig.CODE_SYSTEM_SETTING:
                if (bean.status > 0) {
                    SystemSettingInfo systemSettingInfo = (SystemSettingInfo) bean.Data();
                    String forward = systemSettingInfo.getForward();
                    // A null, empty or "0" forward setting hides the forward button; any other
                    // value shows it.
                    if (TextUtils.isEmpty(forward)) {
                        imgZhuanfa.setVisibility(View.GONE);
                    } else {
                        if (forward.equals("0")) {
                            imgZhuanfa.setVisibility(View.GONE);
                        } else {
                            imgZhuanfa.setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
        }
        super.nofityUpdate(requestCode, bean);
    }

    ForumItemBean headInfo;

    /**
     * Fills every header view from one post and keeps it in headInfo for the forward dialog and
     * the avatar listener. It runs on each successful info response, so the WebView reloads the
     * content URL each time.
     */
    private void setData2HeadView(ForumItemBean headInfo) {
        this.headInfo = headInfo;
        titleLayout.setTitleText(forumInfo.info.getTitle());


        GlideMediaLoader.loadHead(ForumDetailsActivity.this, itemHeadImg, headInfo.getHead_img());

        itemTitle.setText(headInfo.getTitle());
        itemUserName.setText(headInfo.getNickname());
        itemTime.setText(headInfo.getAdd_time());
        // ivImage is shown only when the post has at least one image; a null list and an empty
        // list both hide it.
        if (headInfo.getImage_list() != null && headInfo.getImage_list().size() > 0) {
            ivImage.setVisibility(View.VISIBLE);
        } else {
            ivImage.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(headInfo.address)) {
            itemLocation.setVisibility(View.GONE);
        } else {
            itemLocation.setVisibility(View.VISIBLE);
            itemLocation.setText(headInfo.address);

        }
        itemLikeNumber.setText(headInfo.getLikes_num());
        itemCommentNumber.setText(headInfo.getComment_num());

        itemPlateName.setText(headInfo.getForum_section());
        itemReadNumber.setText(headInfo.getViews());


        itemCollectNumber.setText(headInfo.getCollect_num());

        CommonUtils.initWebVew(itemWebContent);
        itemWebContent.loadUrl(headInfo.getContent_url());
        // setChecked does not fire the OnClickListener, so syncing the checkboxes with the server
        // flags sends no collect or like request.
        cbCollect.setChecked(headInfo.getIs_collect());
        cbZan.setChecked(headInfo.getIs_like());
        // This replaces the listener ButterKnife put on the avatar, so after the first load a tap
        // opens the author's page unless the user type is "1".
        itemHeadImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mUserType.equals("1")) {
                    StartIntent.startForumUserPageActivity(that, headInfo.getAuthor_id(), headInfo.getNickname());
                }
            }
        });
    }

    /**
     * Entry point for the four bound taps; for both checkboxes the checked state has already
     * toggled by the time this runs.
     */
    @OnClick({R.id.reply_content, R.id.cb_collect, R.id.cb_zan, R.id.img_zhuanfa})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.reply_content:
                // The reply box serves as a tap target that opens the comment dialog, passing the
                // cached user name, the post id and the last known location as strings.
                CommentDialogFragment.showCommentDialog(getSupportFragmentManager(), "回复楼主", 1, ACache.get(that).getAsString("user_name"), tid,
                        String.valueOf(longitude), String.valueOf(latitude), address);
                break;
            case R.id.cb_collect:
                BaseQuestStart.forumCollect(this, tid);
                break;
            case R.id.cb_zan:

                // The like request goes out whichever way the box was toggled; nofityUpdate flips
                // the box back if the request fails.
                BaseQuestStart.forumLike(this, tid, 1);
                break;
            case R.id.img_zhuanfa: {
                // headInfo is only set after the first successful load, so a forward tap before
                // then does nothing.
                if (headInfo == null) break;
                // The post title fills both dialog texts; the forward request is sent only from
                // the dialog's click, and a successful response closes this screen.
                AlertDialogUtil.showTranspondDialog(that, headInfo.getTitle(), headInfo.getTitle(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BaseQuestStart.forumForw(that, tid);
                    }
                });
            }
            break;
        }
    }

    @OnClick(R.id.item_head_img)
    public void onClick() {
    }


    @Override
    public void loadData(int page) {
        // Passes the page number through to the forumInfo request; on page 1 an empty reply list
        // is replaced by the placeholder row in nofityUpdate.
        BaseQuestStart.forumInfo(this, tid, page);
    }

    @Override
    public BaseAdapter getAdapter(List<ReplyListBean> mData) {
        // The adapter gets the base class's reply list, which holds the single null placeholder
        // when the first page has no replies.
        return new ForumCommentAdapter(this, mData);
    }

    /**
     * Starts a one-shot location fix; a non-null result overwrites address and coordinates, and a
     * null result keeps the previous values.
     */
    private void getAddress() {
        LocationUtil locationUtil = new LocationUtil(this);
        locationUtil.initOnceLocation(new LocationUtil.LocationChange() {
            @Override
            public void locationChanged(AMapLocation amapLocation) {
                if (amapLocation != null) {
                    address = amapLocation.getAddress();
                    longitude = amapLocation.getLongitude();
                    latitude = amapLocation.getLatitude();
                }
                super.locationChanged(amapLocation);
            }
        });
        locationUtil.getLocation(true);
    }

    private void setPermissions() {
        // Request code 100 links the callbacks to this request; the settings dialog below uses its
        // own code, 400.
        AndPermission.with(this)
                .requestCode(100)
                .permission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        AndPermission.rationaleDialog(ForumDetailsActivity.this, rationale).show();
                    }
                })
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                        if (requestCode == 100) {
                            getAddress();
                        }
                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                        if (requestCode == 100) {
                            // The settings dialog appears only when a permission is permanently
                            // denied; any other denial is silent and the location stays unset.
                            if (AndPermission.hasAlwaysDeniedPermission(ForumDetailsActivity.this, deniedPermissions))
                                AndPermission.defaultSettingDialog(ForumDetailsActivity.this, 400).show();

                        }


                    }
                })
                .start();
    }

    /**
     * The greenrobot EventBus naming convention makes this run on the main thread; the RefreshBean
     * itself checks whether it applies to this activity before acting.
     */
    public void onEventMainThread(RefreshBean event) {
        if (event.check(this)) {
            event.dealRefresh(this);
        }
    }

    @Override
    public void onBackPressed() {
        // The events are posted after super, which begins closing the screen, so collect and forum
        // list screens listening for these strings refresh.
        super.onBackPressed();
        EventBus.getDefault().post("refresh_collect_list");
        EventBus.getDefault().post("refresh_forum_list");


    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, matching the registration in onCreate, so no further
        // events reach the destroyed activity.
        CommonUtils.unregisterEvent(this);
        super.onDestroy();
    }

}
