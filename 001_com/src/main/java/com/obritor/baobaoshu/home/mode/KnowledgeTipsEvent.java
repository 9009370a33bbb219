package com.obritor.baobaoshu.home.mode;

/**
 * Unread knowledge count, posted on EventBus for the knowledge tab badge.
 */
public class KnowledgeTipsEvent {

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
