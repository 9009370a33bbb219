/*
 * Opens the picture selector and, when started with a "camara" extra, requests camera permission
 * with request code 100. It goes straight to the camera only if the permission is already granted.
 */
package com.obritor.baobaoshu.mine.activity;

import android.Manifest;
import android.os.Bundle;

import io.rong.imkit.plugin.image.PictureSelectorActivity;
import io.rong.imkit.utilities.PermissionCheckUtil;

public class CamaraActivity extends PictureSelectorActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().hasExtra("camara")) {
            final String[] permissions = new String[]{Manifest.permission.CAMERA};
            boolean hasPermission = PermissionCheckUtil.requestPermissions(this, permissions, 100);
            if (hasPermission) {
                requestCamera();
            }
        }
    }
}
