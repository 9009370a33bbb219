/*
 * Shows the user's achievement score: a list header holds the current score, a line chart of
 * per-day totals and exchange and lottery entries, above a paged pull-to-refresh list of score
 * history. onViewCreated starts three requests (share content, score info and history page 1), and
 * nofityUpdate routes each response by request code. The info response sets the score and share
 * button, then setSkinInfo picks theme colours and builds the chart. History pages go to the
 * paging base class, and share content fills the text and link used by the share dialog.
 */
package com.obritor.baobaoshu.mine.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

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
import com.obritor.baobaoshu.mine.mode.MyAchievementHistoryInfo;
import com.obritor.baobaoshu.mine.mode.MyAchievementInfo;
import com.sunrun.sunrunframwork.adapter.ViewHolder;
import com.sunrun.sunrunframwork.adapter.ViewHolderAdapter;
import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.http.cache.ACache;
import com.sunrun.sunrunframwork.utils.EmptyDeal;
import com.sunrun.sunrunframwork.view.ToastFactory;
import com.sunrun.sunrunframwork.weight.pulltorefresh.PullToRefreshBase;
import com.sunrun.sunrunframwork.weight.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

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
 * 我的成就值
 */
public class MineAccomplishmentScoreActivity extends UIBindPagingActivity<MyAchievementHistoryInfo> {

    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_share)
    TextView mTvShare;
    @Bind(R.id.refresh_list)
    PullToRefreshListView mRefreshList;
    private LineChartView mLineChartView;
    private TextView mAccomplishmentScore;
    private View viewLine;
    private String shareIcon;
    private String shareUrl;
    private String shareText;
    private String integral_descript;
    /**
     * Per-day totals from the info response; null until that response arrives, and
     * initLineCharView reads it, so the chart can only be built after it.
     */
    private List<MyAchievementInfo.IntegralSumBean> integral_sum;
    /**
     * Chart points and X labels; initLineCharView appends to these lists, one entry per day at the
     * same index.
     */
    private List<PointValue> mPointValues = new ArrayList<PointValue>();
    private List<AxisValue> mAxisXValues = new ArrayList<AxisValue>();
    /**
     * Theme colours read by initLineCharView; setSkinInfo assigns all five right before each call
     * to it, with every one the same hex string within a theme.
     */
    private String segmentationLineColor = "#FF8A34";
    private String brokenLineColor = "#FF8A34";
    private String circlePotColor="#FF8A34";
    private String tipsTextColor="#FF8A34";
    private String lastTextColor="#FF8A34";

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        // Share text and link come back asynchronously under CODE_SHARE_CONTENT; until then
        // shareText and shareUrl stay null.
        BaseQuestStart.getShareContent(that);
        shareIcon = BaseQuestConfig.ADDRESS + "baobaoshu/Uploads/APP/down.jpg";
        // Mode BOTH enables pull gestures at both the top and the bottom of the list.
        setPullListener(mRefreshList);
        mRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
        // head
        View headView = LayoutInflater.from(this).inflate(R.layout.layout_mine_accomplishment_score_head, null);
        mLineChartView = (LineChartView) headView.findViewById(R.id.chart_view);
        mAccomplishmentScore = (TextView) headView.findViewById(R.id.tv_accomplishment_score);
        LinearLayout mExchangeLayout = (LinearLayout) headView.findViewById(R.id.layout_exchange);
        LinearLayout mLotteryLayout = (LinearLayout) headView.findViewById(R.id.layout_lottery);
        viewLine = (View) headView.findViewById(R.id.view_line);

        mExchangeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-empty bind_phone value in the cache counts as a bound phone; otherwise a
                // dialog offers binding and passes "exchange" to the bind screen, where the
                // lottery entry below passes "lottery".
                String mPhoneNum = ACache.get(that).getAsString("bind_phone");
                if (!EmptyDeal.isEmpy(mPhoneNum)) {
                    StartIntent.startMineWantToChangeActivity(that);
                } else {
                    AlertDialogUtil.showBindPhoneDialog(that, "您还未绑定手机号，绑定后可参与抽奖，兑换奖品。", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            StartIntent.startBindPhoneActivity(that, "exchange");
                        }
                    });
                }
            }
        });

        mLotteryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mPhoneNum = ACache.get(that).getAsString("bind_phone");
                if (!EmptyDeal.isEmpy(mPhoneNum)) {
                    // Opens the lottery screen with 0 as its argument; the phone check and dialog
                    // mirror the exchange entry.
                    StartIntent.startMineWantToLotteryActivity(that, 0);
                } else {
                    AlertDialogUtil.showBindPhoneDialog(that, "您还未绑定手机号，绑定后可参与抽奖，兑换奖品。", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            StartIntent.startBindPhoneActivity(that, "lottery");
                        }
                    });
                }
            }
        });
        // The header was inflated without a parent and goes into the list as a header, so score,
        // chart and entries scroll together with the history rows.
        mRefreshList.getRefreshableView().addHeaderView(headView);
        GetEmptyViewUtils.bindEmptyView(mRefreshList, R.drawable.ic_empty_default, "暂无内容", true);
        // Info and history page 1 are requested together; the header and the list fill
        // independently in whichever order their responses arrive.
        BaseQuestStart.getMyAchievementInfo(that);
        BaseQuestStart.getMyAchievementHistory(that, 1);
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        // Each branch acts only when status is above zero; a failed response changes nothing here
        // but is still passed to super at the end.
        if (requestCode == BaseQuestConfig.CODE_MY_ACHIEVEMENT_INFO) {
            if (bean.status > 0) {
                MyAchievementInfo achievementInfo = (MyAchievementInfo) bean.Data();
                // Stored for the chart and for the title dialog; the score text is set straight
                // from getInteger.
                integral_sum = achievementInfo.getIntegral_sum();
                integral_descript = achievementInfo.getIntegral_descript();
                mAccomplishmentScore.setText(achievementInfo.getInteger());
                // An is_share of "0" hides the share button with INVISIBLE, so it keeps its space
                // in the title bar; any other value labels it.
                if ("0".equals(achievementInfo.getIs_share())) {
                    mTvShare.setVisibility(View.INVISIBLE);
                }else {
                    mTvShare.setText("分享");
                }
                setSkinInfo();
            }
        } else if (requestCode == BaseQuestConfig.CODE_MY_ACHIEVEMENT_HISTORY) {
            if (bean.status > 0) {
                // The cast assumes the history response carries a list; setDataToView, from the
                // paging base class, receives it together with the inner ListView.
                List<MyAchievementHistoryInfo> achievementHistoryInfos = (List<MyAchievementHistoryInfo>) bean.Data();
                setDataToView(achievementHistoryInfos, mRefreshList.getRefreshableView());
            }
        } else if (requestCode == BaseQuestConfig.CODE_SHARE_CONTENT) {
            if (bean.status > 0) {
                ShareInfo shareInfo = (ShareInfo) bean.Data();
                shareUrl = shareInfo.getUrl();
                shareText = shareInfo.getText();
            }
        }
        super.nofityUpdate(requestCode, bean);
    }

    /**
     * Picks the chart theme from the skin_tag cache entry, then builds the chart and sets the
     * divider's visibility. An empty tag uses the same orange as "yellow"; "cartoon" uses its own
     * orange and hides viewLine, while the others show it. A tag outside the four cases matches no
     * branch, so the chart is not built and viewLine keeps its state.
     */
    private void setSkinInfo() {
        String tag = ACache.get(that).getAsString("skin_tag");
        if (TextUtils.isEmpty(tag)) {
            segmentationLineColor = "#FF8A34";
            brokenLineColor = "#FF8A34";
            circlePotColor = "#FF8A34";
            tipsTextColor="#FF8A34";
            lastTextColor="#FF8A34";
            initLineCharView();
            viewLine.setVisibility(View.VISIBLE);
            return;
        }
        switch (tag){
            case "yellow":
                segmentationLineColor = "#FF8A34";
                brokenLineColor = "#FF8A34";
                circlePotColor = "#FF8A34";
                tipsTextColor="#FF8A34";
                lastTextColor="#FF8A34";
                initLineCharView();
                viewLine.setVisibility(View.VISIBLE);
                break;
            case "pink":
                segmentationLineColor = "#FF8296";
                brokenLineColor = "#FF8296";
                circlePotColor = "#FF8296";
                tipsTextColor="#FF8296";
                lastTextColor="#FF8296";
                initLineCharView();
                viewLine.setVisibility(View.VISIBLE);
                break;
            case "blue":
                segmentationLineColor = "#5DBDFF";
                brokenLineColor = "#5DBDFF";
                circlePotColor = "#5DBDFF";
                tipsTextColor="#5DBDFF";
                lastTextColor="#5DBDFF";
                initLineCharView();
                viewLine.setVisibility(View.VISIBLE);
                break;
            case "cartoon":
                segmentationLineColor = "#FF874A";
                brokenLineColor = "#FF874A";
                circlePotColor = "#FF874A";
                tipsTextColor="#FF874A";
                lastTextColor="#FF874A";
                initLineCharView();
                viewLine.setVisibility(View.GONE);
                break;
        }
    }

    @OnClick({R.id.tv_title, R.id.iv_back, R.id.tv_share})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                // integral_descript is HTML from request 48; it is shown as plain trimmed text, and
                // a tap before it has arrived shows nothing.
                if (integral_descript == null) break;
                AlertDialogUtil.showAlertDialog(that, "成就值说明", Html.fromHtml(integral_descript).toString().trim());
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_share:
                // Sharing needs an OPEN_SHARE cache value that is neither empty nor "0"; both
                // checks show the same toast and return without opening the dialog.
                String openShare = ACache.get(that).getAsString("OPEN_SHARE");
                if(TextUtils.isEmpty(openShare)){
                    ToastFactory.getToast(that,"一键分享权限没有开启");
                    return;
                }
                if(openShare.equals("0")){
                    ToastFactory.getToast(that,"一键分享权限没有开启");
                    return;
                }
                // The dialog gets four listeners: the first three send the same ShareBean and
                // differ only in which of the three boolean flags is true, and the fourth copies
                // text and link, joined by two spaces, to the clipboard.
                AlertDialogUtil.showShareDialog(that, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShareHelper.fenxiang(that, new ShareHelper.ShareBean("宝护伞分享", shareText, shareUrl, shareIcon), false, true, false);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShareHelper.fenxiang(that, new ShareHelper.ShareBean("宝护伞分享", shareText, shareUrl, shareIcon), true, false, false);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShareHelper.fenxiang(that, new ShareHelper.ShareBean("宝护伞分享", shareText, shareUrl, shareIcon), false, false, true);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardUtil.setText(that, shareText + "  " + shareUrl);
                        ToastFactory.getToast(that, "文本已复制");
                    }
                });
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        reshPage();
    }

    /**
     * Builds a single filled line chart with one point per integral_sum entry at x = index,
     * labelled with that entry's day and coloured from the five theme fields. It needs
     * integral_sum set and mLineChartView found, and it is only reached through setSkinInfo after
     * the info response.
     */
    private void initLineCharView() {
        for (int i = 0; i < integral_sum.size(); i++) {
            String day = integral_sum.get(i).getDay();
            // substring(5) keeps everything after the fifth character, so a day shaped yyyy-MM-dd
            // is labelled MM-dd; a day shorter than five characters throws.
            mAxisXValues.add(new AxisValue(i).setLabel(day.substring(5, day.length())));
        }
        for (int i = 0; i < integral_sum.size(); i++) {
            // Float.valueOf parses the integral string, so "12" gives y = 12.0; a non-numeric
            // value throws NumberFormatException.
            mPointValues.add(new PointValue(i, Float.valueOf(integral_sum.get(i).getIntegral())));
        }
        //折线的颜色
        Line line = new Line(mPointValues).setColor(Color.parseColor(brokenLineColor));
        List<Line> lines = new ArrayList<Line>();
        line.setShape(ValueShape.CIRCLE);//折线图上每个数据点的形状  这里是圆形 （有三种 ：ValueShape.SQUARE  ValueShape.CIRCLE  ValueShape.DIAMOND）
        line.setCubic(false);//曲线是否平滑，即是曲线还是折线
        line.setFilled(true);//是否填充曲线的面积
        line.setHasLabels(true);//曲线的数据坐标是否加上备注
        line.setPointRadius(2);
        line.setPointColor(Color.parseColor(circlePotColor));
        line.setHasLines(true);//是否用直线显示。如果为false 则没有曲线只有点显示
        line.setHasPoints(true);//是否显示圆点
        line.setLabelTextColor(Color.parseColor(tipsTextColor));
        line.setStrokeWidth(1);
        line.setHasGradientToTransparent(true);//折线线条是否是渐变色
        lines.add(line);
        LineChartData data = new LineChartData();
        data.setLines(lines);
        //坐标轴
        Axis axisX = new Axis(); //X轴
        axisX.setName("");  //表格名称
        axisX.setHasTiltedLabels(false);  //X轴下面坐标轴字体是直的还是斜的 true是斜的  false是直的
        axisX.setTextColor(Color.parseColor(lastTextColor));  //设置字体颜色
        axisX.setTextSize(10);//设置字体大小
        axisX.setValues(mAxisXValues);  //填充X轴的坐标名称
        data.setAxisXBottom(axisX); //x 轴在底部

        axisX.setHasLines(false);  //x轴分割线
        axisX.setLineColor(Color.parseColor(segmentationLineColor));
        axisX.setHasSeparationLine(false);
        axisX.setLastTextColorChange(false);
        // With interaction off, touch gestures do not reach the chart.
        mLineChartView.setInteractive(false);
        mLineChartView.setZoomType(ZoomType.HORIZONTAL);//缩放类型，水平
        mLineChartView.setMaxZoom((float) 2);//缩放比例
        mLineChartView.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);
        // Setting the data last applies the line and axes configured above, and the view is then
        // made visible.
        mLineChartView.setLineChartData(data);
        mLineChartView.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_accomplishment_score;
    }

    @Override
    public void loadData(int curPage) {
        // Fetches the given history page; its response is handled in nofityUpdate under
        // CODE_MY_ACHIEVEMENT_HISTORY.
        BaseQuestStart.getMyAchievementHistory(that, curPage);
    }

    @Override
    public BaseAdapter getAdapter(List<MyAchievementHistoryInfo> mData) {
        return new ViewHolderAdapter<MyAchievementHistoryInfo>(this, mData, R.layout.item_accomplishment_score_history) {
            @Override
            public void fillView(ViewHolder holder, MyAchievementHistoryInfo mItem, int position) {
                holder.setText(R.id.item_title, mItem.getRemark());
                holder.setText(R.id.item_time, mItem.getTime());
                // Type "1" is a gain: the score view is selected and prefixed "+". Any other type
                // is shown as a loss with "-", so num "5" shows +5 or -5, and a null type throws
                // here.
                if (mItem.getType().equals("1")) {//增加
                    holder.getView(R.id.item_score).setSelected(true);
                    holder.setText(R.id.item_score, "+" + mItem.getNum());
                } else {
                    holder.getView(R.id.item_score).setSelected(false);
                    holder.setText(R.id.item_score, "-" + mItem.getNum());
                }
            }
        };
    }
}
