/*
 * Supplies placeholder data: a fixed list of canned reply strings, lists of a chosen size, and a
 * random boolean.
 */
package com.obritor.baobaoshu.common.utils;

import java.util.ArrayList;
import java.util.List;

public class TestDataProvider {

    public static List<String> getUsefulException(){
        List<String> list = new ArrayList<>();
        list.add("不好意思，有事离开，稍后给您回复。");
        list.add("开会中，稍后回复。");
        list.add("不好意思，有事离开，稍后给您回复。");
        list.add("开会中，稍后回复。");
        return list;
    }
    /**
     * Adds "0" up to count-1; a count of zero or less gives an empty list.
     */
    public static List testData(int count) {
        List list = new ArrayList();
        for (int i = 0; i < count; i++) {
            list.add(String.valueOf(i));
        }
        return list;
    }

    /**
     * Adds the same bean reference count times.
     */
    public static <T> List<T> testData(int count, T bean) {
        List<T> list = new ArrayList();
        for (int i = 0; i < count; i++) {
            list.add(bean);
        }
        return list;
    }
    /**
     * Math.random()*3 lies in [0,3), so this returns true about one call in three.
     */
    public static boolean random() {
        double random = Math.random() * 3;
        return random <= 1;
    }
}
