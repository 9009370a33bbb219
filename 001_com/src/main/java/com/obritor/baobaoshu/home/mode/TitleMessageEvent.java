package com.obritor.baobaoshu.home.mode;

/**
 * Unread message count, posted on EventBus for the home title badge.
 */
public class TitleMessageEvent {

    /**
     * Defaults to 0 when setNum is never called.
     */
    private int num;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
