/*
 * Adds a fragment with no container, tagged by its class name, so findFragmentByTag with that name
 * finds it; show also calls show() in the same commit.
 */
package com.obritor.baobaoshu.common.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public class FragmentUtils {

    public static void add(FragmentManager manager, Fragment fragment) {
        manager.beginTransaction().add(fragment, fragment.getClass().getName()).commit();
    }

    public static void show(FragmentManager manager, Fragment fragment) {
        manager.beginTransaction().add(fragment, fragment.getClass().getName()).show(fragment).commit();

    }
}
