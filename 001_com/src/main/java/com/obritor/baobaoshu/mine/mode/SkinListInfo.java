package com.obritor.baobaoshu.mine.mode;

/**
 * A skin: id "1" pink, "2" yellow, "3" blue, "4" cartoon; is_active "1" the user's one.
 */
public class SkinListInfo {

    private String id;
    /**
     * "1".equals(is_active) picks the user's skin without throwing on null.
     */
    private String is_active;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIs_active() {
        return is_active;
    }

    public void setIs_active(String is_active) {
        this.is_active = is_active;
    }
}
