/*
 * Holds ten strings in the numbered fields integral_0 through integral_9 and can hand them back as
 * one ordered list, where position i matches field integral_i.
 */
package com.obritor.baobaoshu.mine.mode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FeedBackHintInfo {

    /**
     * Each numbered field has its own getter and setter, and none is checked, so any unset field
     * stays null.
     */
    private String integral_0;
    private String integral_1;
    private String integral_2;
    private String integral_3;
    private String integral_4;
    private String integral_5;
    private String integral_6;
    private String integral_7;
    private String integral_8;
    private String integral_9;

    public String getIntegral_0() {
        return integral_0;
    }

    public void setIntegral_0(String integral_0) {
        this.integral_0 = integral_0;
    }

    public String getIntegral_1() {
        return integral_1;
    }

    public void setIntegral_1(String integral_1) {
        this.integral_1 = integral_1;
    }

    public String getIntegral_2() {
        return integral_2;
    }

    public void setIntegral_2(String integral_2) {
        this.integral_2 = integral_2;
    }

    public String getIntegral_3() {
        return integral_3;
    }

    public void setIntegral_3(String integral_3) {
        this.integral_3 = integral_3;
    }

    public String getIntegral_4() {
        return integral_4;
    }

    public void setIntegral_4(String integral_4) {
        this.integral_4 = integral_4;
    }

    public String getIntegral_5() {
        return integral_5;
    }

    public void setIntegral_5(String integral_5) {
        this.integral_5 = integral_5;
    }

    public String getIntegral_6() {
        return integral_6;
    }

    public void setIntegral_6(String integral_6) {
        this.integral_6 = integral_6;
    }

    public String getIntegral_7() {
        return integral_7;
    }

    public void setIntegral_7(String integral_7) {
        this.integral_7 = integral_7;
    }

    public String getIntegral_8() {
        return integral_8;
    }

    public void setIntegral_8(String integral_8) {
        this.integral_8 = integral_8;
    }

    public String getIntegral_9() {
        return integral_9;
    }

    public void setIntegral_9(String integral_9) {
        this.integral_9 = integral_9;
    }

    /**
     * The ten labels in order, as the feedback screen reads them by rating index 0 to 9.
     */
    public List<String> toList() {
        // Arrays.asList gives a fixed-size view; copying it into an ArrayList makes the result
        // resizable and separate from this object. Adding, removing or setting entries never
        // touches the fields, and a later setter call does not show up in a list already returned.
        // The list always has ten entries, nulls included: with only integral_3 set to "a", get(3)
        // is "a" and the other nine entries are null.
        return new ArrayList<>(Arrays.asList(integral_0, integral_1, integral_2, integral_3,
                integral_4, integral_5, integral_6, integral_7, integral_8, integral_9));
    }
}
