/*
 * Caps an EditText at max characters and keeps a TextView showing the current length against the
 * cap, for example 12/200.
 */
package com.obritor.baobaoshu.common.utils;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

/**
 * 输入框字数限制与计数，计数显示为 "已输入/最大"。
 */
public class EditTextHelper {

    public static void editContentNumber(EditText editText, final TextView counter, final int max) {
        // setFilters replaces any filters already set, so this length cap is the only one that
        // applies.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max)});
        // Shows the count for text that is already present before any typing.
        counter.setText(editText.length() + "/" + max);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                counter.setText(s.length() + "/" + max);
            }
        });
    }
}
