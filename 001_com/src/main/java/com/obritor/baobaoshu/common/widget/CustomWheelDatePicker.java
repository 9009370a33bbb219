/*
 * Date wheel that adds nothing to WheelDatePicker; its constructors pass straight through.
 */
package com.obritor.baobaoshu.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.aigestudio.wheelpicker.widgets.WheelDatePicker;

/**
 * The questionnaire's date wheel (year, month, day).
 */
public class CustomWheelDatePicker extends WheelDatePicker {

    public CustomWheelDatePicker(Context context) {
        super(context);
    }

    /**
     * The attribute-set form is the one used when the view is inflated from XML.
     */
    public CustomWheelDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
