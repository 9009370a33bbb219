/*
 * Puts the given text on the system clipboard as a plain-text clip labelled "text", replacing the
 * clip held before.
 */
package com.obritor.baobaoshu.common.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * 复制文字到剪贴板。
 */
public class ClipboardUtil {

    public static void setText(Context context, String text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        manager.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
