// Stands in for the sunrun framework's UIUtils: the modal load dialog, short toasts and small view/bitmap helpers.
package com.sunrun.sunrunframwork.uiutils;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.view.ToastFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class UIUtils {
    private static Context appContext;
    private static ProgressDialog loadDialog;
    private static Context loadDialogOwner;

    /** Called by the framework's screens so toasts have a context. */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static Dialog showLoadDialog(Context context) {
        return showLoadDialog(context, "加载中...");
    }

    /** One dialog at a time; it closes when a request of the screen finishes or on cancelLoadDialog(). */
    public static Dialog showLoadDialog(Context context, String msg) {
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return null;
        }
        if (loadDialog != null && loadDialogOwner != context) {
            cancelLoadDialog();
        }
        if (loadDialog == null) {
            loadDialog = new ProgressDialog(context);
            loadDialog.setCanceledOnTouchOutside(false);
            loadDialogOwner = context;
        }
        loadDialog.setMessage(msg);
        if (!loadDialog.isShowing()) {
            loadDialog.show();
        }
        return loadDialog;
    }

    public static void cancelLoadDialog() {
        if (loadDialog != null) {
            try {
                loadDialog.dismiss();
            } catch (RuntimeException e) {
                // its window went with its activity
            }
            loadDialog = null;
            loadDialogOwner = null;
        }
    }

    /** A String, or a BaseBean's msg; nothing shows for an empty text. */
    public static void shortM(Object msg) {
        String text = msg instanceof BaseBean ? ((BaseBean) msg).msg : msg == null ? null : String.valueOf(msg);
        if (TextUtils.isEmpty(text) || appContext == null) {
            return;
        }
        ToastFactory.getToast(appContext, text);
    }

    public static void setViewWH(View view, int width, int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(width, height);
        } else {
            lp.width = width;
            lp.height = height;
        }
        view.setLayoutParams(lp);
    }

    public static void saveBitmapToFile(Bitmap bitmap, String path) {
        File file = new File(path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
