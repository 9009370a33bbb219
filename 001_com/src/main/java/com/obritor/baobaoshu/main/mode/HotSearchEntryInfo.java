package com.obritor.baobaoshu.main.mode;

import com.obritor.baobaoshu.home.mode.HotSearchEntity;

/**
 * A hot search keyword; HotSearchEntity gives it the list's single item type.
 */
public class HotSearchEntryInfo extends HotSearchEntity {

    /**
     * The keyword text. Everything else comes from HotSearchEntity.
     */
    private String query;

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }
}
