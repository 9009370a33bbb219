/*
 * Holds one exchange record as six plain string fields with getters and setters; nothing is parsed
 * or checked, so values such as the face value and the score spent arrive as text.
 */
package com.obritor.baobaoshu.mine.mode;

/**
 * One score exchange: type "1" phone credit, else data; num is the face value ("2", "5"...),
 * total the score spent.
 */
public class AccomplishmentScoreExchangeHistoryInfo {

    private String type;
    /**
     * Text such as "5"; parse it before doing arithmetic or ordering, since "10" sorts before "5"
     * as a string.
     */
    private String num;
    private String total;
    private String mobile;
    private String add_time;
    private String status_text;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getStatus_text() {
        return status_text;
    }

    public void setStatus_text(String status_text) {
        this.status_text = status_text;
    }
}
