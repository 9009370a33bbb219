/*
 * Shows the user's achievement score and two grids of exchangeable items, 话费 and 流量, all from the
 * achievementValueForGoods request. That request is sent through onPullDownToRefresh at setup and
 * on each pull-down, and again from every onResume. The response arrives in nofityUpdate under
 * CODE_GOODS, which rebuilds both grid adapters and their click handlers, and requestFinish ends
 * the pull-refresh state. Tapping an item compares the score with the item's total and either
 * shows a toast or opens a confirm dialog that leads to the review screen with the bound phone.
 */
package com.obritor.baobaoshu.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.common.base.UIBindActivity;
import com.obritor.baobaoshu.common.quest.BaseQuestConfig;
import com.obritor.baobaoshu.common.quest.BaseQuestStart;
import com.obritor.baobaoshu.common.utils.AlertDialogUtil;
import com.obritor.baobaoshu.common.utils.StartIntent;
import com.obritor.baobaoshu.mine.adapter.HuaFeiAdapter;
import com.obritor.baobaoshu.mine.adapter.LiuLiangAdapter;
import com.obritor.baobaoshu.mine.mode.AchievementValueForGoodsInfo;
import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.http.cache.ACache;
import com.sunrun.sunrunframwork.uiutils.UIUtils;
import com.sunrun.sunrunframwork.utils.EmptyDeal;
import com.sunrun.sunrunframwork.view.title.BaseTitleLayoutView;
import com.sunrun.sunrunframwork.weight.GridViewForScroll;
import com.sunrun.sunrunframwork.weight.pulltorefresh.PullToRefreshBase;
import com.sunrun.sunrunframwork.weight.pulltorefresh.PullToRefreshGradationScrollView;
import com.sunrun.sunrunframwork.weight.pulltorefresh.extras.GradationScrollView;

import java.util.List;

/**
 * 功能：我想兑换页面
 */

public class MineWantToChangeActivity extends UIBindActivity implements PullToRefreshBase.OnRefreshListener2<GradationScrollView> {

    @Bind(R.id.title_layout)
    BaseTitleLayoutView mTitleLayout;
    @Bind(R.id.tv_accomplishment_score)
    TextView mTvAccomplishmentScore;
    @Bind(R.id.wanto_huafei_gv)
    GridViewForScroll mWantoHuafeiGv;
    @Bind(R.id.wanto_liuliang_gv)
    GridViewForScroll mWantoLiuliangGv;
    /**
     * Both lists are replaced on each response, and the click handlers read these fields at tap
     * time, so a tap indexes the latest lists.
     */
    private List<AchievementValueForGoodsInfo.ProductListBean.HuafeiBean> huafei;
    private List<AchievementValueForGoodsInfo.ProductListBean.LiouliangBean> liouliang;
    /**
     * Taken from the cached "bind_phone", or an empty string when that is empty; it is passed to
     * the confirm dialog and the review screen.
     */
    private String phone;

    @Bind(R.id.plv_home)
    PullToRefreshGradationScrollView mPlvHome;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_want_to_change;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        String mPhoneNum = ACache.get(that).getAsString("bind_phone");
        if (!EmptyDeal.isEmpy(mPhoneNum)) {
            phone = mPhoneNum;
        } else {
            phone = "";
        }
        // The right title text opens the exchange history screen.
        mTitleLayout.getTvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartIntent.startExchangeHistoryActivity(that);
            }
        });

        mPlvHome.setOnRefreshListener(this);
        // Passing null is fine because the handler ignores its argument; this starts the first
        // load with the loading dialog.
        onPullDownToRefresh(null);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Sends the same request each time the activity resumes, without a loading dialog, so the
        // score and grids are refreshed after returning from another screen.
        BaseQuestStart.achievementValueForGoods(that);
    }

    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        // Only CODE_GOODS is handled here; every request code still reaches the super call.
        switch (requestCode) {
            case BaseQuestConfig.CODE_GOODS:
                if (bean.status > 0) {
                    AchievementValueForGoodsInfo achievementValueForGoodsInfo = (AchievementValueForGoodsInfo) bean.Data();
                    // Final so the click listeners capture this response's score string.
                    final String integral = achievementValueForGoodsInfo.getIntegral();
                    mTvAccomplishmentScore.setText(integral);
                    AchievementValueForGoodsInfo.ProductListBean product_list = achievementValueForGoodsInfo.getProduct_list();
                    huafei = product_list.getHuafei();
                    liouliang = product_list.getLiouliang();
                    // Both lists must be non-empty to build the grids. Otherwise the title reads
                    // "暂未开启" and the grids keep whatever adapters and listeners an earlier
                    // response set.
                    if (huafei != null && huafei.size() > 0 && liouliang != null && liouliang.size() > 0) {
                        tvTitle.setText("我的成就值：");

                        HuaFeiAdapter huaFeiAdapter = new HuaFeiAdapter(that, huafei, R.layout.item_huafei);
                        mWantoHuafeiGv.setAdapter(huaFeiAdapter);
                        // Both adapters are given the score string, set here after setAdapter and
                        // for the other grid before it.
                        huaFeiAdapter.setIntegralIntegerData(integral);

                        LiuLiangAdapter liuLiangAdapter = new LiuLiangAdapter(that, liouliang, R.layout.item_liuliang);
                        liuLiangAdapter.setIntegralIntegerData(integral);
                        mWantoLiuliangGv.setAdapter(liuLiangAdapter);

                        mWantoHuafeiGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                                // An empty integral or total leaves the tap without effect; a
                                // non-numeric one makes Integer.valueOf throw.
                                if (TextUtils.isEmpty(integral)) {
                                    return;
                                }
                                int integralInteger = Integer.valueOf(integral);
                                String total = huafei.get(position).getTotal();
                                if (TextUtils.isEmpty(total)) {
                                    return;
                                }
                                int itemTotal = Integer.valueOf(total);
                                // For example, a score of "50" against a total of "80" shows the
                                // not-enough toast, while a total of "50" is allowed, because only
                                // a strictly smaller score is refused.
                                if (integralInteger < itemTotal) {
                                    UIUtils.shortM("成就值不够,无法兑换");
                                } else {
                                    AlertDialogUtil.showConfirmUseAndExchange(that, "确认兑换",
                                            huafei.get(position).getNum() + "元话费劵",
                                            phone,
                                            new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // Both grids pass type 2, the tapped item's id and
                                                    // the phone to the review screen.
                                                    StartIntent.startUnderReviewActivity(that, 2, huafei.get(position).getId(), phone);
                                                }
                                            });
                                }

                            }
                        });
                        // Repeats the 话费 grid's checks against the liouliang list, with a 流量 label
                        // in the dialog.
                        mWantoLiuliangGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                                if (TextUtils.isEmpty(integral)) {
                                    return;
                                }
                               int integralInteger = Integer.valueOf(integral);
                                String total = liouliang.get(position).getTotal();
                                if (TextUtils.isEmpty(total)) {
                                    return;
                                }
                                int itemTotal = Integer.valueOf(total);
                                if (integralInteger < itemTotal) {
                                    UIUtils.shortM("成就值不够,无法兑换");

                                } else {
                                    AlertDialogUtil.showConfirmUseAndExchange(that, "确认兑换"
                                          ,
                                            liouliang.get(position).getNum() + "元流量劵", phone,
                                           new View.OnClickListener() {
                                               @Override
                                               public void onClick(View v) {

                                                   StartIntent.startUnderReviewActivity(that, 2, liouliang.get(position).getId(), phone);
                                               }
                                           });
                                }
                            }
                        });
                    }else {
                        tvTitle.setText("暂未开启");

                    }


                }
                break;
        }
        super.nofityUpdate(requestCode, bean);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<GradationScrollView> refreshView) {
        // A pull-down shows the loading dialog and sends the request again.
        UIUtils.showLoadDialog(that, "加载中...");
        BaseQuestStart.achievementValueForGoods(that);
    }

    /**
     * Pull-up has no action on this screen.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<GradationScrollView> refreshView) {

    }

    @Override
    public void requestFinish() {
        // Guarded because mPlvHome is null when unbound. Ending the refresh here stops the pull
        // indicator before the base handling runs.
        if (mPlvHome != null) {
            mPlvHome.onRefreshComplete();
        }
        super.requestFinish();
    }
}
