/*
 * A single string field with a getter and setter; nothing here checks the number's format.
 */
package com.obritor.baobaoshu.mine.mode;

/**
 * The phone number bound now.
 */
public class ChangeBindPhoneInfo {

    private String mobile;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
