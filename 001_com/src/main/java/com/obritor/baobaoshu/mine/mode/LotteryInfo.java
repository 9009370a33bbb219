/*
 * Public fields with no accessors; unset int fields read as 0.
 */
package com.obritor.baobaoshu.mine.mode;

public class LotteryInfo {

    public String title;
    public int ran;
    public int status;
    public int onceran;
}
