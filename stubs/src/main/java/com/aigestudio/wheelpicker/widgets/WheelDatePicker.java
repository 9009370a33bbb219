// Stands in for aigestudio WheelPicker's WheelDatePicker: year, month and day wheels (framework NumberPickers).
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

public class WheelDatePicker extends LinearLayout {
    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;
    private OnDateSelectedListener listener;

    public WheelDatePicker(Context context) {
        this(context, null);
    }

    public WheelDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        Calendar now = Calendar.getInstance();
        yearPicker = addWheel(1900, now.get(Calendar.YEAR) + 50, now.get(Calendar.YEAR));
        monthPicker = addWheel(1, 12, now.get(Calendar.MONTH) + 1);
        dayPicker = addWheel(1, 31, now.get(Calendar.DATE));
        updateDayRange();
    }

    private NumberPicker addWheel(int min, int max, int value) {
        NumberPicker picker = new NumberPicker(getContext());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        picker.setWrapSelectorWheel(false);
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker p, int oldVal, int newVal) {
                updateDayRange();
                if (listener != null) {
                    listener.onDateSelected(WheelDatePicker.this, getCurrentDate());
                }
            }
        });
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private void updateDayRange() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
        dayPicker.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private Date getCurrentDate() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(getCurrentYear(), getCurrentMonth() - 1, dayPicker.getValue());
        return c.getTime();
    }

    /** Month is 1-12. */
    public void setYearAndMonth(int year, int month) {
        yearPicker.setValue(year);
        monthPicker.setValue(month);
        updateDayRange();
    }

    public void setSelectedDay(int day) {
        dayPicker.setValue(day);
    }

    public int getCurrentYear() {
        return yearPicker.getValue();
    }

    /** Month is 1-12. */
    public int getCurrentMonth() {
        return monthPicker.getValue();
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnDateSelectedListener {
        void onDateSelected(WheelDatePicker picker, Date date);
    }
}
