/*
 * Shows hot search entries as a list of item_hot_search rows whose title is each entry's query
 * text.
 */
package com.obritor.baobaoshu.home.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.main.mode.HotSearchEntryInfo;

import java.util.List;

public class HotSearchAdapter extends BaseMultiItemQuickAdapter<HotSearchEntryInfo, HotSearchAdapter.VH> {
    public HotSearchAdapter(List<HotSearchEntryInfo> data) {
        super(data);
        // Only type 0 is registered, so each entry is expected to report item type 0 to get this
        // layout.
        addItemType(0, R.layout.item_hot_search);
    }

    @Override
    protected void convert(VH helper, HotSearchEntryInfo item) {
        helper.setText(R.id.item_title, item.getQuery());
    }

    public class VH extends BaseViewHolder {
        public VH(View itemView) {
            super(itemView);
        }
    }

}
