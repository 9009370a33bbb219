/*
 * Builds every dialog through createDialog, which drops the window title and sets a layout. Most
 * dialogs then go through commonDialog, which fills the optional title and icon and the message,
 * and makes cancel just close. Each public method then hides buttons, relabels submit and wires it
 * with setButton, so a click runs the caller's listener before dismissing. Some methods show the
 * dialog at once, while others return it unshown for the caller to show. The only shared state is
 * the last logout dialog, kept so that repeated calls reuse it while it is on screen.
 */
package com.obritor.baobaoshu.common.utils;

import android.app.Dialog;
import android.content.Context;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.mine.adapter.PushSettingSelectTagAdapter;

import java.util.List;

/**
 * The app's dialogs. A button's listener runs first, then the dialog closes.
 */
public class AlertDialogUtil {

    /**
     * Last logout dialog built. It stays in this field after it closes, until the next call builds
     * a new one and replaces it.
     */
    private static Dialog logoutDialog;

    /** A dialog on R.layout.dialog_common: optional icon and title, the message, cancel and submit. */
    private static Dialog commonDialog(Context context, String title, CharSequence msg, int iconRes) {
        Dialog dialog = createDialog(context, R.layout.dialog_common);
        TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_title);
        // tv_title is made visible only when a title is given; otherwise it keeps the visibility
        // set in the layout.
        if (title != null) {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        }
        // 0 means no icon, since Android never assigns 0 as a resource id.
        if (iconRes != 0) {
            ImageView icon = (ImageView) dialog.findViewById(R.id.iv_icon);
            icon.setImageResource(iconRes);
            icon.setVisibility(View.VISIBLE);
        }
        ((TextView) dialog.findViewById(R.id.tv_content)).setText(msg);
        // Submit gets no handler here; each public method wires it. Methods that want no cancel
        // hide it afterwards.
        setButton(dialog, R.id.cancel, null);
        return dialog;
    }

    private static Dialog createDialog(Context context, int layoutId) {
        Dialog dialog = new Dialog(context);
        // Must come before setContentView, because requesting a window feature after content is
        // set throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layoutId);
        return dialog;
    }

    /** Clicking the view runs the listener (if any) and closes the dialog. */
    private static void setButton(final Dialog dialog, int id, final View.OnClickListener listener) {
        // Replaces any earlier click listener on the view, so calling again for the same id keeps
        // only the last listener.
        dialog.findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                // Runs even when listener is null, so every wired button closes the dialog; a
                // listener that throws leaves it open.
                dialog.dismiss();
            }
        });
    }

    private static void hide(Dialog dialog, int id) {
        // GONE rather than INVISIBLE, so the hidden view takes no space in the layout.
        dialog.findViewById(id).setVisibility(View.GONE);
    }

    /** 分享：朋友圈、QQ空间、微博、复制链接 */
    public static Dialog showShareDialog(Context context, View.OnClickListener wechatMoments, View.OnClickListener qzone,
                                         View.OnClickListener weibo, View.OnClickListener copy) {
        Dialog dialog = createDialog(context, R.layout.dialog_share);
        setButton(dialog, R.id.share_wechat_moments, wechatMoments);
        setButton(dialog, R.id.share_qzone, qzone);
        setButton(dialog, R.id.share_weibo, weibo);
        setButton(dialog, R.id.share_copy, copy);
        setButton(dialog, R.id.cancel, null);
        Window window = dialog.getWindow();
        // Pins the dialog to the bottom edge at full screen width, with its height sized to its
        // content.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        return dialog;
    }

    public static Dialog showForumAddSuccess(Context context, View.OnClickListener listener) {
        Dialog dialog = commonDialog(context, null, "发布成功", 0);
        hide(dialog, R.id.cancel);
        setButton(dialog, R.id.submit, listener);
        // Not cancelable, so back cannot close it; submit, which runs the listener, is the only
        // way out.
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    public static Dialog showTranspondDialog(Context context, String title, String content, View.OnClickListener listener) {
        Dialog dialog = commonDialog(context, title, content, 0);
        ((TextView) dialog.findViewById(R.id.submit)).setText("转发");
        setButton(dialog, R.id.submit, listener);
        dialog.show();
        return dialog;
    }

    /** Built but not shown: the caller shows it when the questionnaire is done. */
    public static Dialog showQuestionnaireDialog(Context context, String msg, View.OnClickListener listener) {
        // Turns each two-character backslash-n sequence in msg into a real line break; a null msg
        // throws here.
        Dialog dialog = commonDialog(context, null, msg.replace("\\n", "\n"), 0);
        hide(dialog, R.id.cancel);
        setButton(dialog, R.id.submit, listener);
        dialog.setCancelable(false);
        return dialog;
    }

    public static Dialog showBindPhoneDialog(Context context, String msg, View.OnClickListener listener) {
        Dialog dialog = commonDialog(context, null, msg, 0);
        ((TextView) dialog.findViewById(R.id.submit)).setText("去绑定");
        setButton(dialog, R.id.submit, listener);
        dialog.show();
        return dialog;
    }

    public static Dialog showAlertDialog(Context context, String title, String msg) {
        Dialog dialog = commonDialog(context, title, msg, 0);
        hide(dialog, R.id.cancel);
        setButton(dialog, R.id.submit, null);
        dialog.show();
        return dialog;
    }

    public static Dialog showConfirmUseAndExchange(Context context, String title, String itemName, String phone,
                                                   View.OnClickListener listener) {
        // Shows two lines. For example, itemName "A" and phone "138" give "A" and then "手机号：138";
        // a null phone shows as "null".
        Dialog dialog = commonDialog(context, title, itemName + "\n手机号：" + phone, 0);
        setButton(dialog, R.id.submit, listener);
        dialog.show();
        return dialog;
    }

    public static Dialog showSaveDialog(Context context) {
        Dialog dialog = commonDialog(context, null, "正在保存...", 0);
        // With the whole button row hidden and outside taps blocked, only back or the caller,
        // through the returned reference, can close it.
        hide(dialog, R.id.layout_buttons);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    /** Shown at once; views R.id.submit and R.id.cancel may be relabelled by the caller. */
    public static Dialog showConfimDialog(Context context, String msg, int iconRes, View.OnClickListener listener) {
        Dialog dialog = commonDialog(context, null, msg, iconRes);
        // Cancel stays visible from commonDialog and closes the dialog without calling listener.
        setButton(dialog, R.id.submit, listener);
        dialog.show();
        return dialog;
    }

    /**
     * Tags to pick, ticked as selected says; rows carry a PushSettingSelectTagAdapter.ViewHolder.
     * Not shown: the caller shows it.
     */
    public static Dialog showSelectTagDialog(Context context, List<String> tags, SparseArray<Boolean> selected,
                                             View.OnClickListener clear, View.OnClickListener confirm,
                                             AdapterView.OnItemClickListener itemClick) {
        Dialog dialog = createDialog(context, R.layout.dialog_select_tag);
        ListView list = (ListView) dialog.findViewById(R.id.list);
        // The adapter reads the same selected array; itemClick must update it for the ticks to
        // change.
        list.setAdapter(new PushSettingSelectTagAdapter(context, tags, selected));
        list.setOnItemClickListener(itemClick);
        // Here cancel runs clear instead of only closing; both buttons still dismiss afterwards.
        setButton(dialog, R.id.cancel, clear);
        setButton(dialog, R.id.submit, confirm);
        return dialog;
    }

    /** Shows the page at url under the title. */
    public static Dialog showNoticeDialog(Context context, String title, String url) {
        Dialog dialog = createDialog(context, R.layout.dialog_notice);
        ((TextView) dialog.findViewById(R.id.tv_title)).setText(title);
        WebView webView = (WebView) dialog.findViewById(R.id.web_view);
        // A plain WebViewClient makes links open inside this WebView instead of being handed to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
        setButton(dialog, R.id.submit, null);
        dialog.show();
        return dialog;
    }

    /** The study reward notice; the caller closes it after a few seconds. */
    public static Dialog showAccomplishmentScoreDialog(Context context, String text) {
        Dialog dialog = commonDialog(context, text, "恭喜您完成学习，成就值已到账!", 0);
        // With no buttons, only back, an outside tap or the caller can close it.
        hide(dialog, R.id.layout_buttons);
        dialog.show();
        return dialog;
    }

    /**
     * Asks the user to log in again. While one is showing the same dialog is returned, so several
     * replies at once give one dialog. Not shown: the caller shows it.
     */
    public static Dialog showLogoutDialog(Context context, String msg, int iconRes, View.OnClickListener listener) {
        // Reuses the dialog only while it is still on screen; once it is dismissed, a new one is
        // built.
        if (logoutDialog != null && logoutDialog.isShowing()) {
            return logoutDialog;
        }
        Dialog dialog = commonDialog(context, null, msg, iconRes);
        hide(dialog, R.id.cancel);
        ((TextView) dialog.findViewById(R.id.submit)).setText("重新登录");
        setButton(dialog, R.id.submit, listener);
        // Back and outside taps do nothing, so the user must press 重新登录 to close it.
        dialog.setCancelable(false);
        logoutDialog = dialog;
        return dialog;
    }
}
