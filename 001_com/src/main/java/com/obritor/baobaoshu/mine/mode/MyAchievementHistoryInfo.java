/*
 * Holds one entry of a score history as four strings, read and written through plain accessors
 * that do no checking or conversion.
 */
package com.obritor.baobaoshu.mine.mode;

/**
 * One score change: type "1" gain, else spend.
 */
public class MyAchievementHistoryInfo {

    private String remark;
    private String time;
    private String type;
    /**
     * The amount is kept as text, so callers must parse it before any sum; null or non-numeric
     * values pass through unchanged.
     */
    private String num;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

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
}
