/*
 * Limits an EditText to a non-negative amount with at most two decimal places and a value no
 * greater than Integer.MAX_VALUE. Input is rejected by returning "" or, where existing text is
 * replaced, the replaced span of dest itself, so the field stays unchanged.
 */
package com.obritor.baobaoshu.common.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * description: 输入框小数点后只能输入两位
 */

public class CashierInputFilter implements InputFilter {

  Pattern mPattern;

  private static final  int  POINTER_LENGTH = 2; //小数点长度

  private static final String POINTER = ".";

  private static final String ZERO = "0";

  private static final int MAX_VALUE = Integer.MAX_VALUE;

  public CashierInputFilter() {
    mPattern = Pattern.compile("[0-9]*\\.?[0-9]*");
  }

  @Override
  public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
   String sourceText = source.toString();
   String destText = dest.toString();
      if (TextUtils.isEmpty(sourceText)) return "";
      Matcher matcher = mPattern.matcher(source);
      if (destText.contains(POINTER)) {
        if (!matcher.matches()) {
          return "";
        } else {
          //如果输入的点
          if (sourceText.contains(POINTER)) {
            return "";
          }else{
            //已经输入小数点的情况下，只能输入小数点后两位
                int index = destText.indexOf(POINTER);
                // The distance is counted from the point to the edit position. In "12.34", index
                // is 2 and typing at the end gives dend 5; 5 - 2 = 3 > 2, so the key is refused.
                if (dend - index > POINTER_LENGTH) {
                  return dest.subSequence(dstart, dend);
                }
          }
        }
      } else {
        if (!matcher.matches()) {
          return "";
        } else {
          if ((POINTER.equals(source.toString())) && TextUtils.isEmpty(destText)) {
            return "";
          }else if((!POINTER.equals(source.toString())) && ZERO.equals(destText)){
            return "";
          }
        }
      }

    double sumText = Double.parseDouble(destText + sourceText);
      if (sumText > MAX_VALUE) {
        return dest.subSequence(dstart, dend);
      }
    return sourceText;
  }
}
