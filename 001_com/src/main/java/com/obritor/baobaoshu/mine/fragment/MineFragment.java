/*
 * Shows the account page: it reads the cached user type, hides rows by that type, and requests
 * either the common-user details or the other-user details. The answer comes back through
 * nofityUpdate, which fills the header and counters, draws the achievement line chart for common
 * users, and then reapplies the saved skin colors. The five color fields are shared state read by
 * initChartView; skin events from EventBus change them, redraw the chart and store the skin tag.
 * Reloads come from pull-to-refresh, from the fragment being shown again and from the refresh
 * event, and requestFinish ends the pull animation.
 */
package com.obritor.baobaoshu.mine.fragment;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.common.base.UIBindFragment;
import com.obritor.baobaoshu.common.config.RongIMHelper;
import com.obritor.baobaoshu.common.quest.BaseQuestConfig;
import com.obritor.baobaoshu.common.quest.BaseQuestStart;
import com.obritor.baobaoshu.common.utils.AlertDialogUtil;
import com.obritor.baobaoshu.common.utils.StartIntent;
import com.obritor.baobaoshu.mine.mode.CommonUserInfo;
import com.obritor.baobaoshu.mine.mode.OtherInfo;
import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.http.cache.ACache;
import com.sunrun.sunrunframwork.utils.EmptyDeal;
import com.sunrun.sunrunframwork.weight.pulltorefresh.PullToRefreshBase;
import com.sunrun.sunrunframwork.weight.pulltorefresh.PullToRefreshScrollView;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lecho.lib.hellocharts.gesture.ContainerScrollType;
import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.view.LineChartView;

/**
 * 我的页面
 */
public class MineFragment extends UIBindFragment {

    @Bind(R.id.chart_view)
    LineChartView mLineChartView;
    /**
     * Point and x-axis label lists are reused across every redraw; initChartView clears and
     * refills them each time, so both always hold one entry per day of integral_sum.
     */
    private List<PointValue> mPointValues = new ArrayList<PointValue>();
    private List<AxisValue> mAxisXValues = new ArrayList<AxisValue>();
    /**
     * The five colors start with these defaults and are changed by setSkinInfo or a skin event
     * before initChartView reads them; a redraw without a saved skin keeps these values.
     */
    private String segmentationLineColor = "#FFCD04";//分割线颜色
    private String brokenLineColor = "#FFDB69";//折线颜色
    private String circlePotColor = "#FFCD04";//圆点颜色
    private String tipsTextColor = "#FFB504";//数字提示框
    private String lastTextColor = "#FFB504";//x轴标签文字颜色

    @Bind(R.id.tv_setting)
    TextView mTvSetting;
    @Bind(R.id.iv_user_photo)
    CircleImageView mIvUserPhoto;
    @Bind(R.id.tv_user_name)
    TextView mTvUserName;
    @Bind(R.id.tv_kindergarten)
    TextView mTvKindergarten;
    @Bind(R.id.iv_edit)
    ImageView mIvEdit;
    @Bind(R.id.tv_achievement_values)
    TextView mTvAchievementValues;
    @Bind(R.id.tv_study_num)
    TextView mTvStudyNum;
    @Bind(R.id.layout_study)
    RelativeLayout mLayoutStudy;
    @Bind(R.id.tv_collect_num)
    TextView mTvCollectNum;
    @Bind(R.id.layout_collect)
    RelativeLayout mLayoutCollect;
    @Bind(R.id.tv_questionnaire_num)
    TextView mTvQuestionnaireNum;
    @Bind(R.id.layout_my_questionnaire)
    RelativeLayout mLayoutMyQuestionnaire;
    @Bind(R.id.layout_expert_consultation)
    RelativeLayout mLayoutExpertConsultation;
    @Bind(R.id.tv_lottery_num)
    TextView mTvLotteryNum;
    @Bind(R.id.layout_lottery)
    RelativeLayout mLayoutLottery;
    @Bind(R.id.layout_personalized_setting)
    RelativeLayout mLayoutPersonalizedSetting;
    @Bind(R.id.layout_system_setting)
    RelativeLayout mLayoutSystemSetting;
    @Bind(R.id.layout_more)
    RelativeLayout mLayoutMore;
    @Bind(R.id.layout_accomplishment_score)
    FrameLayout mLayoutAccomplishmentScore;

    @Bind(R.id.line_divide)
    LinearLayout lineDivide;

    @Bind(R.id.tv_consult)
    TextView mTvConsult;
    @Bind(R.id.line1_divide)
    LinearLayout mLine1Divide;
    @Bind(R.id.line2_divide)
    LinearLayout mLine2Divide;
    @Bind(R.id.line3_divide)
    LinearLayout mLine3Divide;
    @Bind(R.id.line4_divide)
    LinearLayout mLine4Divide;

    private CommonUserInfo userInfo;
    private OtherInfo otherInfo;

    /**
     * The per-day achievement series, copied from the common-user reply; it stays null for other
     * user types, so initChartView draws nothing for them.
     */
    private List<CommonUserInfo.IntegralSumBean> integral_sum;
    /**
     * Read once in onViewCreated from the cache; it chooses the request, the hidden rows and the
     * expert-consultation action.
     */
    private String mUserType;  //用户类型

    /**
     * The Bundle is empty; nothing in this class reads the arguments.
     */
    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Bind(R.id.tv_tips_1)
    TextView tvTips1;
    @Bind(R.id.tv_tips_2)
    TextView tvTips2;
    @Bind(R.id.tv_tips_3)
    TextView tvTips3;
    @Bind(R.id.tv_tips_4)
    TextView tvTips4;

    @Bind(R.id.refreshLayout)
    PullToRefreshScrollView refreshLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy keeps event delivery alive while the
        // fragment is only hidden, so skin changes made elsewhere still recolor the chart.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The type string comes from the local cache, not from the server reply, so it must
        // already be stored before this view is created.
        mUserType = ACache.get(that).getAsString("user_type");
        // Type "1" is the only one that loads the common-user details, sets mIsUser and shows the
        // counters and chart; it hides only the system setting row.
        if ("1".equals(mUserType)) {
            BaseQuestStart.getCommonUserInfo(this);
            mIsUser = true;
            mLayoutSystemSetting.setVisibility(View.GONE);
        } else if ("27".equals(mUserType) || "28".equals(mUserType)) {
            BaseQuestStart.getOtherInfo(this);
            mLine1Divide.setVisibility(View.GONE);
            mLine2Divide.setVisibility(View.GONE);
            mLayoutAccomplishmentScore.setVisibility(View.GONE);
            mLayoutStudy.setVisibility(View.GONE);
            mLayoutCollect.setVisibility(View.GONE);
            mLayoutMyQuestionnaire.setVisibility(View.GONE);
            mTvConsult.setText("我的咨询");
            mLayoutLottery.setVisibility(View.GONE);
            mLayoutSystemSetting.setVisibility(View.GONE);  //设置不显示
            lineDivide.setVisibility(View.GONE);    //不显示分割线
            mLine3Divide.setVisibility(View.GONE);
            mLine4Divide.setVisibility(View.GONE);
        } else if ("29".equals(mUserType)) {
            BaseQuestStart.getOtherInfo(this);
            mLine1Divide.setVisibility(View.GONE);
            mLayoutAccomplishmentScore.setVisibility(View.GONE);
            mLayoutStudy.setVisibility(View.GONE);
            mLayoutCollect.setVisibility(View.GONE);
            mLayoutMyQuestionnaire.setVisibility(View.GONE);
            mLayoutExpertConsultation.setVisibility(View.GONE);
            mLayoutLottery.setVisibility(View.GONE);
            lineDivide.setVisibility(View.GONE);    //不显示分割线
            mLine2Divide.setVisibility(View.GONE);
            mLine3Divide.setVisibility(View.GONE);
            mLine4Divide.setVisibility(View.GONE);
        }
        // Only a pull from the top is allowed; the pull reuses the refresh event path, and
        // requestFinish later closes the spinner when the reload completes.
        refreshLayout.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        refreshLayout.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(final PullToRefreshBase<ScrollView> refreshView) {
                onEventMainThread("refresh_mine_page");
            }

        });
    }

    @OnClick({R.id.layout_user_info, R.id.tv_setting, R.id.iv_edit, R.id.layout_accomplishment_score, R.id.layout_study,
            R.id.layout_collect, R.id.layout_my_questionnaire, R.id.layout_expert_consultation, R.id.layout_lottery,
            R.id.layout_personalized_setting, R.id.layout_system_setting, R.id.layout_more})
    void onClick(View view) {
        // The ids here must match both the @OnClick list and the listeners set up in the binder;
        // an id missing from either never reaches this switch.
        switch (view.getId()) {
            case R.id.tv_setting://设置
                StartIntent.startAccountSettingActivity(that);
                break;
            case R.id.layout_user_info://个人资料
                // mIsUser is true only for type "1", so the profile screen learns whether it is
                // showing a common user.
                StartIntent.startUserBasicInformationActivity(that,mIsUser);
                break;
            case R.id.iv_edit:
                StartIntent.startUserBasicInformationActivity(that,mIsUser);
                break;
            case R.id.layout_accomplishment_score://成就值
                StartIntent.startMineAccomplishmentScoreActivity(that);
                break;
            case R.id.layout_study://我学习的
                StartIntent.startMineStudyActivity(that);
                break;
            case R.id.layout_collect://我的收藏
                StartIntent.startMineCollectActivity(that);
                break;
            case R.id.layout_my_questionnaire://我的问卷
                StartIntent.startMineQuestionnaireActivity(that);
                break;
            case R.id.layout_expert_consultation://专家咨询
                // Types "27" and "28" open the chat conversation list for private conversations
                // instead of the expert advice screen; type "29" never gets here because the row
                // is hidden.
                if ("27".equals(mUserType) || "28".equals(mUserType)) {
                    Map<String, Boolean> supportedConversation = new HashMap<>();
                    supportedConversation.put(Conversation.ConversationType.PRIVATE.getName(), false);
                    RongIM.getInstance().startConversationList(that, supportedConversation);
                } else {
                    StartIntent.startExpertAdviceActivity(that);
                }
                break;
            case R.id.layout_lottery://我要抽奖
                // The bound phone number is read from the cache that nofityUpdate fills. When it
                // is empty, a dialog is shown whose button opens phone binding tagged "lottery",
                // and the return skips the lottery screen entirely.
                String mPhoneNum = ACache.get(that).getAsString("bind_phone");
                if (EmptyDeal.isEmpy(mPhoneNum)){
                    AlertDialogUtil.showBindPhoneDialog(that, "您还未绑定手机号，绑定后可参与抽奖，兑换奖品。", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            StartIntent.startBindPhoneActivity(that, "lottery");
                        }
                    });
                    return;
                }
                StartIntent.startMineWantToLotteryActivity(that, 0);
                break;
            case R.id.layout_personalized_setting://个性化设置
                StartIntent.startIndividuationSettingActivity(that);
                break;
            case R.id.layout_system_setting://系统设置
                StartIntent.startSystemSettingActivity(that);
                break;
            case R.id.layout_more://更多
                StartIntent.startMoreActivity(that);
                break;
        }
    }

    /**
     * Stays false unless onViewCreated saw type "1"; a fragment recreated with another type keeps
     * the default.
     */
    private boolean mIsUser = false;


    /**
     * 初始化曲线图
     */
    private void initChartView() {
        // Both lists are created with the fields and never reassigned, so they are cleared on each
        // call; without this a redraw would append a second set of points.
        if (mAxisXValues != null && mPointValues != null) {
            mAxisXValues.clear();
            mPointValues.clear();
        }

        // A null or empty series leaves the chart untouched, so the view keeps whatever it last
        // showed and its visibility stays unchanged.
        if (integral_sum != null && integral_sum.size() > 0) {
            //获取x轴的标注
            for (int i = 0; i < integral_sum.size(); i++) {
                String day = integral_sum.get(i).getDay();
                // The x position is the list index, and the label keeps the characters from index
                // 5 on; a 10-character day string gives a 5-character label. A day shorter than 5
                // characters throws StringIndexOutOfBoundsException.
                mAxisXValues.add(new AxisValue(i).setLabel(day.substring(5, day.length())));
            }

            //图标 data 对应的值
            for (int i = 0; i < integral_sum.size(); i++) {
                // For a series of three entries this yields points (0, v0), (1, v1) and (2, v2),
                // lined up with the x labels 0 to 2 added above.
                mPointValues.add(new PointValue(i, Float.valueOf(integral_sum.get(i).getIntegral())));
            }

            // Color.parseColor needs a "#RRGGBB" style string, so every skin color assigned
            // elsewhere must keep that form or this throws IllegalArgumentException.
            Line line = new Line(mPointValues).setColor(Color.parseColor(brokenLineColor));
            List<Line> lines = new ArrayList<Line>();
            line.setShape(ValueShape.CIRCLE);
            line.setCubic(false);
            line.setFilled(true);
            line.setHasLabels(true);
            line.setPointRadius(2);
            line.setPointColor(Color.parseColor(circlePotColor));
            line.setHasLines(true);
            line.setHasPoints(true);
            line.setLabelTextColor(Color.parseColor(tipsTextColor));
            line.setStrokeWidth(1);
            line.setHasGradientToTransparent(true);
            lines.add(line);
            LineChartData data = new LineChartData();
            data.setLines(lines);

            //坐标轴
            Axis axisX = new Axis();
            axisX.setName("");
            axisX.setHasTiltedLabels(false);
            axisX.setTextColor(getResources().getColor(R.color.gray_40));
            axisX.setTextSize(10);  //设置字体大小
            axisX.setValues(mAxisXValues);  //填充X轴的坐标名称

            data.setAxisXBottom(axisX);
            //x轴的网格线显示隐藏
            axisX.setHasLines(false);

            //x轴线的颜色
            axisX.setLineColor(Color.parseColor(segmentationLineColor));
            //不显示x轴分割线
            axisX.setHasSeparationLine(false);
            axisX.setLastTextChangeColor(lastTextColor);
            axisX.setLastTextColorChange(true);

            //设置行为属性，不可交互，横向缩放与滑动
            mLineChartView.setInteractive(false);
            mLineChartView.setZoomType(ZoomType.HORIZONTAL);
            mLineChartView.setMaxZoom((float) 2);
            mLineChartView.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);
            mLineChartView.setLineChartData(data);
            // The chart is made visible only once data has been set, so it stays in its layout
            // state until a non-empty series arrives.
            mLineChartView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {
            case BaseQuestConfig.CODE_COMMON_USER_INFO://用户详情
                if (bean.status > 0) {
                    userInfo = (CommonUserInfo) bean.Data();
                    //用R_token连接融云
                    if (!EmptyDeal.isEmpy(userInfo.getR_token())){
                        RongIMHelper.connect(userInfo.getR_token());
                    }
                    //保存绑定手机号
                    if (!TextUtils.isEmpty(userInfo.getMobile())) {
                        // Storing the phone here is what lets the lottery click skip the
                        // bind-phone dialog; an empty mobile leaves any earlier cached value in
                        // place.
                        ACache.get(that).put("bind_phone", userInfo.getMobile());
                    }

                    //保存宝宝类别ID
                    getSession().put("bb_category_id", userInfo.getBb_category_id());

                    //---------加载用户信息----------
                    setUpUserInfo();
                    // setUpUserInfo has already drawn the chart with the current colors, so when a
                    // skin is saved this redraws it a second time in that skin's colors.
                    setSkinInfo();
                }
                break;
            case BaseQuestConfig.CODE_OTHER_INFO://其他用户详情
                if (bean.status > 0) {
                    otherInfo = (OtherInfo) bean.Data();
                    setUpOtherInfo();
                    setSkinInfo();
                }
                break;
            default:
                break;
        }
        // The base class is called after the fields and views are updated, whatever the request
        // code or status.
        super.nofityUpdate(requestCode, bean);
    }

    /**
     * Other user types show only the avatar and nickname; the counters and chart keep their layout
     * defaults.
     */
    private void setUpOtherInfo() {
        Glide.with(that)
                .load(otherInfo.head_img)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(mIvUserPhoto);

        mTvUserName.setText(otherInfo.nickname);
    }

    /**
     * Maps the cached skin tag to one color for all five fields and redraws. An empty or unknown
     * tag changes nothing, and for other user types the redraw does nothing because integral_sum
     * is null.
     */
    private void setSkinInfo() {
        String skin_tag = ACache.get(that).getAsString("skin_tag");
        if (!TextUtils.isEmpty(skin_tag)) {
            switch (skin_tag) {
                case "yellow":
                    segmentationLineColor = "#FF8A34";
                    brokenLineColor = "#FF8A34";
                    circlePotColor = "#FF8A34";
                    tipsTextColor = "#FF8A34";
                    lastTextColor = "#FF8A34";
                    initChartView();
                    break;
                case "pink":
                    segmentationLineColor = "#FF8296";
                    brokenLineColor = "#FF8296";
                    circlePotColor = "#FF8296";
                    tipsTextColor = "#FF8296";
                    lastTextColor = "#FF8296";
                    initChartView();
                    break;
                case "blue":
                    segmentationLineColor = "#5DBDFF";
                    brokenLineColor = "#5DBDFF";
                    circlePotColor = "#5DBDFF";
                    tipsTextColor = "#5DBDFF";
                    lastTextColor = "#5DBDFF";
                    initChartView();
                    break;
                case "cartoon":
                    segmentationLineColor = "#FF874A";
                    brokenLineColor = "#FF874A";
                    circlePotColor = "#FF874A";
                    tipsTextColor = "#FF874A";
                    lastTextColor = "#FF874A";
                    initChartView();
                    break;
            }
        }
    }

    private void setUpUserInfo() {
        // Uri.parse runs on the avatar string directly, so a null avatar would fail here before
        // the image loads.
        RongIM.getInstance().setCurrentUserInfo(new UserInfo(userInfo.getUid(), userInfo.getNickname(), Uri.parse(userInfo.getHead_img())));
        //加载头像
        Glide.with(that)
                .load(userInfo.getHead_img())
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(mIvUserPhoto);
        //用户名
        mTvUserName.setText(userInfo.getNickname());
        // The nickname is cached under "user_name" for reading elsewhere.
        ACache.get(that).put("user_name", userInfo.getNickname());

        //宝宝幼儿园
        mTvKindergarten.setText(userInfo.getNursery_name());
        //成就值
        mTvAchievementValues.setText("成就值：" + userInfo.getIntegral());
        //我学习的
        mTvStudyNum.setText(userInfo.getStudy_num() + "篇");
        //我的收藏
        mTvCollectNum.setText(userInfo.getCollection_num() + "篇");
        //问卷数量
        if (!TextUtils.isEmpty(userInfo.getUn_question())) {
            // The count is parsed as an integer; a non-numeric value throws NumberFormatException.
            // A count below 1 hides the number and both tip labels, otherwise all three are shown.
            // An empty string leaves their visibility as it was.
            if (Integer.valueOf(userInfo.getUn_question()) < 1) {
                tvTips1.setVisibility(View.GONE);
                tvTips2.setVisibility(View.GONE);
                mTvQuestionnaireNum.setVisibility(View.GONE);
            } else {
                tvTips1.setVisibility(View.VISIBLE);
                tvTips2.setVisibility(View.VISIBLE);
                mTvQuestionnaireNum.setVisibility(View.VISIBLE);
                mTvQuestionnaireNum.setText(userInfo.getUn_question());
            }
        }

        //抽奖数量
        if (!TextUtils.isEmpty(userInfo.getUn_lottery())) {
            // Uses the same rule as the questionnaire count, with tip labels 3 and 4 around the
            // lottery number.
            if (Integer.valueOf(userInfo.getUn_lottery()) < 1) {
                tvTips3.setVisibility(View.GONE);
                tvTips4.setVisibility(View.GONE);
                mTvLotteryNum.setVisibility(View.GONE);
            } else {
                tvTips3.setVisibility(View.VISIBLE);
                tvTips4.setVisibility(View.VISIBLE);
                mTvLotteryNum.setVisibility(View.VISIBLE);
                mTvLotteryNum.setText(userInfo.getUn_lottery());
            }
        }

        //成就
        integral_sum = userInfo.getIntegral_sum();
        initChartView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Every time the fragment is shown again the user info is reloaded, as a pull does.
        if (!hidden) {
            // This goes through the same refresh case as a pull, so the request follows the cached
            // user type.
            onEventMainThread("refresh_mine_page");
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * EventBus calls methods named onEventMainThread on the main thread for posted String events.
     * The refresh case is also called directly by the pull listener and onHiddenChanged. An
     * unknown event string falls through without effect.
     */
    public void onEventMainThread(String event) {
        switch (event) {
            case "refresh_mine_page"://刷新MinePage
                // Any type other than "1" loads the other-user details, including types that
                // onViewCreated did not handle.
                if ("1".equals(mUserType)) BaseQuestStart.getCommonUserInfo(this);
                else BaseQuestStart.getOtherInfo(this);
                break;
            case "skin_yellow"://明黄
                segmentationLineColor = "#FF8A34";
                brokenLineColor = "#FF8A34";
                circlePotColor = "#FF8A34";
                tipsTextColor = "#FF8A34";
                lastTextColor = "#FF8A34";
                initChartView();
                // Saving the tag after the redraw makes setSkinInfo reapply these colors after the
                // next data load, so the skin survives a restart.
                ACache.get(that).put("skin_tag", "yellow");
                break;
            case "skin_pink"://粉红
                segmentationLineColor = "#FF8296";
                brokenLineColor = "#FF8296";
                circlePotColor = "#FF8296";
                tipsTextColor = "#FF8296";
                lastTextColor = "#FF8296";
                initChartView();
                ACache.get(that).put("skin_tag", "pink");
                break;
            case "skin_blue"://天空蓝
                segmentationLineColor = "#5DBDFF";
                brokenLineColor = "#5DBDFF";
                circlePotColor = "#5DBDFF";
                tipsTextColor = "#5EBEFF";
                lastTextColor = "#5EBEFF";
                initChartView();
                ACache.get(that).put("skin_tag", "blue");
                break;
            case "skin_cartoon"://可爱橙
                segmentationLineColor = "#FF874A";
                brokenLineColor = "#FF874A";
                circlePotColor = "#FF874A";
                tipsTextColor = "#FF874A";
                lastTextColor = "#FF874A";
                initChartView();
                ACache.get(that).put("skin_tag", "cartoon");
                break;
        }
    }

    @Override
    public void requestFinish() {
        // This ends the pull spinner after any finished request, including loads that were not
        // started by a pull.
        refreshLayout.onRefreshComplete();
        super.requestFinish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering after super.onDestroy ends delivery of refresh and skin events once the
        // fragment is gone.
        EventBus.getDefault().unregister(this);
    }


}
