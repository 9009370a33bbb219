/*
 * Holds the strings is_share, integer and integral_descript plus a list of day and integral pairs.
 * Getters return exactly what was set, and unset fields stay null.
 */
package com.obritor.baobaoshu.mine.mode;

import java.util.List;

public class MyAchievementInfo {

    private String is_share;
    /**
     * Although it is named integer, this field is a String, so numeric use needs a parse that can
     * fail on null or other text.
     */
    private String integer;
    private String integral_descript;
    private List<IntegralSumBean> integral_sum;

    public String getIs_share() {
        return is_share;
    }

    public void setIs_share(String is_share) {
        this.is_share = is_share;
    }

    public String getInteger() {
        return integer;
    }

    public void setInteger(String integer) {
        this.integer = integer;
    }

    public String getIntegral_descript() {
        return integral_descript;
    }

    public void setIntegral_descript(String integral_descript) {
        this.integral_descript = integral_descript;
    }

    public List<IntegralSumBean> getIntegral_sum() {
        return integral_sum;
    }

    public void setIntegral_sum(List<IntegralSumBean> integral_sum) {
        this.integral_sum = integral_sum;
    }

    /**
     * This has the same shape as CommonUserInfo.IntegralSumBean but is a distinct type, so lists
     * of the two cannot be swapped.
     */
    public static class IntegralSumBean {

        private String day;
        private String integral;

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }
    }
}
