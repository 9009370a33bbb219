/*
 * Holds one mobile_key string, read and written through a getter and setter.
 */
package com.obritor.baobaoshu.login.bean;

public class MobileKeyInfo {

    private String mobile_key;

    public String getMobile_key() {
        return mobile_key;
    }

    public void setMobile_key(String mobile_key) {
        this.mobile_key = mobile_key;
    }
}
