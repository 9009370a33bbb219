/*
 * Holds one won prize as six string fields with plain accessors; the type and status codes are
 * text, so compare them with equals, for example "1".equals(status).
 */
package com.obritor.baobaoshu.mine.mode;

/**
 * A prize won: product_type "1" phone credit, "2" data; status "1" not used yet.
 */
public class LotteryHistoryListInfo {

    private String id;
    private String product_type;
    /**
     * Writing the check as "1".equals(status) returns false for a null status instead of throwing.
     */
    private String status;
    private String lucky_title;
    private String remark;
    /**
     * A time kept as text; nothing here parses it.
     */
    private String add_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProduct_type() {
        return product_type;
    }

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLucky_title() {
        return lucky_title;
    }

    public void setLucky_title(String lucky_title) {
        this.lucky_title = lucky_title;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }
}
