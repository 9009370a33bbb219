/*
 * Holds a parent's profile as seven strings, passed through plain getters and setters with no
 * validation.
 */
package com.obritor.baobaoshu.mine.mode;

/**
 * The parent's profile. gender and bb_gender: "1" male, "2" female, "0" not told.
 */
public class UserBasicInformationInfo {

    private String nickname;
    private String head_img;
    /**
     * age and bb_age are text, not numbers; callers must parse them and handle null or non-numeric
     * values.
     */
    private String age;
    /**
     * A null gender from a value never set matches none of the codes "0", "1" or "2".
     */
    private String gender;
    private String bb_age;
    private String bb_gender;
    /**
     * Stored as given; may be null or empty until set.
     */
    private String nursery_name;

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

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBb_age() {
        return bb_age;
    }

    public void setBb_age(String bb_age) {
        this.bb_age = bb_age;
    }

    public String getBb_gender() {
        return bb_gender;
    }

    public void setBb_gender(String bb_gender) {
        this.bb_gender = bb_gender;
    }

    public String getNursery_name() {
        return nursery_name;
    }

    public void setNursery_name(String nursery_name) {
        this.nursery_name = nursery_name;
    }
}
