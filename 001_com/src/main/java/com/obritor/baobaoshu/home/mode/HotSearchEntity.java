/*
 * Supplies a multi-item adapter with an item type and carries no data of its own.
 */
package com.obritor.baobaoshu.home.mode;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * ================================================
 * <p/>
 * 热搜关键词实体
 * <p/>
 * ================================================
 */

public class HotSearchEntity implements MultiItemEntity{

    @Override
    public int getItemType() {
        // Every instance reports type 0, so all share one view type.
        return 0;
    }
}
