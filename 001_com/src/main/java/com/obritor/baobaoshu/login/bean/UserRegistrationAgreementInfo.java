/*
 * Holds the user agreement text in its single msg field.
 */
package com.obritor.baobaoshu.login.bean;

/**
 * The user agreement text.
 */
public class UserRegistrationAgreementInfo {

    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
