/*
 * Plain holder for the login reply, read after login to pick the next screen and to connect with
 * r_token. Each flag is a string, so a null flag never matches "0" or "1" in checks such as
 * LoginActivity.route.
 */
package com.obritor.baobaoshu.login.bean;

/**
 * Login reply, kept while logged in. The is_* flags are "0"/"1": phone bound, informed
 * consent signed, questionnaire done, contract signed.
 */
public class LoginAndRegisterInfo {

    private String user_key;
    /**
     * The token that LoginActivity caches and passes to RongIMHelper.connect.
     */
    private String r_token;
    private String is_mobile;
    private String is_consent;
    private String is_question;
    /**
     * Works together with is_mobile: phone binding is required only when both are "0".
     */
    private String is_extract;
    /**
     * Read-only here: there is a getter but no setter.
     */
    private String is_admin;

    public String getUser_key() {
        return user_key;
    }

    public void setUser_key(String user_key) {
        this.user_key = user_key;
    }

    public String getR_token() {
        return r_token;
    }

    public void setR_token(String r_token) {
        this.r_token = r_token;
    }

    public String getIs_mobile() {
        return is_mobile;
    }

    public void setIs_mobile(String is_mobile) {
        this.is_mobile = is_mobile;
    }

    public String getIs_consent() {
        return is_consent;
    }

    public void setIs_consent(String is_consent) {
        this.is_consent = is_consent;
    }

    public String getIs_question() {
        return is_question;
    }

    public void setIs_question(String is_question) {
        this.is_question = is_question;
    }

    public String getIs_admin() {
        return is_admin;
    }

    public String getIs_extract() {
        return is_extract;
    }

    public void setIs_extract(String is_extract) {
        this.is_extract = is_extract;
    }

    @Override
    public String toString() {
        return "LoginAndRegisterInfo{user_key=" + user_key + ", r_token=" + r_token
                + ", is_mobile=" + is_mobile + ", is_consent=" + is_consent
                + ", is_question=" + is_question + ", is_extract=" + is_extract + "}";
    }
}
