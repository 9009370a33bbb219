/*
 * Holds four switch values as strings, set and read through plain accessors with no check that
 * each is "0" or "1".
 */
package com.obritor.baobaoshu.mine.mode;

/**
 * System switches, each "0"/"1": post forwarding, registration, push, sharing.
 */
public class SystemSettingInfo {

    /**
     * Compare with equals on the string; a null from a value never set is neither "0" nor "1".
     */
    private String forward;
    private String register;
    private String push;
    private String share;

    public String getForward() {
        return forward;
    }

    public void setForward(String forward) {
        this.forward = forward;
    }

    public String getRegister() {
        return register;
    }

    public void setRegister(String register) {
        this.register = register;
    }

    public String getPush() {
        return push;
    }

    public void setPush(String push) {
        this.push = push;
    }

    public String getShare() {
        return share;
    }

    public void setShare(String share) {
        this.share = share;
    }
}
