/*
 * Hands one file download to the system DownloadManager: download builds a request for the URL,
 * names it and its target file, and enqueues it, then returns without waiting for the transfer.
 */
package com.obritor.baobaoshu.common.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

/**
 * 用系统 DownloadManager 下载文件到公共下载目录，通知栏显示进度。
 */
public class DownloadUtils {
    private final Context mContext;

    public DownloadUtils(Context context) {
        mContext = context;
    }

    public void download(String url, String fileName) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(fileName);
        // The notification shows during the download and stays after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // Saves the file under fileName in the shared Downloads directory.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        DownloadManager manager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        manager.enqueue(request);
    }
}
