/*
 * Fills each data-plan row the same way as the phone-credit list. The total score is shown, the
 * row is marked reachable when the integral string passed to setIntegralIntegerData parses to at
 * least that total, and num picks the background image. The integral is parsed again for every
 * row, and a null or empty value counts as 0.
 */
package com.obritor.baobaoshu.mine.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.mine.mode.AchievementValueForGoodsInfo;
import com.sunrun.sunrunframwork.adapter.ViewHolder;
import com.sunrun.sunrunframwork.adapter.ViewHolderAdapter;

import java.util.List;

public class LiuLiangAdapter extends ViewHolderAdapter<AchievementValueForGoodsInfo.ProductListBean.LiouliangBean> {
    public LiuLiangAdapter(Context mContext, List<AchievementValueForGoodsInfo.ProductListBean.LiouliangBean> mData, int layoutId) {
        super(mContext, mData, layoutId);
    }

    private String integralIntegerData;

    /**
     * A per-row scratch value that is overwritten at the start of each fillView.
     */
    int integral;

    @Override
    public void fillView(ViewHolder holder, AchievementValueForGoodsInfo.ProductListBean.LiouliangBean mItem, int position) {
        if (TextUtils.isEmpty(integralIntegerData)) {
            integral = 0;
        } else {
            integral = Integer.valueOf(integralIntegerData);
        }

        String total = mItem.getTotal();
        int totalNum;
        // An empty total becomes 0, so the row counts as reachable even with an integral of 0.
        if (TextUtils.isEmpty(total)) {
            totalNum = 0;
        } else {
            totalNum = Integer.valueOf(total);
        }

        holder.setText(R.id.tv_two_money_flow_accomplishment_score, mItem.getTotal());
        // For example, an integral of 40 and a total of 50 leaves the row unselected with the
        // start marker hidden.
        if (integral < totalNum) {
            holder.setVisibility(R.id.liuliang_item_start, false);
            holder.getView(R.id.liuliangg_item_use_state).setSelected(false);
        } else {
            holder.setVisibility(R.id.liuliang_item_start, true);
            holder.getView(R.id.liuliangg_item_use_state).setSelected(true);
        }
        String num = mItem.getNum();
        // Only "5" gets the 5 image; any other num, including null, gets the 2 image.
        if ("5".equals(num))
            holder.setImageResourse(R.id.iv_two_money_flow_bg, R.drawable.ic_flow_5);
        else
            holder.setImageResourse(R.id.iv_two_money_flow_bg, R.drawable.ic_flow_2);
    }

    public void setIntegralIntegerData(String integralIntegerData) {
        this.integralIntegerData = integralIntegerData;
    }
}
