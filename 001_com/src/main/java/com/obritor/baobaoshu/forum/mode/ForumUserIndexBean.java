/*
 * Carries a member's forum page as strings: the member's gender, age, points and avatar, the
 * baby's gender and age, and two counts. isMan and isBoy turn the two gender codes into booleans.
 */
package com.obritor.baobaoshu.forum.mode;

/**
 * A member's forum page. gender and bb_gender are "1" boy/man, "2" girl/woman.
 */
public class ForumUserIndexBean {

    private String page_title;
    /**
     * Kept as raw text. Read it through isMan instead of comparing strings at each use.
     */
    private String gender;
    private String age;
    private String integral;
    private String head_img;
    private String bb_gender;
    private String bb_age;
    private String study_num;
    private String collect_num;

    public String getPage_title() {
        return page_title;
    }

    public void setPage_title(String page_title) {
        this.page_title = page_title;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getBb_gender() {
        return bb_gender;
    }

    public void setBb_gender(String bb_gender) {
        this.bb_gender = bb_gender;
    }

    public String getBb_age() {
        return bb_age;
    }

    public void setBb_age(String bb_age) {
        this.bb_age = bb_age;
    }

    public String getStudy_num() {
        return study_num;
    }

    public void setStudy_num(String study_num) {
        this.study_num = study_num;
    }

    public String getCollect_num() {
        return collect_num;
    }

    public void setCollect_num(String collect_num) {
        this.collect_num = collect_num;
    }

    public boolean isMan() {
        // Calling equals on the literal keeps a null gender from throwing. Only exactly "1" gives
        // true, and null, "2" or anything else gives false, so false alone does not prove "2".
        return "1".equals(gender);
    }

    public boolean isBoy() {
        // Follows the same rule as isMan: a missing bb_gender also returns false, and a caller
        // cannot tell that apart from "2".
        return "1".equals(bb_gender);
    }
}
