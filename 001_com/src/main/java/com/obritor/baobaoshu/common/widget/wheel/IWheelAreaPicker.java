/*
 * Declares what an area picker exposes: the chosen province, city and area, and a way to hide the
 * area column.
 */
package com.obritor.baobaoshu.common.widget.wheel;

/**
 * 省市区选择
 */

public interface IWheelAreaPicker {
    Object getProvince();

    Object getCity();

    Object getArea();

    void hideArea();
}
