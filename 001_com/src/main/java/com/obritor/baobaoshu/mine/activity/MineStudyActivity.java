/*
 * Shows a study record either for the signed-in user or for another member whose id arrives as the
 * intent extra "member_id". onViewCreated builds a list header, picks which summary and history
 * requests to send, and the paging base calls loadData for later pages. Every response comes back
 * through nofityUpdate, keyed by request code. The summary fills the header and decides whether
 * the share action appears. The share-content response fills shareUrl and shareText, which the
 * share dialog reads at tap time. Tapping a row opens video or article details according to the
 * row's type id.
 */
package com.obritor.baobaoshu.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.common.base.UIBindPagingActivity;
import com.obritor.baobaoshu.common.mode.ShareInfo;
import com.obritor.baobaoshu.common.quest.BaseQuestConfig;
import com.obritor.baobaoshu.common.quest.BaseQuestStart;
import com.obritor.baobaoshu.common.utils.AlertDialogUtil;
import com.obritor.baobaoshu.common.utils.ClipboardUtil;
import com.obritor.baobaoshu.common.utils.ShareHelper;
import com.obritor.baobaoshu.common.utils.StartIntent;
import com.obritor.baobaoshu.common.widget.GetEmptyViewUtils;
import com.obritor.baobaoshu.mine.adapter.MineStudyHistoryAdapter;
import com.obritor.baobaoshu.mine.mode.MyStudyHistoryInfo;
import com.obritor.baobaoshu.mine.mode.MyStudyInfo;
import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.http.cache.ACache;
import com.sunrun.sunrunframwork.uiutils.UIUtils;
import com.sunrun.sunrunframwork.utils.log.Logger;
import com.sunrun.sunrunframwork.view.ToastFactory;
import com.sunrun.sunrunframwork.view.title.BaseTitleLayoutView;
import com.sunrun.sunrunframwork.weight.pulltorefresh.PullToRefreshBase;
import com.sunrun.sunrunframwork.weight.pulltorefresh.PullToRefreshListView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 功能：我的 - 我的学习
 */

public class MineStudyActivity extends UIBindPagingActivity<MyStudyHistoryInfo.ListBean> {

    @Bind(R.id.title_layout)
    BaseTitleLayoutView  mTitleLayout;
    @Bind(R.id.refresh_list)
    PullToRefreshListView mRefreshList;
    private CircleImageView mUserPhoto;
    private TextView        mStudyAccomplishmentScore;
    private TextView        mStudyTime;
    private TextView        mStudyParts;
    private TextView        mUserName;
    private MyStudyInfo     myStudyInfo;

    /**
     * True exactly when the intent carries a member_id; it selects the other-member request in
     * loadData and the nickname title in setUpStudyInfo.
     */
    boolean isOther = false;
    String  member_id;
    private String mUserType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_study;
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        //请求分享的所需内容参数
        BaseQuestStart.getShareContent(that);
        // The cached user type; only "1" can get the own-record requests and the share action.
        mUserType = ACache.get(that).getAsString("user_type");
        member_id = getIntent().getStringExtra("member_id");
        isOther = member_id != null;

        // setPullListener hooks the list into the paging base, and Mode.BOTH enables both pull
        // directions, pull-down and pull-up, which drive paging.
        setPullListener(mRefreshList);
        mRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
        View headView = LayoutInflater.from(this).inflate(R.layout.layout_mine_study_head, null);
        mUserPhoto = (CircleImageView) headView.findViewById(R.id.iv_user_photo);
        mUserName = (TextView) headView.findViewById(R.id.tv_user_name);
        mStudyParts = (TextView) headView.findViewById(R.id.tv_study_parts);
        mStudyTime = (TextView) headView.findViewById(R.id.tv_study_time);
        mStudyAccomplishmentScore = (TextView) headView.findViewById(R.id.tv_accomplishment_score);
        // Adding this header shifts adapter positions, which is why the click handler below
        // subtracts 2 to reach a data row.
        mRefreshList.getRefreshableView().addHeaderView(headView);

        GetEmptyViewUtils.bindEmptyView(mRefreshList, R.drawable.ic_empty_default,
                "暂无内容", true);

        mRefreshList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Position 1 is the study header and is ignored. Data rows are read at position -
                // 2, so a tap at position 3 reads mData.get(1).
                if (!(position == 1)) {
                    String type_id = mData.get(position - 2).getType_id();
                    String detailsId = mData.get(position - 2).getStudy_id();
                    // Type "1" opens video details and "2" opens article details, both with the
                    // study id parsed by Integer.valueOf, which throws on a non-numeric id. Any
                    // other type does nothing.
                    switch (type_id) {
                        //视频
                        case "1":
                            StartIntent.startKnowledgeVideoDetailsActivity(that,
                                    Integer.valueOf(detailsId), 0, 0);
                            break;
                        //文章
                        case "2":
                            StartIntent.startKnowledgeArticleDetailsActivity(that,
                                    Integer.valueOf(detailsId), 0, 0);
                            break;
                    }
                }
            }
        });
        UIUtils.showLoadDialog(that);
        // The other-member requests are used when viewing another member or when the cached user
        // type is not "1". In that case the right title text is cleared and no share listener is
        // attached. Only a type-"1" user viewing their own record gets the own requests and the
        // share listener.
        if (isOther || !"1".equals(mUserType)) {
            mTitleLayout.setRightText("");
            BaseQuestStart.getOtherStudyInfo(that, member_id);
            BaseQuestStart.getOtherStudyHistory(that, member_id, 1);
        } else {
            BaseQuestStart.getMyStudyInfo(that);
            BaseQuestStart.getMyStudyHistory(that, 1);
            mTitleLayout.getTvRight().setOnClickListener(shareClickListener);
        }
    }

    /**
     * Called with the page number to fetch. The choice between the two requests here rests on
     * isOther alone.
     */
    @Override
    public void loadData(int curPage) {
        if (isOther) {
            BaseQuestStart.getOtherStudyHistory(that, member_id, curPage);
        } else {
            BaseQuestStart.getMyStudyHistory(that, curPage);
        }
    }

    @Override
    public BaseAdapter getAdapter(List<MyStudyHistoryInfo.ListBean> mData) {
        return new MineStudyHistoryAdapter(this, mData);
    }

    /**
     * A response counts as successful only when status > 0. Failed responses skip straight to the
     * super call, which runs for every request code.
     */
    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {

        if (requestCode == BaseQuestConfig.CODE_MY_STUDY_HISTORY || requestCode == BaseQuestConfig.CODE_OTHER_STUDY_HISTORY) {
            if (bean.status > 0) {
                MyStudyHistoryInfo myStudyHistoryInfo = (MyStudyHistoryInfo) bean.Data();
                // Hands the page's rows and the list view to the paging base, which fills mData
                // for the adapter.
                setDataToView(myStudyHistoryInfo.getList(), mRefreshList.getRefreshableView());
            }
        } else if (requestCode == BaseQuestConfig.CODE_MY_STUDY_INFO || requestCode == BaseQuestConfig.CODE_OTHER_STUDY_INFO) {
            if (bean.status > 0) {
                myStudyInfo = (MyStudyInfo) bean.Data();
                setUpStudyInfo();
            }
        } else if (requestCode == BaseQuestConfig.CODE_SHARE_CONTENT) {
            if (bean.status > 0) {
                ShareInfo shareInfo = (ShareInfo) bean.Data();
                // Until this response arrives, shareUrl and shareText stay null; the share dialog
                // uses whatever values are set at the moment of the tap.
                shareUrl = shareInfo.getUrl();
                shareText = shareInfo.getText();
            }
        }
        super.nofityUpdate(requestCode, bean);
    }


    /**
     * Sharing needs the cached "OPEN_SHARE" flag to be non-empty and not "0"; otherwise a toast
     * explains that it is off. The dialog gets four listeners. The first three call
     * ShareHelper.fenxiang, each with a different one of its three boolean flags set. The fourth
     * copies the text.
     */
    View.OnClickListener shareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String showShare = ACache.get(that).getAsString("OPEN_SHARE");
            if (TextUtils.isEmpty(showShare)) {
                ToastFactory.getToast(that, "一键分享权限没有开启");
                return;
            }
            if (showShare.equals("0")) {
                ToastFactory.getToast(that, "一键分享权限没有开启");
                return;
            }
            AlertDialogUtil.showShareDialog(that, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareHelper.ShareBean shareBean = new ShareHelper.ShareBean("宝护伞分享", shareText, shareUrl, shareIcon);
                    ShareHelper.fenxiang(that, shareBean, false,
                            true, false);
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareHelper.ShareBean shareBean = new ShareHelper.ShareBean("宝护伞分享", shareText, shareUrl, shareIcon);
                    ShareHelper.fenxiang(that, shareBean, true, false, false);
                    Logger.E(shareUrl);
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareHelper.ShareBean shareBean = new ShareHelper.ShareBean("宝护伞分享", shareText, shareUrl, shareIcon);
                    ShareHelper.fenxiang(that, shareBean, false, false, true);
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The copied text is shareText, three spaces, then shareUrl.
                    ClipboardUtil.setText(that, shareText + "   " + shareUrl);
                    ToastFactory.getToast(that, "文本已复制");
                }
            });
        }
    };
    private String shareText;
    private String shareIcon;
    private String shareUrl;


    /**
     * Fills the header from myStudyInfo. Glide loads the head image center-cropped, with every
     * cache form kept on disk.
     */
    private void setUpStudyInfo() {
        Glide.with(this).load(myStudyInfo.getHead_img()).centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(mUserPhoto);
        mUserName.setText(myStudyInfo.getNickname());
        mStudyParts.setText(myStudyInfo.getCounts());
        mStudyTime.setText(myStudyInfo.getSum_time());
        mStudyAccomplishmentScore.setText(myStudyInfo.getSum_integral());

        // "分享" is shown only when the server allows sharing and the user type is "1"; otherwise
        // the text is cleared and the click listener taken off.
        if ("1".equals(myStudyInfo.getIs_share()) && "1".equals(mUserType)) {
            mTitleLayout.setRightText("分享");
        } else {
            mTitleLayout.setRightText("");
            mTitleLayout.getTvRight().setOnClickListener(null);
        }
        // For another member, the title becomes their nickname followed by "的学习".
        if (isOther) {
            mTitleLayout.setTitleText(myStudyInfo.getNickname() + "的学习");
        }
    }
}
