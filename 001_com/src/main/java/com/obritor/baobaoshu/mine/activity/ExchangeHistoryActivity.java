/*
 * Lists the user's achievement-score exchange records in a pull-to-refresh list paged by the base
 * class. onViewCreated attaches the pull listener, enables pulling from both ends, sets an empty
 * view and requests page 1. The base class asks for later pages through loadData. Successful
 * CODE_EXCHANGE_HISTORY replies go to setDataToView, and getAdapter renders each record's icon,
 * cost, phone, time and status.
 */
package com.obritor.baobaoshu.mine.activity;

import android.os.Bundle;
import android.widget.BaseAdapter;

import butterknife.Bind;

import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.common.quest.BaseQuestConfig;
import com.obritor.baobaoshu.common.base.UIBindPagingActivity;
import com.obritor.baobaoshu.common.quest.BaseQuestConfig;
import com.obritor.baobaoshu.common.quest.BaseQuestStart;
import com.obritor.baobaoshu.common.widget.GetEmptyViewUtils;
import com.obritor.baobaoshu.mine.mode.AccomplishmentScoreExchangeHistoryInfo;
import com.sunrun.sunrunframwork.adapter.ViewHolder;
import com.sunrun.sunrunframwork.adapter.ViewHolderAdapter;
import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.weight.pulltorefresh.PullToRefreshBase;
import com.sunrun.sunrunframwork.weight.pulltorefresh.PullToRefreshListView;

import java.util.List;

public class ExchangeHistoryActivity extends UIBindPagingActivity<AccomplishmentScoreExchangeHistoryInfo> {

    @Bind(R.id.refresh_list)
    PullToRefreshListView mRefreshList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange_history;
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        setPullListener(mRefreshList);
        mRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
        GetEmptyViewUtils.bindEmptyView(mRefreshList, R.drawable.ic_empty_default, "暂无内容", true);
        // The first page is requested directly at page 1, matching the numbering loadData receives
        // for later pages.
        BaseQuestStart.getAccomplishmentScoreExchangeHistory(that, 1);
    }

    @Override
    public void loadData(int curPage) {
        BaseQuestStart.getAccomplishmentScoreExchangeHistory(that, curPage);
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        // Replies with status 0 or below, and replies to other codes, go only to the base class.
        if (requestCode == BaseQuestConfig.CODE_EXCHANGE_HISTORY && bean.status > 0) {
            // bean.Data() must hold a list of exchange records for this code.
            List<AccomplishmentScoreExchangeHistoryInfo> accomplishmentScoreExchangeHistoryInfos = (List<AccomplishmentScoreExchangeHistoryInfo>) bean.Data();
            setDataToView(accomplishmentScoreExchangeHistoryInfos, mRefreshList.getRefreshableView());
        }
        super.nofityUpdate(requestCode, bean);
    }

    @Override
    public BaseAdapter getAdapter(List<AccomplishmentScoreExchangeHistoryInfo> mData) {
        return new ViewHolderAdapter<AccomplishmentScoreExchangeHistoryInfo>(this, mData, R.layout.item_exchange_history) {
            @Override
            public void fillView(ViewHolder holder, AccomplishmentScoreExchangeHistoryInfo mItem, int position) {
                // Type "1" picks a phone-credit icon and any other type a data icon. Within each,
                // num "2" picks the _2 image and any other num the _5 one, so type "1" with num
                // "10" shows ic_telephone_charge_5. Null type or num would throw.
                if (mItem.getType().equals("1")) {
                    //电话费
                    if (mItem.getNum().equals("2")) {
                        holder.setImageResourse(R.id.item_exchange_image,R.drawable.ic_telephone_charge_2);
                    } else {
                        holder.setImageResourse(R.id.item_exchange_image,R.drawable.ic_telephone_charge_5);
                    }
                } else {
                    //流量
                    if (mItem.getNum().equals("2")) {
                        holder.setImageResourse(R.id.item_exchange_image,R.drawable.ic_flow_2);
                    } else {
                        holder.setImageResourse(R.id.item_exchange_image,R.drawable.ic_flow_5);
                    }
                }
                // The total gets a fixed suffix, so a total of 30 shows as "30成就值".
                holder.setText(R.id.item_expend_score,mItem.getTotal()+"成就值");
                holder.setText(R.id.item_phone,"充值手机："+mItem.getMobile());
                holder.setText(R.id.item_time,mItem.getAdd_time());
                holder.setText(R.id.item_state,mItem.getStatus_text());
            }
        };
    }
}
