// Stands in for the sunrun framework's SharedUtil: the launcher-icon file used in shares, and a plain text share
// through the system's share chooser.
package com.sunrun.sunrunframwork.utils.shareutils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.io.File;

public class SharedUtil {
    public static String ic_luncher(Context context) {
        return new File(context.getFilesDir(), "ic_launcher.png").getAbsolutePath();
    }

    public static void showSharenosrs(Context context, String title, String content, String url, String imgUrl) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        send.putExtra(Intent.EXTRA_TEXT, (content == null ? "" : content + " ") + (url == null ? "" : url));
        Intent chooser = Intent.createChooser(send, title);
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
