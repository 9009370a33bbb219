/*
 * Holds an age group's id and title; toString gives the title, or "null" when unset.
 */
package com.obritor.baobaoshu.forum.mode;

public class AgeGroupBean {

    /**
     * id : 6
     * title : 4岁
     */

    public String id;
    public String title;

    @Override
    public String toString() {
        return String.valueOf(title);
    }
}
