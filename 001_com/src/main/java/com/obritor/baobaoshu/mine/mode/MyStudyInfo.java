/*
 * Holds a member's profile picture, name and study totals as six strings, passed through plain
 * getters and setters with no conversion.
 */
package com.obritor.baobaoshu.mine.mode;

/**
 * Study summary of a member: items studied, time spent, score earned.
 */
public class MyStudyInfo {

    private String head_img;
    private String nickname;
    /**
     * counts, sum_time and sum_integral are text, not numbers: a caller adding or comparing them
     * must parse them first and handle null or non-numeric values.
     */
    private String counts;
    private String sum_time;
    private String sum_integral;
    /**
     * Raw flag string; nothing here restricts it to particular values.
     */
    private String is_share;

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getCounts() {
        return counts;
    }

    public void setCounts(String counts) {
        this.counts = counts;
    }

    public String getSum_time() {
        return sum_time;
    }

    public void setSum_time(String sum_time) {
        this.sum_time = sum_time;
    }

    public String getSum_integral() {
        return sum_integral;
    }

    public void setSum_integral(String sum_integral) {
        this.sum_integral = sum_integral;
    }

    public String getIs_share() {
        return is_share;
    }

    public void setIs_share(String is_share) {
        this.is_share = is_share;
    }
}
