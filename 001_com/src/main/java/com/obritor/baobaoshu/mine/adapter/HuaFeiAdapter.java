/*
 * Fills each phone-credit row. It shows the item's total score, marks the row as reachable when
 * the user's integral is at least that total, and picks the background image from num. The
 * integral comes in as a string through setIntegralIntegerData and is parsed again on every
 * fillView. Rows drawn before the setter is called treat the integral as 0.
 */
package com.obritor.baobaoshu.mine.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.mine.mode.AchievementValueForGoodsInfo;
import com.sunrun.sunrunframwork.adapter.ViewHolder;
import com.sunrun.sunrunframwork.adapter.ViewHolderAdapter;

import java.util.List;

public class HuaFeiAdapter extends ViewHolderAdapter<AchievementValueForGoodsInfo.ProductListBean.HuafeiBean> {
    public HuaFeiAdapter(Context mContext, List<AchievementValueForGoodsInfo.ProductListBean.HuafeiBean> mData, int layoutId) {
        super(mContext, mData, layoutId);
    }

    /**
     * A null or empty value counts as an integral of 0.
     */
    private String integralIntegerData;
    private int integral;

    @Override
    public void fillView(ViewHolder holder, AchievementValueForGoodsInfo.ProductListBean.HuafeiBean mItem, int position) {

        if (TextUtils.isEmpty(integralIntegerData)) {
            integral = 0;
        } else {
            integral = Integer.valueOf(integralIntegerData);
        }

        String total = mItem.getTotal();
        int totalNum;
        if (TextUtils.isEmpty(total)) {
            totalNum = 0;
        } else {
            totalNum = Integer.valueOf(total);
        }
        holder.setText(R.id.tv_two_money_telephone_charge_accomplishment_score, total);
        // For example, an integral of 150 against a total of 200 hides the start marker and clears
        // the selected state. A total of 150 or less shows and selects them.
        if (integral < totalNum) {
            holder.setVisibility(R.id.huefei_item_start, false);
            holder.getView(R.id.huefei_item_use_state).setSelected(false);

        } else {
            holder.setVisibility(R.id.huefei_item_start, true);
            holder.getView(R.id.huefei_item_use_state).setSelected(true);
        }
        String num = mItem.getNum();
        // Only "2" gets the 2 image; any other num, including null, gets the 5 image.
        if ("2".equals(num))
            holder.setImageResourse(R.id.iv_two_money_telephone_charge_bg, R.drawable.ic_telephone_charge_2);
        else
            holder.setImageResourse(R.id.iv_two_money_telephone_charge_bg, R.drawable.ic_telephone_charge_5);
    }
    public void setIntegralIntegerData(String integralIntegerData) {
        this.integralIntegerData = integralIntegerData;
    }
}
