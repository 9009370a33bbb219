/*
 * Lottery history screen: a paged, pull-to-refresh list of the user's prize records. loadData
 * sends the list request for a given page. The reply is handled in nofityUpdate under
 * CODE_LOTTERY_HISTORY; when its status is positive, the list is passed with the list view to
 * setDataToView. getAdapter builds the rows, showing remark, prize title and time, plus a
 * use-state label for product types "1" and "2". Tapping an unused row of those types opens a
 * confirm dialog, and confirming opens the review screen with the cached bound phone number.
 */
package com.obritor.baobaoshu.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;

import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.common.base.UIBindPagingActivity;
import com.obritor.baobaoshu.common.quest.BaseQuestConfig;
import com.obritor.baobaoshu.common.quest.BaseQuestStart;
import com.obritor.baobaoshu.common.utils.AlertDialogUtil;
import com.obritor.baobaoshu.common.utils.StartIntent;
import com.obritor.baobaoshu.common.widget.GetEmptyViewUtils;
import com.obritor.baobaoshu.mine.mode.LotteryHistoryListInfo;
import com.sunrun.sunrunframwork.adapter.ViewHolder;
import com.sunrun.sunrunframwork.adapter.ViewHolderAdapter;
import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.http.cache.ACache;
import com.sunrun.sunrunframwork.utils.EmptyDeal;
import com.sunrun.sunrunframwork.weight.pulltorefresh.PullToRefreshBase;
import com.sunrun.sunrunframwork.weight.pulltorefresh.PullToRefreshListView;

import java.util.List;

/**
 * Depict: 抽奖记录页面
 */

public class LotteryHistoryActivity extends UIBindPagingActivity<LotteryHistoryListInfo> {
    @Bind(R.id.refresh_list)
    PullToRefreshListView mRefreshList;
    /**
     * Holds only the list from the latest reply; row clicks read the inherited mData instead.
     */
    private List<LotteryHistoryListInfo> lotteryHistoryListInfos;
    /**
     * Bound phone number read from the cache at creation, or an empty string when none is stored.
     * It is passed to both the confirm dialog and the review screen.
     */
    private String phone;

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        setPullListener(mRefreshList);
        String mPhoneNum = ACache.get(that).getAsString("bind_phone");
        if (!EmptyDeal.isEmpy(mPhoneNum)) {
            phone = mPhoneNum;
        } else {
            phone = "";
        }
        // Mode.BOTH lets the list be pulled from the top and from the bottom.
        mRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
        mRefreshList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 列表含下拉刷新头部，位置需减一
                final LotteryHistoryListInfo lotteryHistoryListInfo = mData.get(position - 1);
                // Only unused prizes (status "1") of product type "1" or "2" react to a tap. For
                // example, a type "2" row with status "0" is ignored.
                if ((lotteryHistoryListInfo.getProduct_type().equals("1") || lotteryHistoryListInfo.getProduct_type().equals("2")) && lotteryHistoryListInfo.getStatus().equals("1")) {
                    AlertDialogUtil.showConfirmUseAndExchange(that, "确定使用", lotteryHistoryListInfo.getLucky_title(), phone, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Runs only when the user confirms in the dialog; the item id and
                            // phone go to the review screen.
                            StartIntent.startUnderReviewActivity(that, 1, lotteryHistoryListInfo.getId(), phone);
                        }
                    });
                }
            }
        });
        // Empty view shown when the list has no rows, with a default icon and a "no content" text.
        GetEmptyViewUtils.bindEmptyView(mRefreshList, R.drawable.ic_empty_default, "暂无内容", true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // reshPage is called on every resume, including the first one after creation, so coming
        // back from the review screen runs it again.
        reshPage();
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        if (requestCode == BaseQuestConfig.CODE_LOTTERY_HISTORY) {
            if (bean.status > 0) {
                // The cast expects the reply data to be a list of LotteryHistoryListInfo. A
                // non-positive status leaves the shown list unchanged.
                lotteryHistoryListInfos = (List<LotteryHistoryListInfo>) bean.Data();
                setDataToView(lotteryHistoryListInfos, mRefreshList.getRefreshableView());
            }
        }
        super.nofityUpdate(requestCode, bean);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lottery_history;
    }

    @Override
    public void loadData(int curPage) {
        BaseQuestStart.getLotteryHistoryList(that, curPage);
    }

    @Override
    public BaseAdapter getAdapter(List<LotteryHistoryListInfo> mData) {
        return new ViewHolderAdapter<LotteryHistoryListInfo>(that, mData, R.layout.item_lottery_history) {

            @Override
            public void fillView(ViewHolder holder, LotteryHistoryListInfo mItem, int position) {
                holder.setText(R.id.item_title, mItem.getRemark());
                holder.setText(R.id.item_state, mItem.getLucky_title());
                holder.setText(R.id.item_time, mItem.getAdd_time());
                TextView textView = (TextView) holder.getView(R.id.item_use_state);
                // The use-state label and the icon show only for product types "1" and "2".
                holder.setVisibility(R.id.item_use_state, false);
                // Both views are hidden first because list row views may be reused. Without this,
                // a row recycled from a type "1" item would keep its label on an item of another
                // type.
                holder.setVisibility(R.id.item_start, false);
                if (mItem.getProduct_type().equals("1") || mItem.getProduct_type().equals("2")) {
                    holder.setVisibility(R.id.item_use_state, true);
                    // Status "1" means unused: the label reads "去使用", item_start is shown and the
                    // label is selected. Any other status reads "已使用", with item_start hidden and
                    // the label not selected.
                    if (mItem.getStatus().equals("1")) {
                        textView.setText("去使用");
                        holder.setVisibility(R.id.item_start, true);
                        holder.getView(R.id.item_use_state).setSelected(true);
                    } else {
                        textView.setText("已使用");
                        holder.setVisibility(R.id.item_start, false);
                        holder.getView(R.id.item_use_state).setSelected(false);
                    }
                }

            }
        };
    }

}
