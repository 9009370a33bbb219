/*
 * Defines a clickable text span that forwards taps to a subclass's onSpanClick and draws itself in
 * fixed colours without an underline.
 */
package com.obritor.baobaoshu.login.dialog;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * 可点击的文字片段（需 LinkMovementMethod），不带下划线。
 * LinkMovementMethod gives no pressed state, so the pressed colours are kept but not drawn.
 */
public abstract class TextTouchableSpan extends ClickableSpan {
    private final int normalTextColor;
    private final int pressedTextColor;
    private final int normalBgColor;
    private final int pressedBgColor;

    public TextTouchableSpan(int normalTextColor, int pressedTextColor, int normalBgColor, int pressedBgColor) {
        this.normalTextColor = normalTextColor;
        this.pressedTextColor = pressedTextColor;
        this.normalBgColor = normalBgColor;
        this.pressedBgColor = pressedBgColor;
    }

    public abstract void onSpanClick(View widget);

    @Override
    public void onClick(View widget) {
        // Only forwards, so a subclass supplies its behaviour through onSpanClick.
        onSpanClick(widget);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(normalTextColor);
        // Setting bgColor on the paint draws the span's text over normalBgColor.
        ds.bgColor = normalBgColor;
        ds.setUnderlineText(false);
    }
}
