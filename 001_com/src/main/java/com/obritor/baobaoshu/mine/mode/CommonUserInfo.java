/*
 * Holds one user's profile and tallies as plain strings, plus a list of day and integral pairs in
 * integral_sum. Nothing is computed or checked: each getter returns the field as stored, and any
 * field that was never filled stays null, including the list.
 */
package com.obritor.baobaoshu.mine.mode;

import java.util.List;

public class CommonUserInfo {

    private String uid;
    private String nickname;
    private String head_img;
    private String gender;
    private String r_token;
    private String nursery_name;
    private String user_type;
    private String mobile;
    /**
     * bb_category_id and r_token have getters but no setters; since the fields are private, they
     * can be filled only by reflective field access, never through this class's own methods.
     */
    private String bb_category_id;
    /**
     * integral, un_question, un_lottery, study_num and collection_num are Strings, so callers must
     * parse them before any arithmetic and must handle null or non-numeric text themselves.
     */
    private String integral;
    private String un_question;
    private String un_lottery;
    private String study_num;
    private String collection_num;

    /**
     * The getter returns the same list object that was set, not a copy, so changes made through it
     * show up in this object.
     */
    private List<IntegralSumBean> integral_sum;

    public String getBb_category_id() {
        return bb_category_id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getR_token() {
        return r_token;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getNursery_name() {
        return nursery_name;
    }

    public void setNursery_name(String nursery_name) {
        this.nursery_name = nursery_name;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getStudy_num() {
        return study_num;
    }

    public void setStudy_num(String study_num) {
        this.study_num = study_num;
    }

    public String getCollection_num() {
        return collection_num;
    }

    public void setCollection_num(String collection_num) {
        this.collection_num = collection_num;
    }

    public String getUn_question() {
        return un_question;
    }

    public void setUn_question(String un_question) {
        this.un_question = un_question;
    }

    public String getUn_lottery() {
        return un_lottery;
    }

    public void setUn_lottery(String un_lottery) {
        this.un_lottery = un_lottery;
    }

    public List<IntegralSumBean> getIntegral_sum() {
        return integral_sum;
    }

    public void setIntegral_sum(List<IntegralSumBean> integral_sum) {
        this.integral_sum = integral_sum;
    }

    /**
     * This is a separate type from MyAchievementInfo.IntegralSumBean even though both carry day
     * and integral strings, so a list of one cannot be assigned where the other is expected.
     */
    public static class IntegralSumBean {
        private String day;
        private String integral;

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }
    }
}
